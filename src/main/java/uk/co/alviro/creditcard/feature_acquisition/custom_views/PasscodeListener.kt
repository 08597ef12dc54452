/*
 * Callbacks for passcode entry; each has an empty default body, so implementers override only the
 * events they need.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

interface PasscodeListener {
  fun passcodeComplete(isComplete: Boolean, length: Int = 1) {}
  fun onDigitChanged(index: Int, digit: String?, length: Int = 1) {}
  fun passcodeUpdatedTo(passcode: String, length: Int = 1) {}
  fun onDigitsInput(digitsInput: IntArray) {}
}
