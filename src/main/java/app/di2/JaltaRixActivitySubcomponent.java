package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.ui.psd2_spend_auth.JaltaRixActivity;

/**
 * Subcomponent type for JaltaRixActivity; its Factory declares nothing further.
 */
public interface JaltaRixActivitySubcomponent extends b_2<JaltaRixActivity> {

    interface Factory extends b_2.a_2<JaltaRixActivity> {
    }
}
