package authparams;

import java.util.List;

/**
 * How the consumer authenticates, and which Event Manager events their sessions report.
 */
public class AuthParams {
    private final List<String> eventNames;

    public AuthParams(List<String> eventNames) {
        this.eventNames = eventNames;
    }

    /** The Event Manager event types to report; null for all. */
    public List<String> eventNames() {
        return eventNames;
    }
}
