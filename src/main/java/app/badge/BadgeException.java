/*
 * A checked exception for badge failures, built from a message alone or from a message that wraps
 * a causing exception.
 */
package app.badge;

public class BadgeException extends Exception {

    public BadgeException(String message) {
        super(message);
    }

    public BadgeException(String message, Exception e) {
        super(message, e);
    }
}
