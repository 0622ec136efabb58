/*
 * FacebookException subtype that keeps the FacebookRequestError behind a failure alongside its
 * message. toString reports that error's HTTP code, Facebook code, type and message rather than
 * the exception's own message.
 */
package app.facebook.error;

public class FacebookServiceException
        extends FacebookException {
    public static final long serialVersionUID = 1;
    /**
     * Public and final so callers read the error fields directly; toString dereferences it, so it
     * must not be null.
     */
    public final FacebookRequestError requestError;

    public FacebookServiceException(FacebookRequestError requestError, String message) {
        super(message);
        this.requestError = requestError;
    }

    @Override
    public final String toString() {
        return "{FacebookServiceException: "
                + "httpResponseCode: " + this.requestError.httpResponseCode
                + ", facebookErrorCode: " + this.requestError.facebookErrorCode
                + ", facebookErrorType: " + this.requestError.facebookErrorType
                + ", message: " + this.requestError.getErrorMessage()
                + "}";
    }
}
