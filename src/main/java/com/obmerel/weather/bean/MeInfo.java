/*
 * Groups a name with a list of MeItem entries. The no-argument constructor leaves both null, while
 * the two-argument one stores the given references.
 */
package com.obmerel.weather.bean;

import java.util.ArrayList;

public class MeInfo {
    String name;
    ArrayList<MeItem> items;

    public MeInfo() {
    }

    public ArrayList<MeItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public void setItems(ArrayList<MeItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MeInfo(String name, ArrayList<MeItem> items) {
        this.name = name;
        this.items = items;
    }
}
