package branding

import app.auth.model.BrandCardArtDetails

/** The brand's name and the card art of each of its card designs. */
interface BrandConfig {
    val name: String
    val config: BrandCardArtDetails
}
