/*
 * One inbox message: id, title, description and imageL as text starting empty. The id has a setter
 * but no getter, and imageL has a getter but no setter.
 */
package com.ixrenex.shopping.Entry;

public class InboxMsg {

    private String id = "";
    private String title = "";
    private String description = "";
    private String imageL = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageL() {
        return imageL;
    }
}
