/*
 * Two static guards that throw at once: a null reference raises NullPointerException carrying
 * String.valueOf(name), and a false condition raises IllegalArgumentException.
 */
package util;

/**
 * Argument checks that fail fast.
 */
public final class Checks {

    public static <T> T checkNotNull(T reference, Object name) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(name));
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
