// Stand-in for the Facebook SDK's com.facebook.login.LoginResult: never produced, since no
// sign-in succeeds here.
package com.facebook.login;

public class LoginResult {

    private LoginResult() {
    }
}
