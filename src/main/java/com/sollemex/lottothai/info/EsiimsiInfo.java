/*
 * Immutable record of five strings. All are set once in the constructor and exposed only through
 * getters, so an instance cannot change after it is created.
 */
package com.sollemex.lottothai.info;

public class EsiimsiInfo {
    String temple_id;
    String name;
    String description;
    /**
     * Kept as a String like the other fields, so any numeric use needs parsing by the caller.
     */
    String img_number;
    String number;

    public EsiimsiInfo(String temple_id, String name, String description, String img_number, String number) {
        this.temple_id = temple_id;
        this.name = name;
        this.description = description;
        this.img_number = img_number;
        this.number = number;
    }

    public String getTemple_id() {
        return temple_id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImg_number() {
        return img_number;
    }

    public String getNumber() {
        return number;
    }
}
