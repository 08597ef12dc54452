package com.evdedex.infra.callbacks;

import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;

/**
 * The app's logout callback under the name the messaging UI uses; the same contract.
 */
public interface LogoutEvdeDexCallBack extends LogoutEvdeDexCallback {
}
