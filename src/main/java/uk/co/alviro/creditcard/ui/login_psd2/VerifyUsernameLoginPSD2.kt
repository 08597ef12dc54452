/*
 * Runs the username-verification step of the PSD2 login against the given view model. It disables
 * sign-in and shows loading, then calls verifyUsername with the trimmed username. On success it
 * copies the returned challenge, key, contact flags, masked values and passcode length into the
 * view model, re-enables sign-in and posts Success. On failure it clears loading and then acts on
 * the exception type.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.LoginState.Error
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.LoginState.Loading
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.LoginState.Success

internal suspend fun verifyUsernameLoginPSD2Work(vm: LoginPSD2ViewModel): Unit = with(vm) {
  run {
    try {
      signInEnabled.postValue(false)
      loginState.postValue(Loading(true))
      // If usernameLiveData holds null, the !! throws here. The catch then clears loading without
      // matching any branch, so signInEnabled stays false.
      val data: VerifyUsernameResponseData = loginPSD2UseCase.verifyUsername(usernameLiveData.value!!.trim())
      loginState.postValue(Loading(false))
      passcodeIndexes = data.passcodeChallenge
      passcodeKey = data.passcodeIndexesKey
      mobileAvailable = data.mobile.isNullOrEmpty().not()
      landlineAvailable = data.landline.isNullOrEmpty().not()
      usernameValue = "*******${data.mobile}"
      passwordHint = "${data.mobile}"
      emailValue = "*******${data.landline}"
      signUpHint = "${data.landline}"
      passcodeLength = data.passcodeLength
      // A true strongCustomerAuthentication flag selects mastercard, and any other value selects
      // storeCard.
      cardType = if (data.strongCustomerAuthentication) CardType.mastercard else CardType.storeCard

      signInEnabled.postValue(true)
      loginState.postValue(Success())
    } catch (x: Exception) {
      loginState.postValue(Loading(false))
      // The when has no else branch. An exception that is neither Unknown nor a NewDayException
      // only clears loading and leaves sign-in disabled.
      when (x) {
        is Unknown -> loadingState.postValue(true)
        is NewDayException -> {
          showRemainingAttempts(x)
          updateCardTypeFromError(x)
          // InvalidRequest also resets the login session before Error is posted.
          if (x is InvalidRequest) { resetLoginSession() }
          loginState.postValue(Error(x))
        }
      }
    }
  }
}
