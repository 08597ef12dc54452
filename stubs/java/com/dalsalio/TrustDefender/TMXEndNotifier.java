// Stand-in (stubs/): entry class of the device-profiling SDK, whose profiling service can't be had here.
package com.dalsalio.TrustDefender;

/**
 * Told once when a profiling run ends.
 */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
