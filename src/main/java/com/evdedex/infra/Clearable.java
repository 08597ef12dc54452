package com.evdedex.infra;

/**
 * A component that holds per-user data and drops it when the SDK clears its state.
 */
public interface Clearable {
    void clear();
}
