/*
 * Pairs a name with a regionId typed as Number, so readers choose the numeric conversion; both
 * start null.
 */
package com.ixrenex.shopping.Entry;

public class ProvinceData extends CoreEntry{
    private String name;
    private Number regionId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Number getRegionId() {
        return regionId;
    }

    public void setRegionId(Number regionId) {
        this.regionId = regionId;
    }

}
