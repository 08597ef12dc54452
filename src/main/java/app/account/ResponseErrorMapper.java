/*
 * Turns an APIResponse into an Exception through its single method.
 */
package app.account;

import uk.co.alviro.android.dataclasses.APIResponse;

public interface ResponseErrorMapper {

    Exception toException(APIResponse apiResponse);

}
