/*
 * Wraps one ConditionDataEntry as data, created with the object so getData starts non-null.
 */
package com.ixrenex.shopping.Entry;

public class ConditionEntry extends CoreEntry {
    ConditionDataEntry data = new ConditionDataEntry();

    public ConditionDataEntry getData() {
        return data;
    }

    public void setData(ConditionDataEntry data) {
        this.data = data;
    }
}
