/*
 * Sends the consumer's profile to the server once the consumer is ready. execute() hands
 * setUserProfile() to ConsumerReadyCommand as its continuation, so the profile is built and sent
 * only when that command calls back. The request combines three things: the stored consumer id for
 * the brand, the name, avatar, nickname and phone fields of the given profile, and the brand's
 * connection URL. It goes out through the shared SocketManager.
 */
package app.commands;

import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.errors.ErrorCode;

import app.profile.ConsumerReadyCommand;
import app.profile.UserProfileDto;
import app.profile.UserProfileData;

import conversation.request.SetUsersProfileRequest;

import logging.SchedulerLogger;

import messaging.MessagingController;

import socket.SocketManager;

/**
 * Event type to notify AMS about the user profile.
 */
public class SendSetUserProfileCommand implements com.evdedex.infra.Command {

    private static final String TAG = "SendSetUserProfileCommand";

    private String brandId;
    private UserProfileDto userProfile;
    private final MessagingController context;

    public SendSetUserProfileCommand(MessagingController context, String brandId, UserProfileDto userProfile) {
        this.context = context;
        this.brandId = brandId;
        this.userProfile = userProfile;
    }

    @Override
    public void execute() {
        SchedulerLogger.INSTANCE.info(TAG, "Running SetUserProfile request...");
        new ConsumerReadyCommand(context.conversationController, brandId, this::setUserProfile).execute();
    }

    private void setUserProfile(){
        // This check runs inside the continuation, not in execute(). With an empty brand id,
        // ConsumerReadyCommand still runs and only the send is skipped.
        if (TextUtils.isEmpty(brandId)) {
            SchedulerLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000E5, "execute: BrandId is empty. Cannot proceed with set user profile");
            return;
        }

        final String consumerId = context.sessionStore.getConsumerId(brandId);
        // The consumer id and profile pass through maskSensitive() before they are logged.
        SchedulerLogger.INSTANCE.debug(TAG, "Consumer id: " + SchedulerLogger.INSTANCE.maskSensitive(consumerId + "\n" + userProfile));
        UserProfileData consumerProfile = new UserProfileData(userProfile.getFirstName(),
                userProfile.getLastName(), UserProfile.UserType.CONSUMER);
        consumerProfile.setAvatarUrl(userProfile.getAvatarUrl());
        consumerProfile.setNickname(userProfile.getNickname());
        consumerProfile.setPhoneNumber(userProfile.getPhoneNumber());
        // Extra data is always sent as two empty strings.
        consumerProfile.setExtraData(new UserProfile.ExtraData("", ""));
        consumerProfile.setMobileNumber(userProfile.getPhoneNumber());
        consumerProfile.setUserId(consumerId);

        SetUsersProfileRequest setUserRequest = new SetUsersProfileRequest(context.sessionStore, context.accountsController.getConnectionUrl(brandId), brandId, consumerProfile);
        SocketManager.getInstance().send(setUserRequest);
    }
}
