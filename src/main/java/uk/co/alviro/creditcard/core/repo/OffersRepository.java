package uk.co.alviro.creditcard.core.repo;

import java.util.List;

import domain.banner.BannerNotification;
import domain.banner.InterstitialNotification;
import kotlin.coroutines.Continuation;

/**
 * Suspend functions; isEligibleFor takes an id and completes with a Boolean.
 */
public interface OffersRepository {
   Object fetchOffers(Continuation<? super List<BannerNotification>> continuation);

   Object fetchRewards(Continuation<? super InterstitialNotification> continuation);

   Object isEligibleFor(String id, Continuation<? super Boolean> continuation);
}
