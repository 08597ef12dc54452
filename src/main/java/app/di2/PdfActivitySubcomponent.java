/*
 * Declares the Dagger Android injector for PdfActivity, together with the factory type that
 * creates it.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.main.transactions_old.PdfActivity;

public interface PdfActivitySubcomponent extends AndroidInjector<PdfActivity> {
    interface PdfActivitySubcomponentBuilder extends AndroidInjector.Factory<PdfActivity> { }
}
