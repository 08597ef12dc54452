package com.evdedex.infra.model.types;

/**
 * A participant's chat state as the chat-state events carry it; COMPOSING means typing.
 */
public enum ChatState {
    ACTIVE, INACTIVE, GONE, COMPOSING, PAUSED
}
