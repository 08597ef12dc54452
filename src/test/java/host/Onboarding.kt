package host

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.garderio.FeatureToggleStore
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity

/** A new applicant on the onboarding screens, acting through the views a user sees (dialogs included). */
object Onboarding {
    /** From the app's start to the onboarding welcome: the app routes its ONBOARDING auth state there. */
    @JvmStatic
    fun start(): Activity {
        // the data-use consent sheet is off for this brand; the app's developer toggles switch it on
        FeatureToggleStore(RuntimeEnvironment.getApplication()).apply { setMasterToggle(true); setCookies(true) }
        val login = StartApp.launch() as BaseActivity
        login.appState.setOnboarding()
        StartApp.settle()
        val next = shadowOf(login).nextStartedActivity
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        StartApp.settle()
        return onboarding
    }

    /** Welcome, data-use consent, product summary, eligibility intro and requirements: the form's first step. */
    @JvmStatic
    fun toForm(): Activity {
        val onboarding = start()
        tap(onboarding, "thirdButton")          // start my application, then the data-use consent
        tap(onboarding, "acceptAllButton")
        tap(onboarding, "firstButton")          // product summary, check eligibility
        tap(onboarding, "scrollButton")         // eligibility intro, let's get started
        tap(onboarding, "scrollButton")         // eligibility information, continue
        tap(onboarding, "firstButton")          // eligibility requirements, continue
        return onboarding
    }

    /** Fills in the whole form (Sam Taylor, five years at an LS1 4AP address found by look-up, full time on
     * [income] a year, finances expected as [finance]) and asks for the quote: the screen then shows the eligibility outcome. */
    @JvmStatic
    fun applyForQuote(income: String, finance: String = "radio_finance_same"): Activity {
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
        tapText(form, texts(form).first { it.text.endsWith(", LS1 4AP") }.text.toString())
        type(form, "fieldYearsLived1", "5")
        type(form, "fieldMonthsLived1", "0")
        tap(form, "firstButton")
        tap(form, "radio_full_time")
        type(form, "formInputFirst", income)
        tap(form, "firstButton")
        tap(form, "radio_dependants_0")
        tap(form, finance)
        tap(form, "firstButton")
        tap(form, "firstButton")                                // marketing preferences as they are
        tap(form, "firstButton")                                // check my eligibility
        return form
    }

    /** Quoted on [income], the applicant closes the review, goes on and creates the passcode [passcode]. */
    @JvmStatic
    fun createPasscode(income: String, passcode: String, finance: String = "radio_finance_same"): Activity {
        val screen = applyForQuote(income, finance)
        tap(screen, "header_image_button")                      // close the review of the details
        tap(screen, "eligibility_continue")
        repeat(2) {                                             // create, then confirm
            typeCode(screen, passcode)
            tap(screen, "submitButton")
        }
        return screen
    }

    /** Past the quote and the passcode: applies, takes the offer and passes the penny drop and the texted code,
     * reading the codes the stub sent; the screen then shows the agreement to sign. */
    @JvmStatic
    fun toSignAgreement(): Activity = applyFromCheck(createPasscode("32000", "591730"))

    /** The same from the pre-application check on [screen], Apply now touched as a finger does. */
    @JvmStatic
    fun applyFromCheck(screen: Activity): Activity {
        val stub = Backend.start()
        tap(screen, "button")                                   // pre-application check
        tap(screen, "autoCreditLimitYes")                              // credit limit options
        tap(screen, "button")
        touch(screen, "primary_button")                         // apply now
        tap(screen, "continue_button")                          // the offer
        tap(screen, "actionButton")                             // penny drop
        type(screen, "firstNameInput", "12345678")
        type(screen, "lastNameInput", "112233")
        tap(screen, "continueButton")
        typeCode(screen, stub.lastCodeSentTo("12345678"))
        tap(screen, "primaryButton")
        tap(screen, "submitButton")                             // texted code
        typeCode(screen, stub.lastCodeSentTo("07700900456"))
        tap(screen, "secondaryButton")
        return screen
    }

    fun roots(activity: Activity): List<View> {
        val roots = mutableListOf(activity.window.decorView)
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().mapNotNullTo(roots) { it.dialog?.window?.decorView }
        return roots
    }

    @JvmStatic
    fun find(activity: Activity, idName: String): View {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val found = roots(activity).mapNotNull { it.findViewById<View>(id) }.firstOrNull { it.isShown }
        assertTrue("no $idName on\n" + shown(activity), found != null)
        return found!!
    }

    @JvmStatic
    fun tap(activity: Activity, idName: String) {
        find(activity, idName).performClick()
        StartApp.settle()
    }

    @JvmStatic
    fun type(activity: Activity, idName: String, text: String) {
        (find(activity, idName) as TextView).text = text
        StartApp.settle()
    }

    /** Taps [view] as a finger does: a touch at its centre, dispatched from its window, so the tap fails if the
     * view lies outside the window and goes to whatever covers it. */
    @JvmStatic
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        assertTrue("$view at ($x, $y) is outside the ${root.width}x${root.height} window", x in 0f..root.width.toFloat() && y in 0f..root.height.toFloat())
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(time, time, action, x, y, 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        StartApp.settle()
    }

    /** Touches the shown view with this id, as a finger does. */
    @JvmStatic
    fun touch(activity: Activity, idName: String) = touch(find(activity, idName))

    /** Touches the shown text view with this text, as a finger does. */
    @JvmStatic
    fun touchText(activity: Activity, text: String) {
        val view = texts(activity).firstOrNull { it.text.toString() == text }
        assertTrue("no \"$text\" on\n" + shown(activity), view != null)
        touch(view!!)
    }

    /** Touches each shown digit field (firstInput, secondInput, ...) and types [code] into it, one digit a field. */
    @JvmStatic
    fun typeCode(activity: Activity, code: String) {
        val fields = listOf("firstInput", "secondInput", "thirdInput", "fourthInput", "fifthInput", "sixthInput")
        code.forEachIndexed { i, digit -> (find(activity, fields[i]) as TextView).also { touch(it) }.text = digit.toString() }
        StartApp.settle()
    }

    /** The text views shown on the screen and its open dialogs. */
    @JvmStatic
    fun texts(activity: Activity): List<TextView> = roots(activity).flatMap { textViews(it) }

    private fun textViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown view with this text (or the nearest clickable view holding it). */
    @JvmStatic
    fun tapText(activity: Activity, text: String) {
        var view: View? = texts(activity).firstOrNull { it.text.toString() == text }
        assertTrue("no \"$text\" on\n" + shown(activity), view != null)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        StartApp.settle()
    }

    /** What the screen and its open dialogs show. */
    @JvmStatic
    fun shown(activity: Activity): String = StartApp.describe(activity) +
        roots(activity).drop(1).joinToString("") { root -> "dialog:\n" + textViews(root).joinToString("") { "  text: ${it.text}\n" } }
}
