package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.widgets.MyCardMini;

/**
 * Injector for MyCardMini; Builder creates one for a given fragment.
 */
public interface WidgetSubcomponent extends AndroidInjector<MyCardMini> {
  interface Builder extends AndroidInjector.Factory<MyCardMini> {
  }
}
