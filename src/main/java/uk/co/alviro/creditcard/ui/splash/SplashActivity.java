/*
 * Concrete splash activity that adds nothing, inheriting all behaviour from BaseSplashActivity.
 */
package uk.co.alviro.creditcard.ui.splash;

public final class SplashActivity extends BaseSplashActivity {


}
