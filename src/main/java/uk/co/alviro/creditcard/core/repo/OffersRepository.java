/*
 * Contract for reading banner and interstitial notifications, either separately or together, and
 * for dismissing one; each result reaches the caller through the Continuation argument.
 */
package uk.co.alviro.creditcard.core.repo;

import java.util.List;

import domain.banner.BannerNotification;
import domain.banner.InterstitialNotification;
import kotlin.coroutines.Continuation;

/**
 * Suspend functions; dismissNotification takes an id and completes with a Boolean.
 */
public interface OffersRepository {
   Object getBanners(Continuation<? super List<BannerNotification>> continuation);

   Object getInterstitial(Continuation<? super InterstitialNotification> continuation);

   /**
    * Completes with a Pair whose first value is the banner list and whose second is the
    * interstitial.
    */
   Object getBannersInterstitial(Continuation<? super kotlin.Pair<List<BannerNotification>, InterstitialNotification>> continuation);

   Object dismissNotification(String id, Continuation<? super Boolean> continuation);
}
