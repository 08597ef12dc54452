package com.evdedex.infra.statemachine;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;

/**
 * A module's part of the SDK init: init() runs once the infra is up, and the app's callback hears
 * the outcome.
 */
public abstract class InitProcess {
    public abstract InitEvdeDexCallBack getInitCallback();

    public abstract void init();
}
