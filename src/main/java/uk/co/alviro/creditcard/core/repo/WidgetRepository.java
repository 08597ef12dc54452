package uk.co.alviro.creditcard.core.repo;

import account.WelcomeProgress;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.SingleWidget;

/**
 * Suspend functions; removeWidget and setWidgetVisible complete with Unit, and saveWidget with a
 * Boolean.
 */
public interface WidgetRepository {
   Object fetchWidgetConfig(Continuation<? super WelcomeProgress> continuation);

   Object hasWidget(String widgetId, Continuation<? super Boolean> continuation);

   Object isWidgetEnabled(Continuation<? super Boolean> continuation);

   Object removeWidget(String widgetId, Continuation<? super Unit> continuation);

   Object saveWidget(SingleWidget widget, Continuation<? super Boolean> continuation);

   Object setWidgetVisible(boolean visible, Continuation<? super Unit> continuation);
}
