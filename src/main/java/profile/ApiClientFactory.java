package profile;

/**
 * The consumer profile a conversation is loaded with, as the event bus hands it on.
 */
public class ApiClientFactory {
    public String firstName;
    public String lastName;
    public String phone;
    public String email;
    public String country;
    public String brandId;
}
