/*
 * Immutable value holding four boolean opt-in flags, one per channel: push, email, sms and inbox.
 * Equality, hash and text all use the four flags. Changed copies come from copy, or from
 * copyWithDefaults, which keeps a flag from the source when its mask bit is set.
 */
package account;

public final class MarketingPreference {

  public MarketingPreference(boolean push, boolean email, boolean sms, boolean inbox) {
    super();
    this.push = push;
    this.email = email;
    this.sms = sms;
    this.inbox = inbox;
  }

  public final boolean isEmail() {
    return email;
  }

  public final boolean isInbox() {
    return inbox;
  }

  public final boolean isPush() {
    return push;
  }

  public final boolean isSms() {
    return sms;
  }

  private final boolean push;

  private final boolean email;

  private final boolean sms;

  private final boolean inbox;

  public final MarketingPreference copy(boolean push, boolean email, boolean sms, boolean inbox) {
    return new MarketingPreference(push, email, sms, inbox);
  }

  /**
   * Each set mask bit replaces the passed flag with the source's flag: bit 1 is push, 2 is email,
   * 4 is sms and 8 is inbox. For example, mask 5 keeps push and sms from the source and takes
   * email and inbox from the arguments, while mask 0 uses only the arguments.
   */
  public static MarketingPreference copyWithDefaults(MarketingPreference marketingPreference,
      boolean push, boolean email, boolean sms, boolean inbox, int mask, Object defVar) {
    if ((mask & 1) != 0) {
      push = marketingPreference.push;
    }
    if ((mask & 2) != 0) {
      email = marketingPreference.email;
    }
    if ((mask & 4) != 0) {
      sms = marketingPreference.sms;
    }
    if ((mask & 8) != 0) {
      inbox = marketingPreference.inbox;
    }
    return marketingPreference.copy(push, email, sms, inbox);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof MarketingPreference)) return false;

    MarketingPreference rhs = (MarketingPreference)other;
    if (push != rhs.push) return false;
    if (email != rhs.email) return false;
    if (sms != rhs.sms) return false;
    if (inbox != rhs.inbox) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the flags in push, email, sms, inbox order with multiplier 31, so all four true gives
    // ((1*31+1)*31+1)*31+1 = 30784.
    int result = push ? 1 : 0;
    result = result * 31 + (email ? 1 : 0);
    result = result * 31 + (sms ? 1 : 0);
    result = result * 31 + (inbox ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MarketingPreference(push=" + push + ", email=" + email + ", sms=" + sms + ", inbox=" + inbox + ')';
  }
}
