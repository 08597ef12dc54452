/*
 * Two blocking session calls that return APIResponse directly instead of through a Continuation.
 */
package uk.co.alviro.android;

import uk.co.alviro.android.dataclasses.APIResponse;
import uk.co.alviro.android.dataclasses.Session;

public interface SessionApi {
    APIResponse fetchSessionData(String first, String second, Session session);

    APIResponse refreshSession(Session session);
}
