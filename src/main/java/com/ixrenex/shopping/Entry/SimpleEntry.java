/*
 * A named region entry: a name and a regionId as text starting empty, alongside the CoreEntry
 * reply fields it inherits.
 */
package com.ixrenex.shopping.Entry;

public class SimpleEntry extends CoreEntry {

    private String name = "";
    private String regionId = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
