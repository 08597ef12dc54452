package app.profile;

/**
 * Keeps user profiles in the SDK database once the server accepted them.
 */
public interface ProfileDbManager {
    void saveUserProfile(UserProfile userProfile);
}
