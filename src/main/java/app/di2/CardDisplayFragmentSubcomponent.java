/*
 * Declares the injector for a CardDisplayFragment, whose Builder creates one per fragment.
 */
package app.di2;

import app.card.CardDisplayFragment;
import dagger.android.AndroidInjector;

public interface CardDisplayFragmentSubcomponent extends AndroidInjector<CardDisplayFragment> {
    interface Builder extends AndroidInjector.Factory<CardDisplayFragment> {
    }
}
