/*
 * Result of a request to save a card, mapped from JSON names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum SaveCardResult {

    @Json(name="cardSaved")
    CARD_SAVED,

    /**
     * The JSON names here use their own casing, so they must match the payload exactly as written.
     */
    @Json(name="cardnotSaved")
    CARD_NOT_SAVED,

    @Json(name="duplicateCard")
    DUPLICATE_CARD,

    @Json(name="cardSavenotRequested")
    CARD_SAVE_NOT_REQUESTED

}
