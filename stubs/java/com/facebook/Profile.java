// Stand-in for the Facebook SDK's com.facebook.Profile: nobody is signed in, so there is no
// current profile.
package com.facebook;

public final class Profile {

    private final String firstName;
    private final String lastName;

    private Profile(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
