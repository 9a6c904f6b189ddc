/*
 * Holds a number, a name, two counts, a percentage and a list of detail strings. All fields are
 * public and mutable.
 */
package com.sollemex.lottothai.info;

import java.util.ArrayList;

public class TheProfessorInfo {
    public String strNumber,strName ;
    public int numberAll,numberTrue;
    /**
     * Stored exactly as passed; the constructor does not compute it from numberTrue and numberAll,
     * so the three values can disagree.
     */
    public double percent;
    /**
     * Kept by reference and has no getter, so callers use the public field.
     */
    public ArrayList<String> listDetails;

    public TheProfessorInfo(String strNumber, String strName, int numberAll,int numberTrue,double percent, ArrayList<String> listDetails) {
        this.strNumber = strNumber;
        this.strName = strName;
        this.numberAll = numberAll;
        this.numberTrue = numberTrue;
        this.percent = percent;
        this.listDetails = listDetails ;
    }

    public String getStrName() {
        return strName;
    }

    public double getPercent() {
        return percent;
    }

    public int getNumberAll() {
        return numberAll;
    }

    public int getNumberTrue() {
        return numberTrue;
    }
}
