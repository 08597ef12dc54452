package uk.co.alviro.creditcard.psd2_spend_auth;

import com.fd.accessplusecs.aqua.R;

public final class JaltaRixLayoutIds {
  public static final int LAYOUT = R.layout.jalta_rix_layout_ids_layout;

  /**
   * Used as a key in DataBinderMapperImpl, so it must be the id of the layout bound to
   * JaltaRixBindingImpl.
   */
  public static final int fragmentPsd2Decide = R.layout.fragment_psd2_decide;

  /**
   * Used as a key in DataBinderMapperImpl for the JaltaRixDetailsBindingImpl layout.
   */
  public static final int fragmentPsd2TransactionVerificationOutcome = R.layout.fragment_psd2_transaction_verification_outcome;
}
