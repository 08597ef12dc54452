package uk.co.alviro.creditcard.ui.login_psd2

import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.VerifyUsernameResponseData
import uk.co.alviro.creditcard.core.CardType
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.LoginState.Error
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.LoginState.Loading
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2ViewModel.LoginState.Success

/**
 * Loading(true) is posted before the request, and Loading(false) is posted on both the success
 * path and the catch path.
 */
fun LoginPSD2ViewModel.verifyUsernameLoginPSD2Body() {
  ioCoroutineScope.launch {
    try {
      setLoadingVisible(false)
      loginState.p(Loading(true))
      // A null username throws here. That exception matches neither branch below, so only
      // Loading(false) is posted.
      val data: VerifyUsernameResponseData = getLoginPSD2UseCase.verifyUsername(username.f()!!.trim())
      loginState.p(Loading(false))
      setPasscodeChallenge(data.passcodeChallenge)
      setPasscodeIndexesKey(data.passcodeIndexesKey)
      setMobileAvailable(data.mobile.isNullOrEmpty().not())
      setLandlineAvailable(data.landline.isNullOrEmpty().not())
      setMaskedMobile("*******${data.mobile}")
      setMobile("${data.mobile}")
      setMaskedLandline("*******${data.landline}")
      setLandline("${data.landline}")
      setPasscodeLength(data.passcodeLength)
      // The card type comes only from the strongCustomerAuthentication flag.
      setCardType(if (data.strongCustomerAuthentication) CardType.mastercard else CardType.storeCard)

      setLoadingVisible(true)
      loginState.p(Success())
    } catch (x: Exception) {
      loginState.p(Loading(false))
      // Unknown is tested first, so if it is also a NewDayException it never reaches the error
      // branch.
      when (x) {
        is Unknown -> loadingState.n(true)
        is NewDayException -> {
          handleNewDayException(x)
          // The session is reset before Error is posted.
          if (x is InvalidRequest) { resetLoginSession() }
          loginState.p(Error(x))
        }
      }
    }
  }
}
