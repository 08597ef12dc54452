/*
 * Overrides PlatformDefaults so defaultRandom hands out a new ThreadLocalRandomSource on each
 * call.
 */
package app.random;

import internal.PlatformDefaults;

import kotlin.random.Random;

import random.ThreadLocalRandomSource;

public class RandomProvider extends PlatformDefaults {
    @Override
    public Random defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
