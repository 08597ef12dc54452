package com.evdedex.api.response.types;

/**
 * Kind of a dialog: the main chat, or the survey that follows it.
 */
public enum DialogType {
    MAIN, POST_SURVEY
}
