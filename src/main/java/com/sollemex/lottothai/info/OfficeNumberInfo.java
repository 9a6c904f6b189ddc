/*
 * Record of four public strings set in the constructor. There are no accessors, so callers read
 * the fields directly and may overwrite them.
 */
package com.sollemex.lottothai.info;

public class OfficeNumberInfo {
    public String of_id;
    public String of_number_lucky;
    public String of_number;
    public String of_suggest;

    public OfficeNumberInfo(String of_id, String of_number_lucky, String of_number, String of_suggest) {
        this.of_id = of_id;
        this.of_number_lucky = of_number_lucky;
        this.of_number = of_number;
        this.of_suggest = of_suggest;
    }

}
