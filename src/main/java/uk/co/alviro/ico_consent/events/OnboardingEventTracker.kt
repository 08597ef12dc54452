package uk.co.alviro.ico_consent.events

/**
 * Reports the steps of an application (landing page, quote, eligibility and application
 * outcomes, signing) to the onboarding attribution service, tagged with the device id.
 */
interface OnboardingEventTracker {

    enum class Event {
        LANDING_PAGE,
        SOFT_QUOTE_START,
        SOFT_CHECK_APPROVED,
        SOFT_CHECK_DECLINED,
        HARD_CHECK_APPROVED,
        HARD_CHECK_DECLINED,
        HARD_CHECK_REFER,
        SIGNED_ACCEPT,
        SIGNED_REFER
    }

    /** Reports that the app was opened; called once per start. */
    fun track()

    /** Sets the device id and reports the applicant's first save under it. */
    fun track(deviceId: String)

    fun track(event: Event)

    fun setDeviceId(deviceId: String?)
}
