/*
 * Result of registering a passcode, mapped from JSON names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum PassCodeState {
  @Json(name = "registerSuccess")
  REGISTER_SUCCESS,
  @Json(name = "registerFailure")
  REGISTER_FAILURE
}
