package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;

/**
 * Subcomponent type for WebDialogFragment; its Factory declares nothing further.
 */
public interface WebDialogFragmentSubcomponent extends b_2<WebDialogFragment> {

    interface Factory extends b_2.a_2<WebDialogFragment> {
    }
}
