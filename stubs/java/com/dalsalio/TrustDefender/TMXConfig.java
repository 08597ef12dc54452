// Stand-in (stubs/): entry class of the device-profiling SDK, whose profiling service can't be had here.
package com.dalsalio.TrustDefender;

import android.content.Context;

/**
 * Settings for TMXProfiling.init: organisation id, profiling server and application context.
 */
public class TMXConfig {
    String orgId;
    String fpServer;
    Context context;
    boolean registerForLocationServices;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }
}
