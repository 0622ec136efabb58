/*
 * FacebookException subtype that only carries a message, handed unchanged to the parent
 * constructor.
 */
package app.facebook.error;

public class FacebookMessageException extends FacebookException {
    public static final long serialVersionUID = 1;

    public FacebookMessageException(String message) {
        super(message);
    }
}
