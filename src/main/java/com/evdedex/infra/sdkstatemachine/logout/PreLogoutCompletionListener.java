package com.evdedex.infra.sdkstatemachine.logout;

/**
 * Told when the steps before a logout are done.
 */
public interface PreLogoutCompletionListener {
    void preLogoutCompleted();
}
