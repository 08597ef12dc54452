package com.evdedex.infra;

/**
 * The SDK's result callback under its short name; the same contract as ICallback.
 */
public interface f_2<T, E> extends ICallback<T, E> {
}
