package com.evdedex.infra;

/**
 * Result callback of an SDK request under its older name; the same contract as ICallback.
 */
public interface ResultListener<T, E> extends ICallback<T, E> {
}
