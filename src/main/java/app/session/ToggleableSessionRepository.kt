package app.session

/**
 * Toggle can control the state of a session and on/off handling
 */
interface ToggleableSessionRepository : SessionRepository {
  /**
   * Passing false lets implementations discard their current session.
   */
  fun setEnabled(enabled: Boolean)
}
