/*
 * Exposes one id from the app's R class under the name CONTAINER.
 */
package uk.co.alviro.creditcard.psd2_spend_auth;

import com.fd.accessplusecs.aqua.R;

public final class JaltaRixIdResources {
  public static final int CONTAINER = R.id.jalta_rix_id_resources_container;
}
