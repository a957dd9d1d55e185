/*
 * Validates that an int argument is not negative, throwing IllegalArgumentException with the
 * argument name otherwise.
 */
package com.megvii.meglive_sdk.volley.buffer;

/**
 * Argument checks.
 */
final class Args {

    private Args() {
    }

    /**
     * Throws IllegalArgumentException when value is negative; name says which argument it is.
     */
    static void check(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " may not be negative");
        }
    }
}
