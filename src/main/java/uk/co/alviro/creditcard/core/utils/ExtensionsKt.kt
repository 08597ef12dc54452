/*
 * Gathers extension helpers used across the app: keyboard and view handling, alert dialogs and
 * snackbars, text formatting for money, phone numbers, postcodes and addresses, preference access,
 * and conversion between partial and completed applicant records. showDialogWithResources resolves
 * its string ids and hands off to showDialogWithText. The negative-confirmation and consent
 * dialogs both go through buildAndShowDialog, which recolours the buttons once the dialog is
 * shown. Phone and postcode formatting both pass through formatUkPhoneNumber, and both address
 * formatters build a first line before handing the parts to joinNonEmpty.
 */
package uk.co.alviro.creditcard.core.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.roundToInt
import app.logging.MultiLogger
import app.account.ColorIds
import uk.co.alviro.android.dataclasses.AddressWithHistory
import uk.co.alviro.android.dataclasses.CompletedApplicantData
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.creditcard.core.MissingParameterException
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.model.data.ApplicantAddress
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant
import uk.co.alviro.creditcard.core.model.data.PartialApplicant

/** The result extra under which a dialog reports the text id of the button pressed. */
val buttonClickedKey: String get() = OnboardingConstants.buttonClickedKey

/**
 * Returns the content frame that holds the activity's layout; isKeyboardOpen measures its height
 * against the visible window area.
 */
fun Activity.getRootView(): View =
    findViewById<View>(android.R.id.content)

val Activity.simpleClassName: String get() = javaClass.simpleName

val Fragment.fragmentSimpleName: String get() = javaClass.simpleName

/**
 * The view check has to come first, because viewLifecycleOwner throws when the fragment has no
 * view; the result is true only while a view exists and its lifecycle has reached at least
 * CREATED.
 */
fun Fragment.isViewAlive(): Boolean {
    return view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
}

/**
 * Uses the first entry of the locale list, and falls back to Locale.UK when the list is empty.
 */
val Configuration.locale: Locale
    get() = if (!locales.isEmpty) locales[0] else Locale.UK

/**
 * Reads ANDROID_ID from secure settings; the suppression covers the lint warning raised for
 * hardware identifiers.
 */
@SuppressLint("HardwareIds")
fun ContentResolver.getAndroidId(): String = Settings.Secure.getString(this, Settings.Secure.ANDROID_ID)

/**
 * A SecurityException from the input method manager is logged and swallowed, so the caller carries
 * on as if the call had succeeded.
 */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    try {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: SecurityException) {
        MultiLogger.logError("hideKeyboard failed due to lack of permissions", e)
    }
}

fun View.showKeyboard() {
    // Runs 500 ms later on the main thread, so it happens after the caller returns.
    // toggleSoftInput flips the current keyboard state, so calling this while the keyboard is
    // already up hides it.
    Handler(Looper.getMainLooper()).postDelayed({
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        } catch (e: SecurityException) {
            MultiLogger.logError("showKeyboard failed due to lack of permissions", e)
        }
    }, 500)
}

/**
 * Returns the substitute when money is null or below LoanConstants.MIN_LOAN_VALUE, and otherwise
 * money itself; a value exactly equal to the minimum is kept.
 */
fun coerceAtLeastMinimum(money: Money?, substitute: Money): Money = when {
    money == null || money < LoanConstants.MIN_LOAN_VALUE  -> substitute
    else                          -> money
}

/**
 * The visible display frame shrinks when the keyboard covers the window, so a gap between the root
 * height and that frame larger than 50 dp counts as open. For example, at density 2 the threshold
 * is 100 px: a 600 px gap reads as open and a 40 px gap does not.
 */
fun Activity.isKeyboardOpen(): Boolean {
    val r = Rect()
    getRootView().getWindowVisibleDisplayFrame(r)
    val heightDiff = getRootView().height - r.height()
    return heightDiff > dpToPx(50f).roundToInt()
}

fun Activity.isKeyboardHidden() : Boolean = !isKeyboardOpen()

/**
 * Scales dp by the current display density and returns a Float, so callers round it, as
 * isKeyboardOpen does.
 */
fun Context.dpToPx(dp: Float) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
)

/**
 * Only the title and message ids are resolved here; a null id stays null. The button ids pass
 * through unresolved because the builder accepts resource ids directly. With both button ids null,
 * the dialog has no buttons and can be closed only by cancelling, and then only when cancelable is
 * true.
 */
