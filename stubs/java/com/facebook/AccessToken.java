// Stand-in for the Facebook SDK's com.facebook.AccessToken: the sign-in service is not available
// here, so nobody is ever signed in.
package com.facebook;

public final class AccessToken {

    private AccessToken() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
