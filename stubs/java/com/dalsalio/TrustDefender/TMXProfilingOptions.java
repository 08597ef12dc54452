// Stand-in (stubs/): entry class of the device-profiling SDK, whose profiling service can't be had here.
package com.dalsalio.TrustDefender;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one profiling run.
 */
public class TMXProfilingOptions {
    List<String> customAttributes = new ArrayList<>();

    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        this.customAttributes = customAttributes == null ? new ArrayList<String>() : customAttributes;
        return this;
    }
}
