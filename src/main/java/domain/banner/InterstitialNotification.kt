/*
 * Interstitial data with required text fields and a list of action links.
 */
package domain.banner

data class InterstitialNotification(
    val interstitialId: String,
    val heading: String,
    val subHeading: String,
    val content: String,
    val actionLinks: List<ActionNotification>,
    val isDismissible: Boolean,
)
