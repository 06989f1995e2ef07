// Stand-in for the Facebook SDK's error type (com.facebook.FacebookException): the error a
// FacebookCallback receives, here the one saying that sign-in is not available.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
