package analytics

/**
 * The app's analytics: screens, button presses and events, and the outcome of each API call.
 * The label overloads report the labels' str() text.
 */
interface Analytics {
    fun trackScreen(screenName: String, source: String? = null)
    fun trackScreen(screen: ScreenLabel) = trackScreen(screen.str())
    fun trackScreenByName(screenName: String) = trackScreen(screenName)
    fun logScreen(screenName: String) = trackScreen(screenName)

    fun trackEvent(eventName: String)
    fun trackEvent(screenName: String, action: String, label: String? = null)
    fun trackEvent(screen: ScreenLabel, button: ButtonLabel, label: String? = null) =
        trackEvent(screen.str(), button.str(), label)
    fun trackEventWithAction(eventName: String, action: String) = trackEvent(eventName, action)
    fun logEvent(screenName: String, action: String) = trackEvent(screenName, action)
    fun trackAction(screenName: String, action: String) = trackEvent(screenName, action)
    fun trackPopUp(screenName: String, popUp: String) = trackEvent(screenName, popUp)

    fun trackButtonClick(screenName: String, button: String) = trackEvent(screenName, button)
    fun trackButtonClick(screen: ScreenLabel, button: ButtonLabel) = trackEvent(screen, button)
    fun logButtonClick(screenName: ScreenLabel, button: ButtonLabel) = trackButtonClick(screenName, button)
    fun logButtonClickByName(screenName: String, button: String) = trackButtonClick(screenName, button)

    fun trackError(error: String)
    fun logError(screenName: String, error: String) = trackError("${screenName}_$error")
    fun setDeviceId(deviceId: String?)

    /** An API call that succeeded or failed, by its path. */
    fun trackSuccess(path: String)
    fun trackFailure(path: String, error: Throwable)
    fun recordServerError(requestId: String?)
    fun getLastRequestId(): String?
}
