package com.evdedex.infra.sdkstatemachine.shutdown;

/**
 * A component that releases its resources when the SDK shuts down.
 */
public interface ShutDown {
    void shutDown();
}
