/*
 * Shared static values: two relative request paths, plus two counters and a flag that any class
 * can read and change.
 */
package com.sollemex.lottothai.info;

public class IndexBn {
    /**
     * Ends with an equals sign, so a code value is appended after it.
     */
    public static String strClikbn = "/webview_lotto/webview_lotto.php?p=banner_webview&bannerCode=";
    public static String strbn ="/data_return_json.php?OS=Android&request=bannerCode";

    public static int iCountBanner = 0;
    public static int iBannerChange = 0;
    public static boolean mAutoChage = false ;
}
