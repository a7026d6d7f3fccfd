/*
 * Response entry that adds one UserInfo payload, read and replaced through plain accessors.
 */
package com.ixrenex.shopping.Entry.Register;

import com.ixrenex.shopping.Entry.CoreEntry;

public class RegisterEntry extends CoreEntry {
    UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
