/*
 * Contract for welcome-flow data: reading welcome progress and the welcome portal status flag,
 * updating email, phone number and that status, and saving a single widget. updateEmail, like
 * saveWidget, completes with a Boolean, and getWelcomePortalStatus also completes with a Boolean
 * flag.
 */
package uk.co.alviro.creditcard.core.repo;

import account.WelcomeProgress;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.SingleWidget;

/**
 * Suspend functions; updatePhoneNumber and updateWelcomePortalStatus complete with Unit, and saveWidget with a
 * Boolean.
 */
public interface WidgetRepository {
   Object getWelcomeProgress(Continuation<? super WelcomeProgress> continuation);

   Object updateEmail(String email, Continuation<? super Boolean> continuation);

   Object getWelcomePortalStatus(Continuation<? super Boolean> continuation);

   Object updatePhoneNumber(String phone, Continuation<? super Unit> continuation);

   Object saveWidget(SingleWidget widget, Continuation<? super Boolean> continuation);

   Object updateWelcomePortalStatus(boolean status, Continuation<? super Unit> continuation);
}
