/*
 * Names which of three screens to show, and packs the chosen one into a Bundle under
 * EXTRA_DISPLAY_TYPE.
 */
package uk.co.alviro.creditcard.navigation

import android.os.Bundle

enum class DisplayType {
    HELP_AND_SUPPORT,
    ONBOARDING,
    VIEW_MY_CARD;

    fun toBundle() = Bundle().apply {
        putSerializable(EXTRA_DISPLAY_TYPE, this@DisplayType)
    }

    companion object {
        const val EXTRA_DISPLAY_TYPE = "EXTRA_DISPLAY_TYPE"
    }
}
