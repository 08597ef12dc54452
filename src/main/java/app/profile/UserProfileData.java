package app.profile;

import com.evdedex.api.response.model.UserProfile.UserType;
import com.evdedex.api.response.model.UserProfile.ExtraData;

/**
 * A profile as it is sent to the server: who it belongs to, how to reach them and its extra data.
 */
public class UserProfileData extends UserProfile {
    private final UserType userType;
    private String mobileNumber;
    private ExtraData extraData;

    public UserProfileData(String firstName, String lastName, UserType userType) {
        super(firstName, lastName);
        this.userType = userType;
    }




    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
