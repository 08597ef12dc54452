/*
 * Empty marker interface; BaseActivityInjector stores an instance in BaseActivity's viewBinder
 * field.
 */
package uk.co.alviro.creditcard.core.ui.base;

public interface ActivityComponent {
}
