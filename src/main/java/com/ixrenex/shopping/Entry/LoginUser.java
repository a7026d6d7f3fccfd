/*
 * A sign-in reply: the CoreEntry status fields plus the member as UserInfo, null until set.
 */
package com.ixrenex.shopping.Entry;

import com.ixrenex.shopping.Entry.Register.UserInfo;

public class LoginUser extends CoreEntry {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