fun Context.showDialogWithResources(
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int?,
    @StringRes positiveRes: Int? = null,
    @StringRes negativeRes: Int? = null,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancelable : Boolean = true
): AlertDialog = showDialogWithText(
    title = titleRes?.let(::getString),
    message = messageRes?.let(::getString),
    positiveRes = positiveRes,
    negativeRes = negativeRes,
    posButton = posButton,
    negButton = negButton,
    cancelable = cancelable,
)

fun Context.showDialogWithText(
    title: String?,
    message: String?,
    @StringRes positiveRes: Int?,
    @StringRes negativeRes: Int?,
    posButton: () -> Unit,
    negButton: () -> Unit,
    cancelable: Boolean
): AlertDialog {
    val builder = AlertDialog.Builder(this)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)

    // Each button is added only when its id is non-null.
    positiveRes?.let {
        builder.setPositiveButton(it) { dialogInterface, _ ->
            if (this is Activity && !this.isFinishing) {
                // Dismisses only when the context is an Activity that is not finishing; for any
                // other Context the dismiss is skipped. The callback runs afterwards in either
                // case.
                dialogInterface.dismiss()
            }
            posButton()
        }
    }

    negativeRes?.let {
        builder.setNegativeButton(it) { dialogInterface, _ ->
            if (this is Activity && !this.isFinishing) {
                dialogInterface.dismiss()
            }
            negButton()
        }
    }

    // Returns the dialog already showing, so callers hold it only in order to dismiss it later.
    val dialog = builder.create()
    dialog.show()

    return dialog
}

/**
 * The positive button text is drawn in red and the negative button keeps its default colour; a
 * null text id leaves that button out.
 */
fun Context.showNegativeConfirmationDialog(
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int?,
    @StringRes positiveRes : Int?,
    @StringRes negativeRes: Int?,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancellable: Boolean = true,
): AlertDialog =
    buildAndShowDialog(
        context = this,
        title = titleRes?.let(::getString),
        message = messageRes?.let(::getString),
        positiveText = positiveRes?.let(::getString),
        positiveColor = Color.RED,
        negativeText = negativeRes?.let(::getString),
        negativeColor = null,
        posButton = posButton,
        negButton = negButton,
        cancelable = cancellable
    )

/**
 * Follows the same flow as showNegativeConfirmationDialog, except that a title id of -1 is treated
 * like null so no title is set, and both buttons take colours looked up through ColorIds.
 */
fun Context.showFeatureLaunchConsentDialog(
    @StringRes titleRes: Int?,
    @StringRes messageRes: Int?,
    @StringRes confirmTextRes: Int?,
    @StringRes cancelTextRes: Int?,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancelable: Boolean = true,
): AlertDialog =
    buildAndShowDialog(
        context = this,
        title = titleRes?.takeUnless { it == -1 }?.let(::getString),
        message = messageRes?.let(::getString),
        positiveText = confirmTextRes?.let(::getString),
        positiveColor = getColor(ColorIds.COLOR_SECONDARY),
        negativeText = cancelTextRes?.let(::getString),
        negativeColor = getColor(ColorIds.COLOR_PRIMARY),
        posButton = posButton,
        negButton = negButton,
        cancelable = cancelable
    )

@Suppress("LongParameterList")
private fun buildAndShowDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveText: String?,
    positiveColor: Int?,
    negativeText: String?,
    negativeColor: Int?,
    posButton: () -> Unit,
    negButton: () -> Unit,
    cancelable: Boolean
): AlertDialog {
    // Shared builder for the two coloured dialogs above.
    val builder = AlertDialog.Builder(context)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)

    positiveText?.let {
        // On the positive button, the dialog is dismissed before posButton runs.
        builder.setPositiveButton(it) { dialog, _ ->
            dialog.dismiss()
            posButton()
        }
    }

    negativeText?.let {
        builder.setNegativeButton(it) { dialog, _ ->
            negButton()
            dialog.dismiss()
        }
    }

    val dialog = builder.create()
    // Colours are set in the show listener because the dialog's button views are in place once it
    // shows; a null colour leaves that button's default.
    dialog.setOnShowListener {
        positiveColor?.let {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(it)
        }
        negativeColor?.let {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(it)
        }
    }

    dialog.show()
    return dialog
}

/**
 * Drops exactly one leading "000": "0000123" becomes "0123", and a string without the prefix is
 * returned unchanged.
 */
