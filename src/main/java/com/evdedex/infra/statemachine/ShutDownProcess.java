package com.evdedex.infra.statemachine;

import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;

/**
 * A module's part of the SDK shutdown; it tells the listener when it is done.
 */
public abstract class ShutDownProcess {
    public abstract void shutDown(ShutDownCompletionListener listener);
}
