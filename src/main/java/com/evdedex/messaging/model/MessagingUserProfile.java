package com.evdedex.messaging.model;

import app.profile.UserProfile;

/**
 * A participant's profile as the users table keeps it; an agent's description holds the
 * employee id.
 */
public class MessagingUserProfile extends UserProfile {
    private String description;

    public MessagingUserProfile(String firstName, String lastName) {
        super(firstName, lastName);
    }

    public String getDescription() {
        return description;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
