/*
 * Exposes a java.util.Locale as a DeviceDetailsBuilder, reporting its BCP 47 language tag.
 */
package app.locale

import java.util.Locale

internal class PlatformLocale(val javaLocale: Locale) : DeviceDetailsBuilder {

    override val languageTag: String
        get() = javaLocale.toLanguageTag()
}
