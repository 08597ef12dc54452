/*
 * Declares a Dagger Android injector interface for BoardingDeclinedDocsRequiredFragment; the
 * nested Builder inherits create from AndroidInjector.Factory and adds nothing.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingDeclinedDocsRequiredFragment;

public interface BoardingDeclinedDocsRequiredFragmentSubcomponent extends AndroidInjector<BoardingDeclinedDocsRequiredFragment> {

  interface Builder extends AndroidInjector.Factory<BoardingDeclinedDocsRequiredFragment> {

  }
}
