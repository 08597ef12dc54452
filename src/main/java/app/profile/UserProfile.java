/*
 * Holds a profile's fields for subclasses to fill. The constructor takes only the names; the other
 * protected fields stay null unless a subclass sets them, as the sending profile does for userId,
 * nickname, avatar and phone.
 */
package app.profile;

/**
 * A user's profile as the messaging server keeps it, stamped with the session that set it.
 */
public class UserProfile {
    protected String firstName;
    protected String lastName;
    protected String nickname;
    protected String avatarUrl;
    protected String phoneNumber;
    protected String userId;
    /**
     * Null until setSessionId is called, since no constructor takes it.
     */
    protected String sessionId;

    public UserProfile(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
