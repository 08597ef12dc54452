package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.widgets.MyCardMiniFragment;

/**
 * Injector for MyCardMiniFragment; Builder creates one for a given fragment.
 */
public interface WidgetSubcomponent extends AndroidInjector<MyCardMiniFragment> {
  interface Builder extends AndroidInjector.Factory<MyCardMiniFragment> {
  }
}
