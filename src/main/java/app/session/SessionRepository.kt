/*
 * Contract for holding one session and one unique ID, each readable, replaceable and clearable.
 */
package app.session

import uk.co.alviro.android.Logger
import uk.co.alviro.android.dataclasses.Session

interface SessionRepository : Logger {
  fun putSession(session: Session)
  fun getUniqueId(): String?
  fun putUniqueId(id: String)
  fun getSession(): Session?
  fun clearUniqueId()
  fun clearSession()
}
