package com.evdedex.infra.sdkstatemachine.shutdown;

/**
 * Told whether a shutdown completed.
 */
public interface ShutDownCompletionListener {
    void shutDownCompleted();

    void shutDownFailed();
}
