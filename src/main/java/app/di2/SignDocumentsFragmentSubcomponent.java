/*
 * Declares the injector for a SignDocumentsFragment, whose Builder creates one per fragment.
 */
package app.di2;

import app.torvavo.SignDocumentsFragment;
import dagger.android.AndroidInjector;

public interface SignDocumentsFragmentSubcomponent extends AndroidInjector<SignDocumentsFragment> {
    interface Builder extends AndroidInjector.Factory<SignDocumentsFragment> {
    }
}
