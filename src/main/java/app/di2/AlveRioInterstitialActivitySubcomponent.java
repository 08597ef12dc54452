package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioInterstitialActivity;

/**
 * Lets dagger.android inject AlveRioInterstitialActivity; Builder creates each injector.
 */
public interface AlveRioInterstitialActivitySubcomponent extends
    AndroidInjector<AlveRioInterstitialActivity> {
  interface Builder extends AndroidInjector.Factory<AlveRioInterstitialActivity> {
  }
}
