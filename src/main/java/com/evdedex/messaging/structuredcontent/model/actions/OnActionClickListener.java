package com.evdedex.messaging.structuredcontent.model.actions;

/**
 * What a structured content action does when its element is clicked.
 */
public interface OnActionClickListener {
    void onClick();
}
