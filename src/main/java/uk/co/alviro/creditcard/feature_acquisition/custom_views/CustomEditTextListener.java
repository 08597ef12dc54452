/*
 * Callback handed the CustomEditText whose text has changed.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views;

public interface CustomEditTextListener {
    void onCustomTextChanged(CustomEditText customEditText);
}
