/*
 * Ties a list of logo strings to one card image and text color.
 */
package app.auth.model

data class CardArtDetails(
    val logoList: List<String>,
    val cardImage: Int,
    val textColor: Int,
)
