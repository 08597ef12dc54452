package selection

/**
 * Told when the conversation list's selection action mode starts and ends.
 */
interface SelectionCallback {
    fun onActionModeStarted()
    fun onActionModeEnded()
}