fun String.stripTripleZeroPrefix() = if (startsWith("000")) substring(3) else this

/**
 * Removes only the space character; tabs and other whitespace remain.
 */
fun String.removeSpaces(): String = replace(" ", "")

private fun String.stripSpaces(): String = this.replace(" ", "")

fun View.showSnackBar(snackBarType: SnackBarType, @StringRes message: Int) {
    showSnackBarWithMessage(snackBarType, context.getString(message))
}

/**
 * The snackbar is indefinite, so it stays up until dismissed; the OK action wired below does that.
 */
fun View.showSnackBarWithMessage(snackBarType: SnackBarType, message: String) {
    val snackBarTextColor = when (snackBarType) {
        SnackBarType.ERROR -> Color.RED
        SnackBarType.WARNING -> Color.YELLOW
        SnackBarType.INFO -> Color.WHITE
    }

    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    // Captures the snackBar declared just above, so tapping OK dismisses this same snackbar.
    val onSnackBarActionClick: (View) -> Unit = { snackBar.dismiss() }
    // If the text view is not found, the colour step is skipped.
    snackBar.findSnackbarTextView()?.setTextColor(snackBarTextColor)
    snackBar.setActionTextColor(Color.WHITE)
    snackBar.setAction(android.R.string.ok, onSnackBarActionClick)
    snackBar.show()
}

private fun Snackbar.findSnackbarTextView(): TextView? =
    view.findViewById(com.google.android.material.R.id.snackbar_text)

/**
 * Maps a three-state flag: true gives VISIBLE, false gives GONE, and null gives INVISIBLE, which
 * hides the view but keeps its space in the layout.
 */
fun View.setVisibilityFromBoolean(visibility: Boolean?) {
    this.visibility = when (visibility) {
        true -> View.VISIBLE
        false -> View.GONE
        else -> View.INVISIBLE
    }
}

/**
 * Spaces are stripped first so the prefix checks see "+44 20" as "+4420", which then becomes
 * "020".
 */
fun String.normalisePhoneNumber() = this.stripSpaces().formatUkPhoneNumber()

inline fun SharedPreferences.getStringPreference(key: String, defaultValue: String): String {
    // The default is returned when the key is absent; the empty string applies only if getString
    // itself returns null.
    return getString(key, defaultValue) ?: ""
}

/**
 * Builds the first line from flat, house name, house number and street, then puts town, county and
 * postcode on their own lines with empty parts dropped. For example, flat 2, number 10, street
 * "High St" and town "X" give "Flat 2\n10 High St\nX".
 */
fun AddressWithHistory.formatAddressHistory(): String {
    var addressText = if (flatNumber == null) "" else "Flat $flatNumber\n"
    houseName?.let { addressText += "$it, " }
    houseNumber?.let { addressText += "$it " }
    street?.let { addressText += it }

    return arrayOf(
        addressText,
        town ?: "",
        county ?: "",
        postcode ?: "",
    ).joinNonEmpty("\n")
}

fun ApplicantAddress.formatApplicantAddress(): String {
    // Empty strings are turned into null here so they count as absent; formatAddressHistory checks
    // only for null.
    val flat = flatNumber?.takeUnless { it.isNullOrEmpty() }
    val houseName = houseName?.takeUnless { it.isNullOrEmpty() }
    val houseNumber = houseNumber?.takeUnless { it.isNullOrEmpty() }
    var addressText = if (flat == null) "" else "Flat $flat\n"
    houseName?.let { addressText += "$it, " }
    houseNumber?.let { addressText += "$it " }
    street?.let { addressText += it }

    return arrayOf(
        addressText,
        town ?: "",
        county ?: "",
        postcode ?: "",
    ).joinNonEmpty("\n")
}

fun NewDayException.logException() {
    // Creates a new reporter on each call and passes this exception to it.
    reporting.ErrorReporterImpl().report(this)
}

// Masks every character except the last four
fun String.maskAllButLastFour(maskCharacter: String): String {
    // Strings of four characters or fewer come back unmasked. Otherwise each hidden position gets
    // one copy of maskCharacter, so "12345678" with "*" gives "****5678"; a mask longer than one
    // character lengthens the result.
    if (length <= 4) return this
    val maskedLength = length - 4
    val lastFour = substring(maskedLength)
    var mask = ""
    for (i in 1..maskedLength) {
        mask += maskCharacter
    }
    return mask + lastFour
}

