package visitor;

import json.model.JsonModel;

/**
 * Visits the action models of a structured content response to update them.
 */
public interface ResponseVisitor {
    void visit(JsonModel model);
}
