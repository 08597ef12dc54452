package biometrics

/**
 * Counts the login screen's visits in this session and lets its prompt fire once per session,
 * from the first registered visit on.
 */
class BiometricSession {
    private var visits = 0
    private var triggered = false

    fun registerVisit() {
        visits++
    }

    fun shouldTrigger(): Boolean {
        if (visits == 0 || triggered) return false
        triggered = true
        return true
    }
}
