package app.profile;

/**
 * A change of the user's profile as it is posted to the event bus.
 */
public class UserInfoUpdate {
    public String firstName;
    public String lastName;
    public String nickname;
    public String avatarUrl;
    public String email;
    public String phoneNumber;
}
