/*
 * Immutable record of six strings for one suggestion: an id, a date, a name and three number
 * fields. All are passed to the constructor in declaration order and exposed only through getters.
 */
package com.sollemex.lottothai.info;

public class OfficeInfo {
    /**
     * Every value, including the id and the numbers, is a String. The class does no parsing or
     * validation, so null or empty input is stored as given.
     */
    String of_suggest_id,of_suggest_date,of_suggest_name,of_top_second,of_bottom_second,of_top_third;

    public OfficeInfo(String of_suggest_id, String of_suggest_date, String of_suggest_name, String of_top_second,
                      String of_bottom_second, String of_top_third) {
        this.of_suggest_id = of_suggest_id;
        this.of_suggest_date = of_suggest_date;
        this.of_suggest_name = of_suggest_name;
        this.of_top_second = of_top_second;
        this.of_bottom_second = of_bottom_second;
        this.of_top_third = of_top_third;
    }

    public String getOf_suggest_id() {
        return of_suggest_id;
    }

    public String getOf_suggest_date() {
        return of_suggest_date;
    }

    public String getOf_suggest_name() {
        return of_suggest_name;
    }

    public String getOf_top_second() {
        return of_top_second;
    }

    public String getOf_bottom_second() {
        return of_bottom_second;
    }

    public String getOf_top_third() {
        return of_top_third;
    }
}
