package com.evdedex.infra;

/**
 * The SDK's result callback; the same contract as ICallback.
 */
public interface ResultCallback<T, E> extends ICallback<T, E> {
}
