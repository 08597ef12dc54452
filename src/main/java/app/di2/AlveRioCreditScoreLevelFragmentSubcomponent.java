package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioCreditScoreLevelFragment;

/**
 * Injects members into a AlveRioCreditScoreLevelFragment; Builder creates one injector per
 * instance.
 */
public interface AlveRioCreditScoreLevelFragmentSubcomponent extends AndroidInjector<AlveRioCreditScoreLevelFragment> {
    interface Builder extends AndroidInjector.Factory<AlveRioCreditScoreLevelFragment> {
    }
}
