/*
 * Supplies locales backed by java.util.Locale: the JVM default as the only available one, or one
 * parsed from a tag.
 */
package app.locale

import java.util.Locale

class LocaleProvider : LocaleSource {
    override val availableLocales: List<DeviceDetailsBuilder>
        get() = listOf(PlatformLocale(Locale.getDefault()))


    override fun fromLanguageTag(languageTag: String): DeviceDetailsBuilder = PlatformLocale(Locale.forLanguageTag(languageTag))
}
