/*
 * Immutable result of device creation carrying one success flag; generateAdapter has Moshi codegen
 * build its JSON adapter.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateDeviceData {
    private final boolean isSuccessful;

    public CreateDeviceData(boolean isSuccessful) {
      this.isSuccessful = isSuccessful;
    }

    public final boolean isSuccessful() {
        return this.isSuccessful;
    }
}
