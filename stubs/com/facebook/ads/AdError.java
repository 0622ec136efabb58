// Stand-in for the Audience Network SDK's AdError: a code and a message.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
