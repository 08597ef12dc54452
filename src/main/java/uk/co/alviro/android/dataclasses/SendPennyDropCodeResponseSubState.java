/*
 * Detail on a penny-drop send result, mapped from JSON names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum SendPennyDropCodeResponseSubState {

    /**
     * An empty JSON string deserialises to this constant.
     */
    @Json(name = "")
    EMPTY,
    @Json(name = "invalidBankAccount")
    INVALID_BANK_ACCOUNT,

    @Json(name = "invalidBankDetails")
    INVALID_BANK_DETAILS,

    @Json(name = "noChangeYet")
    NO_CHANGE_YET,

    @Json(name = "noChange")
    NO_CHANGE,

    @Json(name = "noMoreAccounts")
    NO_MORE_ACCOUNTS,

    @Json(name = "noMoreCodes")
    NO_MORE_CODES

}
