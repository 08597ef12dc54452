package com.evdedex.messaging.structuredcontent.visitor;

import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;

/**
 * Visits the parts of a structured content message.
 */
public interface ElementVisitor {
    void visit(BaseAction action);
}
