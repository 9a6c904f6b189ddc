/*
 * Wraps a single date string, given at construction and returned unchanged by the only getter.
 */
package com.sollemex.lottothai.info;

public class OfficeDateInfo {
    String suggest_date ;

    public OfficeDateInfo(String suggest_date) {
        this.suggest_date = suggest_date;
    }

    public String getSuggest_date() {
        return suggest_date;
    }
}
