/*
 * Process-wide entry point for the messaging UI that forwards each call to one lazily created
 * MessagingUiImpl. getInstance creates the single facade under a class lock, and init and
 * initForLogout create the impl if it is absent before delegating to it. openFragment,
 * loadConversation and startConversation use impl directly, so one of the two init methods must
 * run first or these calls throw NullPointerException.
 */
package messaging.ui.wrapper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.ConversationViewParams;

import auth.AuthParams;

import config.LogoutConfig;

public class MessagingUiFacade {
    protected static MessagingUiFacade instance;
    protected MessagingUiImpl impl;

    protected MessagingUiFacade() {
    }

    /**
     * Checks instance again inside the lock so that two threads racing past the first check still
     * create only one facade.
     */
    public static MessagingUiFacade getInstance() {
        if (instance == null) {
            synchronized (MessagingUiFacade.class) {
                if (instance == null) {
                    instance = new MessagingUiFacade();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the impl once; later init calls reuse it rather than replacing it.
     */
    private void ensureImpl() {
        if (this.impl == null) {
            this.impl = new MessagingUiImpl();
        }
    }

    public Fragment openFragment(String str, AuthParams authParams, ConversationViewParams viewParams) {
        return this.impl.createFragment(str, authParams, viewParams);
    }

    public MessagingUiImpl getImpl() {
        return this.impl;
    }

    public synchronized void init(Context context, ConversationConfig conversationConfig) {
        ensureImpl();
        this.impl.initialize(context, conversationConfig);
    }

    /**
     * Returns false while impl is still null, before any init call, instead of throwing.
     */
    public boolean isInitialized() {
        MessagingUiImpl messagingUiImpl = this.impl;
        return messagingUiImpl != null && messagingUiImpl.isInitialized();
    }

    public void initForLogout(Context context, ConversationConfig conversationConfig, boolean clear_data, PushUnregisterType pushUnregisterType, LogoutConfig logoutDelegate) {
        ensureImpl();
        this.impl.initForLogout(context, conversationConfig, clear_data, pushUnregisterType, logoutDelegate);
    }

    public void loadConversation(String brandId) {
        this.impl.loadConversation(brandId);
    }

    public boolean startConversation(Activity activity, String brandId, AuthParams authParams, ConversationViewParams viewParams) {
        return this.impl.startConversationActivity(activity, brandId, authParams, viewParams);
    }
}
