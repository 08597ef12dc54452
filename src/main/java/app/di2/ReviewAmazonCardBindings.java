/*
 * Declares the AndroidInjector for ReviewAmazonCardBottomSheetFragment together with a nested
 * Builder, an AndroidInjector.Factory that creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.more.review_card.ReviewAmazonCardBottomSheetFragment;

public interface ReviewAmazonCardBindings extends AndroidInjector<ReviewAmazonCardBottomSheetFragment> {
  interface Builder extends AndroidInjector.Factory<ReviewAmazonCardBottomSheetFragment> {}
}
