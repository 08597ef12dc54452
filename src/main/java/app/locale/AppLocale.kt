/*
 * Wraps a DeviceDetailsBuilder so that locales compare, hash and print by their language tag
 * alone; the secondary constructor and getCurrent both get that wrapped value from
 * FirstStepAuthenticator.getInstance().
 */
package app.locale

class AppLocale(
    val platformLocale: DeviceDetailsBuilder
) {

    constructor(languageTag: String) : this(platformLocale = FirstStepAuthenticator.getInstance()
        .fromLanguageTag(languageTag))

    val languageTag: String get() = platformLocale.languageTag

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if(other !is AppLocale) return false
        if (this === other) return true
        return this.languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String = languageTag

    companion object {
        /**
         * Takes the first entry of availableLocales and throws if the list is empty.
         */
        fun getCurrent() = AppLocale(
            FirstStepAuthenticator.getInstance().availableLocales[0]
        )

    }
}
