package uk.co.alviro.creditcard.core.utils

import android.content.res.Configuration
import java.util.Locale

/** The user's first choice of locale in this configuration. */
fun Configuration.topLocale(): Locale = locales[0]
