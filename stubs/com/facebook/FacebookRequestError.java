// Stand-in for the Facebook SDK's graph error: the stand-in GraphRequest never fails, so none is made.
package com.facebook;

public final class FacebookRequestError {
    private FacebookRequestError() {
    }
}
