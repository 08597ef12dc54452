package jobs

import com.fd.accessplusecs.aqua.R
import com.google.android.material.textfield.TextInputLayout
import host.Backend
import host.Onboarding.find
import host.Onboarding.shown
import host.Onboarding.tap
import host.Onboarding.tapText
import host.Onboarding.texts
import host.Onboarding.toForm
import host.Onboarding.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubbackend.StubState

/** The rest of the application form (contact, address with postcode look-up, income, consents) and the quote. */
@RunWith(RobolectricTestRunner::class)
class StartApplicationFormTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun applicantFillsInTheFormFindsTheirAddressAndIsQuoted() {
        val form = toForm()
        tap(form, "radio_mr")
        type(form, "firstNameInput", "Sam")
        type(form, "secondNameInput", "Taylor")
        type(form, "thirdNameInput", "04/05/1990")
        tap(form, "radio_single")
        tap(form, "firstButton")
        var wrapper = find(form, "firstInputId").parent
        while (wrapper !is TextInputLayout) wrapper = wrapper.parent
        assertEquals(null, wrapper.error)                       // the contact step opens with nothing refused yet
        tap(form, "firstButton") // contact details left empty: refused with the app's message
        assertEquals(form.getString(R.string.service_invalid_email), wrapper.error.toString())
        type(form, "firstInputId", "sam.taylor@example.com")   // contact details: e-mail, mobile
        type(form, "secondInputId", "07700900456")
        tap(form, "firstButton")
        assertEquals("07700 900456", stub.lastApplication().applicant["mobile"])

        // addresses: an invalid postcode is refused with the app's message; a valid one lists the stub's addresses
        tap(form, "radio_private_tenant")
        type(form, "fieldPostcode1", "LS1 4")
        tap(form, "buttonFindAddress1")
        assertEquals(form.getString(R.string.error_postcode), (find(form, "postcode1Wrapper") as TextInputLayout).error.toString())
        type(form, "fieldPostcode1", "ls1 4ap")
        tap(form, "buttonFindAddress1")
        val found = texts(form).map { it.text.toString() }.filter { it.endsWith(", LS1 4AP") }
        assertEquals(shown(form), 6, found.size)
        tapText(form, found[0])
        type(form, "fieldYearsLived1", "5")
        type(form, "fieldMonthsLived1", "0")
        tap(form, "firstButton")
        tap(form, "radio_full_time")                            // employment and income
        type(form, "formInputFirst", "32000")
        tap(form, "firstButton")
        tap(form, "radio_dependants_0")
        tap(form, "radio_finance_same")
        tap(form, "firstButton")
        tap(form, "Option2")                                    // marketing consent by e-mail
        tap(form, "firstButton")
        tap(form, "firstButton")                                // check my eligibility
        println(shown(form))
        // the review shows the "0" dependants choice as none
        assertTrue(shown(form), shown(form).contains("text: " + form.getString(R.string.none) + "\n"))
        // a single applicant's review shows no partner's income
        assertFalse(shown(form), shown(form).contains("£0.00 a year"))

        val application = stub.lastApplication()
        val address = (application.applicant["addresses"] as List<*>)[0] as Map<*, *>
        assertEquals(found[0], "${address["houseNumber"]} ${address["street"]}, ${address["town"]}, LS1 4AP")
        assertEquals(60, (address["occupancyMonths"] as Number).toInt())
        assertEquals(32000, (application.applicant["income"] as Number).toInt())
        assertEquals(true, (application.applicant["consent"] as Map<*, *>)["email"])
        assertEquals("quoteAccept", application.quoteState)
    }
}
