/*
 * A store entry with a name, a store_id and a branchId, all held as text that starts empty, so
 * each getter returns empty text until a setter changes it.
 */
package com.ixrenex.shopping.Entry;

public class DistrictStoresData {

    private String name = "";
    private String store_id = "";
    private String branchId = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }
}
