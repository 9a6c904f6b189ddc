/*
 * Mutable pair of an integer position and a text string. Both are set in the constructor and can
 * be changed later through setters.
 */
package com.sollemex.lottothai.info;

public class AddListTextInfo {
/**
 * Holds an int despite its prefix; getPosition and setPosition read and write it.
 */
int strPosition;
String strText;

    public AddListTextInfo(int strPosition, String strText) {
        this.strPosition = strPosition;
        this.strText = strText;
    }

    public String getText() {
        return strText;
    }

    public void setText(String strText) {
        this.strText = strText;
    }

    public int getPosition() {
        return strPosition;
    }

    public void setPosition(int strPosition) {
        this.strPosition = strPosition;
    }
}
