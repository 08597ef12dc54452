/*
 * Holds one dimension resource id, copied from the app's R class when this class loads.
 */
package uk.co.alviro.creditcard.bip;

import com.fd.accessplusecs.aqua.R;

public final class DimensionResourceIds {
  public static final int dimenResId;

  static {
    dimenResId = R.dimen.dimension_resource_ids_dimen_res_id;
  }
}
