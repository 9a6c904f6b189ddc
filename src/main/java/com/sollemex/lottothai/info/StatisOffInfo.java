/*
 * Immutable record holding a date, a name and three number strings. Each is stored as given in the
 * constructor and read back through its getter.
 */
package com.sollemex.lottothai.info;

public class StatisOffInfo {
    String st_suggest_date,st_suggest_name ;
    String st_top_second,st_bottom_second,st_top_third ;

    /**
     * The arguments follow field order: date, name, then top second, bottom second and top third.
     * All are String, so swapping two of the number strings still compiles.
     */
    public StatisOffInfo(String st_suggest_date, String st_suggest_name, String st_top_second,String st_bottom_second,String st_top_third) {
        this.st_suggest_date = st_suggest_date;
        this.st_suggest_name = st_suggest_name;
        this.st_top_second = st_top_second ;
        this.st_bottom_second = st_bottom_second ;
        this.st_top_third = st_top_third ;
    }

    public String getSt_suggest_date() {
        return st_suggest_date;
    }

    public String getSt_suggest_name() {
        return st_suggest_name;
    }

    public String getSt_top_second() {
        return st_top_second;
    }

    public String getSt_bottom_second() {
        return st_bottom_second;
    }

    public String getSt_top_third() {
        return st_top_third;
    }
}
