/*
 * Routes Android lifecycle events to an AppLifecycleObserver. ON_CREATE, ON_START, ON_PAUSE and
 * ON_STOP each call one matching receiver method, and any other event does nothing. When a
 * MethodCallsLogger is passed, a call goes ahead only if the logger approves that method name with
 * mask 1. With a null logger, every matching call runs.
 */
package uk.co.alviro.creditcard.app.ui;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final  AppLifecycleObserver mReceiver;
    
    AppLifecycleObserver_LifecycleAdapter( AppLifecycleObserver receiver) {
        mReceiver = receiver;
    }
    
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for the ON_ANY pass return at once, because no receiver method is bound to
        // ON_ANY.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onAppCreated$app_aquaProdReleaseFD", 1)) {
                mReceiver.onAppCreated$app_aquaProdReleaseFD();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppStarted$app_aquaProdReleaseFD", 1)) {
                mReceiver.onAppStarted$app_aquaProdReleaseFD();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onAppPaused$app_aquaProdReleaseFD", 1)) {
                mReceiver.onAppPaused$app_aquaProdReleaseFD();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onAppStopped$app_aquaProdReleaseFD", 1)) {
                mReceiver.onAppStopped$app_aquaProdReleaseFD();
            }
            return;
        }
    }
}
