/*
 * Banner data with optional title, content and one optional action link.
 */
package domain.banner

data class BannerNotification(
    val bannerId: String,
    val title: String?,
    val content: String?,
    val isDismissible: Boolean,
    val priority: Int,
    val actionLink: ActionNotification?,
)
