/*
 * Record of one entry: an integer id, a date and four number strings. All fields are public and
 * can be changed directly after construction.
 */
package com.sollemex.lottothai.info;

public class LaoInfo {
    public int   id;
    public String date;
    public String number_lao;
    public String number_3;
    public String number_2;
    public String number_down;

    public LaoInfo(int id,String date,String number_lao,String number_3,String number_2,String number_down)
    {
        this.id = id;
        this.date = date;
        this.number_lao = number_lao;
        this.number_3 = number_3;
        this.number_2 = number_2;
        this.number_down = number_down;
    }
}
