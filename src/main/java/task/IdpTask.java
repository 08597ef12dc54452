/*
 * Authenticates the brand's consumer against an identity endpoint and stores the consumer id that
 * results. When a consumer already exists and the auth type is SIGN_UP or a sign-up is pending,
 * execute clears that consumer and completes without a request. Otherwise it resolves the endpoint
 * URL and calls authenticate. On success or a consumer change it stores the id, broadcasts it on
 * the consumer-id action and completes, which resets the account session.
 */
package task;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.infra.Infra;
import com.evdedex.infra.auth.LPAuthenticationType;
import com.evdedex.infra.utils.EStatementBindingBase;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.controller.AccountsController;

import auth.AuthParams;
import data.MessagingStore;
import data.ProfileStatistics;
import autherrors.AuthError;
import listeners.ConsumerListener;
import logging.SchedulerLogger;
import messaging.FirstInterstitialBinding;
import models.Consumer;
import preferences.SettingsStore;

import java.util.List;

/**
 * IdpTask's mission is to get consumer id.
 */
public class IdpTask extends CallbackTask {

    private String authToken;
    private AccountsController accountController;
    private final MessagingStore store;

    public IdpTask(AccountsController accountController, MessagingStore store, String authToken) {
        this.authToken = authToken;
        this.accountController = accountController;
        this.store = store;
    }

    /**
     * Resolution order: the account's "idp" config value, then the "idp" string stored under the
     * brand in SettingsStore, then "asyncMessagingEnt" with its first "msg" replaced by "idp". For
     * example, "abc-msg" becomes "abc-idp"; only the first match changes.
     */
    private String resolveIdpUrl() {

        String idpUrl = accountController.getConfigValue(brandId, "idp");
        if (TextUtils.isEmpty(idpUrl)) {
            idpUrl = SettingsStore.getInstance().getStringValue("idp", brandId, null);
        }

        if (TextUtils.isEmpty(idpUrl)) {
            String asyncMessagingEnt = accountController.getConfigValue(brandId, "asyncMessagingEnt");
            idpUrl = asyncMessagingEnt.replaceFirst("msg", "idp");
        }

        return idpUrl;
    }

    /**
     * Resets the account session before the completion statistic and the success callback. Both
     * the sign-up skip path and the authentication paths use it.
     */
    private void markCompleted() {
        accountController.getAccountSession(brandId).resetSession();
        ProfileStatistics.onIdpCompleted();

        callback.onSuccess();
    }


    /**
     * The consumer id is known now: whoever waits for it (a push registration) is told, as
     * ConsumerUserRequest tells them.
     */
    private void announceConsumer() {
        Bundle extras = new Bundle();
        extras.putString("BRAND_ID_EXTRA", brandId);
        EStatementBindingBase.sendBroadcast("BROADCAST_CONSUMER_ID_ACTION", extras);
    }

    /**
     * Persists the old and new consumer ids together for the brand.
     */
    private void saveConsumerIdentity(Consumer oldConsumer, Consumer newConsumer) {
        String oldConsumerId = oldConsumer.getId();
        String newConsumerId = newConsumer.getId();

        FirstInterstitialBinding.getInstance().getPersistence().saveConsumer(brandId, oldConsumerId, newConsumerId);
    }

    @Override
    public void execute() {

        SchedulerLogger.INSTANCE.debug("IdpTask", "Running IDP task...");
        ProfileStatistics.onIdpStarted();

        AuthParams authParams = accountController.getAuthParams(brandId);
        Infra infra = Infra.instance;

        // Skipping needs an existing consumer and, in addition, either a SIGN_UP auth type or a
        // pending sign-up in persistence.
        if (infra.getConsumerManager().getConsumer() != null &&
                (authParams.getAuthType() == LPAuthenticationType.SIGN_UP ||
                FirstInterstitialBinding.getInstance().getPersistence().isSignUpPending())) {

            // The consumer is cleared before completion, so none remains when the task reports
            // success.
            infra.getConsumerManager().clearConsumer();
            markCompleted();
            SchedulerLogger.INSTANCE.debug("IdpTask", "Not send Idp request -> mark IdpTask completed");
            return;
        }

        final List<String> domains = accountController.getDomains(brandId);
        final String accountId = accountController.getAccountSession(brandId).getAccountId();

        final String resolveIdpUrl = resolveIdpUrl();

        infra.getConsumerManager().authenticate(
                authParams,
                resolveIdpUrl,
                authToken,
                domains,
                accountId,
                new ConsumerListener() {
                    @Override
                    public void onAuthSuccess(Consumer consumer) {
                        SchedulerLogger.INSTANCE.debug("IdpTask", "onAuthSuccess: Consumer: " + SchedulerLogger.INSTANCE.maskSensitive(consumer));
                        // The id is stored before the broadcast and completion, so it is already
                        // set when listeners are told.
                        store.setConsumerId(brandId, consumer.getId());
                        announceConsumer();
                        markCompleted();
                    }

                    @Override
                    public void onAuthFailed(AuthError error) {
                        // Only a non-null error reports failure, passing its message and code
                        // under the IDP task type.
                        if (error != null) {
                            SchedulerLogger.INSTANCE.debug("IdpTask", "onAuthFailed: error: " + error.toString());
                            callback.onError(TaskType.IDP, LpError.IDP, error.getMessage(), error.getCode());
                        }
                    }

                    @Override
                    public void onConsumerChanged(Consumer oldConsumer, Consumer newConsumer) {
                        // Saves the old and new ids first, then takes the same steps as
                        // onAuthSuccess with the new consumer.
                        saveConsumerIdentity(oldConsumer, newConsumer);
                        store.setConsumerId(brandId, newConsumer.getId());
                        announceConsumer();
                        markCompleted();
                    }
                });
    }

    @Override
    public String getTaskName() {
        return "IdpTask";
    }
}
