package com.evdedex.infra;

/**
 * Result callback of an asynchronous SDK operation: exactly one of the two methods is called.
 */
public interface ICallback<T, E> {
    void onSuccess(T value);

    void onError(E error);
}
