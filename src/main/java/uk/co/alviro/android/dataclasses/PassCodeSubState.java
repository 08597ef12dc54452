/*
 * Reason a passcode was refused, as named in JSON.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum PassCodeSubState {
  @Json(name = "passcodeDateOfBirth")
  PASSCODE_DOB,

  @Json(name = "passcodeRepeatedDigits")
  PASSCODE_REPEATED_DIGITS,

  @Json(name = "passcodeSequentialDigits")
  PASSCODE_SEQUENTIAL_DIGITS,
  
  /**
   * An empty JSON string deserialises to this constant.
   */
  @Json(name = "")
  EMPTY

}
