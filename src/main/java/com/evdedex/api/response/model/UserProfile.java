package com.evdedex.api.response.model;

/**
 * The messaging server's user profile types: who a profile belongs to, and the extra data pair a
 * profile carries.
 */
public class UserProfile {

    public enum UserType {
        CONSUMER
    }

    /** Extra data of a profile: a name and its value. */
    public static class ExtraData {
        public final String name;
        public final String value;

        public ExtraData(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
