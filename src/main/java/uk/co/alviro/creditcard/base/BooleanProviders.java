package uk.co.alviro.creditcard.base;

/**
 * Creates a ConsumableEvent holding a boolean value.
 **/
public final class BooleanProviders {

    /**
     * Each call wraps the value in a new ConsumableEvent instance.
     */
    public static final ConsumableEvent<Boolean> provideBoolean(boolean value) {
        return new ConsumableEvent<>(value);
    }
}
