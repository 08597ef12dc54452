/*
 * Single-method factory that builds an Intent from the Context it is given.
 */
package uk.co.alviro.creditcard.core.utils;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory {
    Intent createIntent(Context context);
}
