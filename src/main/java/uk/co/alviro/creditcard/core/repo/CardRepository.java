package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.ActiveCardListData;
import uk.co.alviro.android.dataclasses.CardActivationRequest;
import uk.co.alviro.android.dataclasses.CardActivationResponse;
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest;
import uk.co.alviro.android.dataclasses.CardNumbersDataList;

/**
 * Suspend functions; freezeCard and unfreezeCard share CardFreezeUnfreezeRequest and both complete
 * with a Boolean.
 */
public interface CardRepository {
   Object activateCard(CardActivationRequest request, Continuation<? super CardActivationResponse> continuation);

   /**
    * Only fetchActiveCards takes a forceRefresh flag.
    */
   Object fetchActiveCards(boolean forceRefresh, Continuation<? super ActiveCardListData> continuation);

   Object fetchCardNumbers(Continuation<? super CardNumbersDataList> continuation);

   Object freezeCard(CardFreezeUnfreezeRequest request, Continuation<? super Boolean> continuation);

   Object unfreezeCard(CardFreezeUnfreezeRequest request, Continuation<? super Boolean> continuation);
}
