package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.ui.psd2_spend_auth.JaltaRixActivity;

/**
 * Subcomponent type for JaltaRixActivity; its Factory declares nothing further.
 */
public interface JaltaRixActivitySubcomponent extends AndroidInjector<JaltaRixActivity> {

    interface Factory extends AndroidInjector.Factory<JaltaRixActivity> {
    }
}
