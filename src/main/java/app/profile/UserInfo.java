package app.profile;

/**
 * A user's profile with the e-mail address a notification can show.
 */
public class UserInfo extends UserProfile {
    private final String email;

    public UserInfo(String firstName, String lastName, String email) {
        super(firstName, lastName);
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
