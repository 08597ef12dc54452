package uk.co.alviro.android.dataclasses;

/**
 * Single widgets that can be shown, one constant per kind.
 */
public enum SingleWidget {
  StatementPreferences,
  DirectDebit,
  Email,
  PhoneNumber,
  CardActivation
}
