/*
 * Bundles the HTTP status and error details of one failed request into final fields, set once in
 * the constructor. getErrorMessage hands back the message exactly as it was passed in.
 */
package app.facebook.error;

/**
 * The codes, type and message of a failed request.
 */
public class FacebookRequestError {
    public final int httpResponseCode;
    public final int facebookErrorCode;
    public final String facebookErrorType;
    public final String errorMessage;

    public FacebookRequestError(int httpResponseCode, int facebookErrorCode, String facebookErrorType, String errorMessage) {
        this.httpResponseCode = httpResponseCode;
        this.facebookErrorCode = facebookErrorCode;
        this.facebookErrorType = facebookErrorType;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
