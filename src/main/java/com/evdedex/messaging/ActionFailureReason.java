package com.evdedex.messaging;

/**
 * Why a conversation action (TTR, chat state, close) was refused before any request was sent.
 */
public enum ActionFailureReason {
    NO_NETWORK,
    NOT_ACTIVE,
    POST_SURVEY_IN_PROGRESS
}
