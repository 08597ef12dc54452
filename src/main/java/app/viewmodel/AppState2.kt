package app.viewmodel

import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

/** The app's sign-in and onboarding state, as screens read and change it. */
interface AppState2 {
    fun isBrandSupported(): Boolean
    fun setAuthenticationRequired()
    fun needsPasscodeOrAuthentication(): Boolean
    fun setOnboarding()
    fun setFlag(value: Boolean)
    fun getFlag(): Boolean
    fun setAuthenticated()
    fun setScaRequired()
    fun isAuthenticationRequiredNotBound(): Boolean
    suspend fun deviceNotBoundReturnToPSD2Login()
    fun setRequiresActivationWithGPay()
    fun setPasscodeRequired()
    fun resolveOrionStateFor(useChecklist: Boolean): OrionState
    suspend fun resetAllData()
    suspend fun switchUser()
    fun getAuthState(): AuthState
    fun isBipBrand(): Boolean
    fun refreshAppState()
    fun currentOrionState(): OrionState
    fun hasUserPermission(): Boolean
    fun getAmlAdjustedState(): OrionState

    /** True once the customer has set a passcode on this device. */
    fun hasPasscode(): Boolean

    /** True while the customer is still applying for or setting up the card. */
    fun isAcquisitionStage(): Boolean = getAuthState() == AuthState.ONBOARDING ||
        getAuthState() == AuthState.ONBOARDING_RESET ||
        getAuthState() == AuthState.REQUIRES_ACTIVATION_WITH_GPAY
}
