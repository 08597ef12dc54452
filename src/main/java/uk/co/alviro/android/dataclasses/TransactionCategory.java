/*
 * Categories a transaction can fall under, mapped from JSON names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

/**
 * Transaction category types
 *
 */
public enum TransactionCategory {
    @Json(name = "credit")
    CREDIT,
    @Json(name = "fee")
    FEE,
    /**
     * JSON uses singular "transaction" for the plural constant.
     */
    @Json(name = "transaction")
    TRANSACTIONS,
    @Json(name = "pending")
    PENDING,
    @Json(name = "memo")
    MEMO
}
