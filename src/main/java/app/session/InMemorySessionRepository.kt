package app.session

import uk.co.alviro.android.dataclasses.Session

/**
 * This impl of session and unique id repo are held in memory and not in the data saver.
 */
internal class InMemorySessionRepository(private val name: String) : SessionRepository {
  /**
   * Nothing is persisted; a new instance starts with no session and no unique ID.
   */
  private var session: Session? = null
  private var uniqueId: String? = null

  override fun putSession(session: Session) {
    log("$name repo Putting session ${session.description()}")
    this.session = session
  }

  /**
   * Unlike putSession, unique ID changes are not logged.
   */
  override fun getUniqueId() = uniqueId

  override fun putUniqueId(id: String) {
    uniqueId = id
  }

  override fun getSession(): Session? {
    log("$name repo getSessionCalled. Returning session ${session?.description()}")
    return session
  }

  override fun clearUniqueId() {
    uniqueId = null
  }

  override fun clearSession() {
    session = null
    log("$name repo Clearing session")
  }
}
