/*
 * One choice in a time picker: name, day, dateFormated and type as text starting empty, and an int
 * index starting at 0. Every field has a getter and a setter, so an entry never given an index
 * reads 0.
 */
package com.ixrenex.shopping.Entry;

public class TimePickupEntry {

    private String name = "";
    private String day = "";
    private String dateFormated = "";
    private String type = "";
    private int index;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDateFormated() {
        return dateFormated;
    }

    public void setDateFormated(String dateFormated) {
        this.dateFormated = dateFormated;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
