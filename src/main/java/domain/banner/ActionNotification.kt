/*
 * Holds one action link's display order, name and deep-link target.
 */
package domain.banner

data class ActionNotification(
    val order: Int,
    val name: String,
    val deepLink: String,
)
