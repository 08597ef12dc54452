package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.faster_payments.fragments.FPTechIssueFragment;

/**
 * Injects members into FPTechIssueFragment; Builder is the factory that creates this injector.
 */
public interface FasterPaymentsInjector extends AndroidInjector<FPTechIssueFragment> {
    interface Builder extends AndroidInjector.Factory<FPTechIssueFragment>{}
}
