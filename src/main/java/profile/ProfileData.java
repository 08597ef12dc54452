/*
 * Holds the five profile fields as final values set once in the constructor. There are no setters,
 * so a changed profile needs a new instance. The constructor stores its values without checks, so
 * any field may be null.
 */
package profile;

/**
 * The consumer's profile as the host app last published it for a brand.
 */
public class ProfileData {
    private final String firstName;
    private final String lastName;
    private final String phone;
    private final String email;
    private final String country;

    public ProfileData(String firstName, String lastName, String phone, String email, String country) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
        this.country = country;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCountry() {
        return country;
    }
}
