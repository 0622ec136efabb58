/*
 * An unchecked exception that carries nothing but its message.
 */
package app.facebook.error;

public class FacebookException extends RuntimeException {
    public static final long serialVersionUID = 1;

    public FacebookException(String message) {
        super(message);
    }
}
