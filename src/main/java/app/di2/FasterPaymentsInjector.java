package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.TechIssueFragment;

/**
 * Injects members into TechIssueFragment; Builder is the factory that creates this injector.
 */
public interface FasterPaymentsInjector extends AndroidInjector<TechIssueFragment> {
    interface Builder extends AndroidInjector.Factory<TechIssueFragment>{}
}
