/*
 * Static strings holding relative server paths and script names, to be joined into request URLs.
 * All fields are public and non-final.
 */
package com.sollemex.lottothai.info;

public class IndexPro {
    public static String url_srv = "appsmartdirect/lotto/serverweb/services";
    public static String url_srv_js = "appsmartdirect/lotto/serverweb/";
    /**
     * Ends with an open query parameter, so the caller appends its value.
     */
    public static String url_News = "/get_data_lotto_news.php?imeinumber=";
    public static String url_lotDraem = "lotto-predict.php";
    public static String url_lotcheck = "lotto-check.php";
    public static String url_srv_push = "appsmartdirect/lotto/serverweb/";
    /**
     * Ends with '?', so a query string follows.
     */
    public static String url_getLot = "get_data_lotto_matching_suggest_number.php?";
}