/**
 * Returns true only for the Done action, which consumes the event; every other action returns
 * false and keeps its default handling.
 */
fun TextView.setOnDoneActionListener(funExecute: (View) -> Unit) {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            funExecute(view)
            true
        } else {
            false
        }
    }
}

/**
 * Cut, copy and share are removed each time the menu is prepared, and every other item stays in
 * place. Returning true from onCreateActionMode lets the selection mode start.
 */
inline fun TextView.disableClipboardActions() {
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            menu.removeItem(android.R.id.cut)
            menu.removeItem(android.R.id.copy)
            menu.removeItem(android.R.id.shareText)
            return true
        }

        // Returning false lets the text view handle clicks on the remaining items itself.
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean = false

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean = true

        override fun onDestroyActionMode(mode: ActionMode?) = Unit
    }
}

/**
 * True only when accessibility is on and at least one enabled service gives spoken feedback;
 * services of other feedback types alone give false.
 */
val Context.isAccessibilityEnabled: Boolean
    get() {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val serviceInfoList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        return accessibilityManager.isEnabled && serviceInfoList.isNotEmpty()
    }

/**
 * compareTo ignores scale, so 0.00 counts as zero, whereas equals(BigDecimal.ZERO) would be false
 * for it.
 */
val BigDecimal.isZero: Boolean
    get() = this.compareTo(BigDecimal.ZERO) == 0

fun EditText.setOnTextChangedListener(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // Only this callback is forwarded, as a String; a null Editable becomes the text "null"
        // through toString.
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No implementation required
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No implementation required
        }
    })
}

/**
 * Only the numeric entity "&#163;" is replaced; other entities stay as they are.
 */
fun ByteArray.decodeWithPoundSign(): String = String(this, Charsets.UTF_8).replace("&#163;", "£")

@JvmName("doubleFormatCurrency")
fun Double.formatCurrency(): String {
    val stringLocale = "en"
    val stringCountry = "GB"
    val numberFormat = NumberFormat.getCurrencyInstance(Locale(stringLocale, stringCountry))
    return numberFormat.format(this)
}

@JvmName("stringFormatCurrency")
fun String.parseCurrency() = try {
    NumberFormat.getCurrencyInstance(Locale("en", "GB"))
        .parse(this)?.toDouble()
} catch (pe: ParseException) {
    null
}

/**
 * The zero-width lookahead puts a space before each capital letter, and trim removes the one
 * before a leading capital: "firstName" gives "first Name".
 */
fun String.splitCamelCase(): String = replace(Regex("(?=[A-Z])"), " ").trim()

/**
 * Divides as a Double, so 250 gives 2.5.
 */
fun penceToPounds(pence: Int) = pence.toDouble() / 100

fun String.formatPostcode(): String {
    var formattedPostcode = this.formatUkPhoneNumber()
    // Each check below overrides the earlier result. A six-character string with no spaces gets a
    // space after its fifth character. A six-character string containing one space has it removed.
    // A longer string with no whitespace at index 5 gets a space inserted there.
    if (this.length == 6 && this.stripSpaces().length == 6) {
        formattedPostcode = this.substring(0, 5) + " " + this.substring(5, this.length)
    }
    if (this.length == 6 && this.stripSpaces().length == 5) {
        formattedPostcode = this.stripSpaces()
    }
    if (this.length > 6 && !this[5].isWhitespace()) {
        formattedPostcode = this.substring(0, 5) + " " + this.substring(5, this.length)
    }
    return formattedPostcode
}

