package jobs

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.address.AddressPickerBottomSheet
import host.Backend
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.texts
import host.Onboarding.toForm
import host.Onboarding.type
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.ApplyForCreditFragment

/** The phone is turned while the addresses found for a postcode are offered. */
@RunWith(RobolectricTestRunner::class)
class StartAddressPickerTurnTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() { Backend.start() }
    }

    /** Turns the phone: the screen is made again from its saved state, as the device does; returns the new one. */
    private fun turn(screen: Activity): Activity = (ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }
        .get(shadowOf(screen)) as ActivityController<*>).recreate().get().also { StartApp.settle() }

    @Test
    fun turningThePhoneWhileTheAddressesAreOfferedKeepsTheApplicationGoing() {
        val form = toForm()
        tap(form, "radio_mr")
        type(form, "firstNameInput", "Sam")
        type(form, "secondNameInput", "Taylor")
        type(form, "thirdNameInput", "04/05/1990")
        tap(form, "radio_single")
        tap(form, "firstButton")
        type(form, "firstInputId", "sam.taylor@example.com")
        type(form, "secondInputId", "07700900456")
        tap(form, "firstButton")
        tap(form, "radio_private_tenant")
        type(form, "fieldPostcode1", "LS1 4AP")
        tap(form, "buttonFindAddress1")
        assertEquals(6, texts(form).count { it.text.endsWith(", LS1 4AP") })
        // the screen is made again with the form, and no empty sheet over it
        val turned = turn(form) as FragmentActivity
        assertTrue(shown(turned), turned.supportFragmentManager.fragments.any { it is ApplyForCreditFragment && it.isResumed })
        assertTrue(turned.supportFragmentManager.fragments.none { it is AddressPickerBottomSheet })
    }
}
