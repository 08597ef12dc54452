/*
 * Dagger.android injector subcomponent for WebDialogFragment, built through its empty Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment;

public interface WebDialogFragmentSubcomponent extends AndroidInjector<WebDialogFragment> {

    interface Factory extends AndroidInjector.Factory<WebDialogFragment> {
    }
}
