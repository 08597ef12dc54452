/*
 * Defines one analytics sink with a few abstract members: screens, plain and labelled events,
 * errors, the device id, API outcomes and request ids. Every other member is a default that routes
 * to them. Screen defaults end in trackScreen(name, source), and event defaults end in
 * trackEvent(screen, action, label), often with a fixed action word such as FormStart or
 * ScrollDepth. Label objects are turned into text with str() first. An implementation therefore
 * needs to override only the abstract members.
 */
package analytics

/**
 * The app's analytics: screens, button presses and events, and the outcome of each API call.
 * The label overloads report the labels' str() text.
 */
interface Analytics {
    fun trackScreen(screenName: String, source: String? = null)
    fun trackScreen(screen: ScreenLabel) = trackScreen(screen.str())
    /**
     * The activity is ignored; only the name is reported.
     */
    fun trackScreen(activity: android.app.Activity, screenName: String) = trackScreen(screenName)
    fun trackScreenByName(screenName: String) = trackScreen(screenName)
    fun logScreen(screenName: String) = trackScreen(screenName)

    fun trackEvent(eventName: String)
    fun trackEvent(screenName: String, action: String, label: String? = null)
    fun trackEvent(screen: ScreenLabel, button: ButtonLabel, label: String? = null) =
        trackEvent(screen.str(), button.str(), label)
    fun trackEventWithAction(eventName: String, action: String) = trackEvent(eventName, action)
    fun logEvent(screenName: String, action: String) = trackEvent(screenName, action)
    fun trackAction(screenName: String, action: String) = trackEvent(screenName, action)
    fun trackActionWithLabel(screenName: String, action: String, label: String) = trackEvent(screenName, action, label)
    fun trackPopUp(screenName: String, popUp: String) = trackEvent(screenName, popUp)

    fun trackButtonClick(screenName: String, button: String) = trackEvent(screenName, button)
    fun trackButtonClick(screen: ScreenLabel, button: ButtonLabel) = trackEvent(screen, button)
    fun logButtonClick(screenName: ScreenLabel, button: ButtonLabel) = trackButtonClick(screenName, button)
    fun logButtonClickByName(screenName: String, button: String) = trackButtonClick(screenName, button)

    fun trackError(error: String)
    /**
     * Joins screen and error with an underscore: "Login" and "timeout" give "Login_timeout".
     */
    fun logError(screenName: String, error: String) = trackError("${screenName}_$error")
    fun setDeviceId(deviceId: String?)

    /** An API call that succeeded or failed, by its path. */
    fun trackSuccess(path: String)
    fun trackFailure(path: String, error: Throwable)
    fun recordServerError(requestId: String?)
    fun getLastRequestId(): String?

    /** Events of the application forms and pages, reported as events of their screen. */
    fun trackClick(screenName: String, button: String) = trackButtonClick(screenName, button)
    /**
     * The page name is reported as the screen, and the screen name as its source.
     */
    fun trackScreenView(screenName: String, pageName: String) = trackScreen(pageName, screenName)
    fun trackEventForScreen(pageName: String, screenName: String) = trackScreen(pageName, screenName)
    /**
     * eventTypeName becomes the screen name and eventContexts its source.
     */
    fun trackPage(eventTypeName: String, eventContexts: String) = trackScreen(eventTypeName, eventContexts)
    fun trackPageEnd(screenName: String) = trackEvent(screenName, "PageEnd")
    fun trackStart(section: String) = trackEvent(section, "Start")
    fun endSection(section: String) = trackEvent(section, "End")
    fun trackState(screenName: String, state: String) = trackEvent(screenName, state)
    fun trackSelection(screenName: String, selection: String) = trackEvent(screenName, selection)
    fun trackInput(screenName: String, field: String) = trackEvent(screenName, field)
    fun trackFieldInteraction(formName: String, field: String) = trackEvent(formName, field)
    fun trackErrorEvent(error: String) = trackError(error)
    fun trackFormStart(formName: String, step: String) = trackEvent(formName, "FormStart", step)
    fun trackFormSubmit(formName: String) = trackEvent(formName, "FormSubmit")
    fun trackFormError(formName: String, error: String) = trackEvent(formName, "FormError", error)
    fun trackFormAbandon(formName: String, step: String?) = trackEvent(formName, "FormAbandon", step)
    fun trackFormCompleted(formName: String, lastField: String?) = trackEvent(formName, "FormComplete", lastField)
    fun trackCompletion(eventTypeName: String, eventButtonName: String) = trackEvent(eventTypeName, eventButtonName)
    fun trackSubmit(eventName: String, action: String? = null) = trackEvent(eventName, "Submit", action)

    /** How far down the page the user scrolled before leaving it, in percent. */
    fun trackScrollDepth(maxScrollY: Int, scrollView: android.view.View, section: String) {
        // The scrollable range is the first child's height minus the view's own height. A view
        // that is not a ViewGroup, or has no child, counts as height 0.
        val range = ((scrollView as? android.view.ViewGroup)?.getChildAt(0)?.height ?: 0) - scrollView.height
        // With a child of 3000 and a view of 1000 the range is 2000, so a maxScrollY of 500 gives
        // 25. Integer division truncates, the result is clamped to 0..100, and content that does
        // not scroll reports 100.
        val percent = if (range > 0) (maxScrollY * 100 / range).coerceIn(0, 100) else 100
        trackEvent(section, "ScrollDepth", percent.toString())
    }

    /** Events are sent as they happen, so there is nothing held back to send. */
    fun flush() {}
}
