/*
 * Plain JUnit, without Robolectric. It checks that a service exception keeps the very request
 * error it was built with, and that its toString spells out that error's status, code, type and
 * message. It also checks that a message exception reports its message unchanged.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.facebook.error.FacebookMessageException;
import app.facebook.error.FacebookRequestError;
import app.facebook.error.FacebookServiceException;

public class FacebookErrorTest {

    @Test
    public void exceptionsCarryTheirErrorAndMessage() {
        FacebookRequestError error = new FacebookRequestError(400, 190, "OAuthException", "Token expired");
        FacebookServiceException service = new FacebookServiceException(error, "failed");
        assertSame(error, service.requestError);
        assertEquals("{FacebookServiceException: httpResponseCode: 400, facebookErrorCode: 190, "
                + "facebookErrorType: OAuthException, message: Token expired}", service.toString());
        assertEquals("no session", new FacebookMessageException("no session").getMessage());
    }
}