fun String.toSpanned(): Spanned {
    // Legacy mode separates block elements such as paragraphs with blank lines.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun PartialApplicant.toCompletedApplicant(): CompletedApplicant {
    // Every field except platform, source code, consent and partner income is required. The first
    // missing field in this order throws MissingParameterException naming it. A null token becomes
    // an empty string.
    val data = applicant
    val applicationPlatform = data.applicationPlatform
    val sourceCode = data.sourceCode
    val title = data.title ?: throw MissingParameterException("Missing title")
    val forename = data.firstName ?: throw MissingParameterException("Missing forename")
    val surname = data.lastName ?: throw MissingParameterException("Missing surname")
    val dob = data.dateOfBirth ?: throw MissingParameterException("Missing dob")
    val maritalStatus = data.maritalStatus ?: throw MissingParameterException("Missing marital status")
    val consents = data.consent
    val emails = data.email ?: throw MissingParameterException("Missing emails")
    val phones = data.mobile ?: throw MissingParameterException("Missing phones")
    val addresses = data.addresses ?: throw MissingParameterException("Missing addresses")
    val reflectsStatus = data.residentialStatus?: throw MissingParameterException("Missing residential status")
    val employmentStatus = data.employmentStatus ?: throw MissingParameterException("Missing employment status")
    val yourIncome = data.income ?: throw MissingParameterException("Missing income")
    val partnersIncome = data.partnersIncome
    val financialDependents = data.financialDependents ?: throw MissingParameterException("Missing financial dependents")
    val financialChange = data.financialSituation ?: throw MissingParameterException("Missing financial change")

    // The arguments are positional, so their order has to match the constructor's parameter order.
    val apiData = CompletedApplicantData(
        applicationPlatform,
        sourceCode,
        title,
        forename,
        surname,
        dob,
        maritalStatus,
        consents,
        emails,
        phones,
        addresses,
        reflectsStatus,
        employmentStatus,
        yourIncome,
        partnersIncome,
        financialDependents,
        financialChange,
    )

    return CompletedApplicant(
        applicantToken.orEmpty(),
        apiData
    )
}

fun CompletedApplicant.toPartialApplicant(): PartialApplicant {
    // Copies every field across without checks, and passes the token on unchanged.
    val data = applicant
    val applicationPlatform = data.applicationPlatform
    val sourceCode = data.sourceCode
    val title = data.title
    val forename = data.firstName
    val surname = data.lastName
    val dob = data.dateOfBirth
    val maritalStatus = data.maritalStatus
    val consents = data.consent
    val emails = data.email
    val phones = data.mobile
    val addresses = data.addresses
    val reflectsStatus = data.residentialStatus
    val employmentStatus = data.employmentStatus
    val yourIncome = data.income
    val partnersIncome = data.partnersIncome
    val financialDependents = data.financialDependents
    val financialChange = data.financialSituation

    val apiData = PartialApplicantData(
        applicationPlatform,
        sourceCode,
        title,
        forename,
        surname,
        dob,
        maritalStatus,
        consents,
        emails,
        phones,
        addresses,
        reflectsStatus,
        employmentStatus,
        yourIncome,
        partnersIncome,
        financialDependents,
        financialChange,
    )

    return PartialApplicant(
        applicantToken,
        apiData
    )
}

/**
 * Folds from the left and skips empty items, so separators appear only between kept items: ["a",
 * "", "b"] joined with "\n" gives "a\nb", and an all-empty array gives "".
 */
fun Array<String>.joinNonEmpty(separator: String = " "): String = fold("") {
        togetherSoFar, item ->
    if (item.isNotEmpty()) {
        if (togetherSoFar.isEmpty()) {
            item
        } else {
            "$togetherSoFar$separator$item"
        }
    } else {
        togetherSoFar
    }
}

/**
 * A leading +44, 0044 or 44 becomes 0, so "+4420" gives "020". The +44 branch uses replace, which
 * changes every occurrence; the other two change only the first.
 */
fun String.formatUkPhoneNumber(): String {
    val startsWithNewFormat = this.startsWith("+44")
    val startsWithOldFormat = this.startsWith("0044")
    val startsWith44 = this.startsWith("44")

    return if (startsWithNewFormat) {
        replace("+44", "0")
    } else if (startsWithOldFormat) {
        this.replaceFirst("0044", "0")
    } else if (startsWith44) {
        this.replaceFirst("44", "0")
    } else {
        this
    }
}

/**
 * Takes the text before the first %, so "3.5%" gives 3.5; text that is not a number gives 0.0.
 */
fun String.parsePercentage() = (split("%").firstOrNull() ?: "0.0").toDoubleOrNull() ?: 0.0

/**
 * Integer division drops the milliseconds.
 */
fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

fun <T> SharedPreferences.putPreference(key: String, value: T) {
    val editor: SharedPreferences.Editor = edit()
    // Only these five types are written; any other value, including null, writes nothing, yet
    // apply still runs.
    when (value) {
        is Boolean -> editor.putBoolean(key, value)

        is String -> editor.putString(key, value)

        is Int -> editor.putInt(key, value)

        is Long -> editor.putLong(key, value)

        is Float -> editor.putFloat(key, value)
    }
    // apply updates memory at once and writes to disk in the background.
    editor.apply()
}
