package uk.co.alviro.creditcard.psd2_spend_auth;

public final class JaltaRixLayoutIds {
  public static final int LAYOUT = 2131558448;

  /**
   * Used as a key in DataBinderMapperImpl, so it must be the id of the layout bound to
   * JaltaRixBindingImpl.
   */
  public static final int fragmentPsd2Decide = 2131558655;

  /**
   * Used as a key in DataBinderMapperImpl for the JaltaRixDetailsBindingImpl layout.
   */
  public static final int fragmentPsd2TransactionVerificationOutcome = 2131558656;
}
