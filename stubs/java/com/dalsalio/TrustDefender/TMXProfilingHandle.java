// Stand-in (stubs/): entry class of the device-profiling SDK, whose profiling service can't be had here.
package com.dalsalio.TrustDefender;

/**
 * A started profiling run; its Result carries the session id that the app sends with its requests.
 */
public class TMXProfilingHandle {
    private final String sessionID;

    TMXProfilingHandle(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        return sessionID;
    }

    public static class Result {
        private final String sessionID;
        private final String status;

        Result(String sessionID, String status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public String getStatus() {
            return status;
        }
    }
}
