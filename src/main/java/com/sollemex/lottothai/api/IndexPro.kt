/*
 * Holds server path fragments as mutable properties of a singleton, so any code holding the object
 * can reassign them.
 */
package com.sollemex.lottothai.api

public object IndexPro {

    var url_srv = "appsmartdirect/lotto/serverweb/services/"
    var url_srv_js = "appsmartdirect/lotto/serverweb/"
    var url_srv_push = "appsmartdirect/lotto/serverweb/"
    var url_getLot = "get_data_lotto_matching_suggest_number.php?"
    var url_lotcheck = "lotto-check.php"
    var url_lotDraem = "lotto-predict.php"
    var url_News = "/get_data_lotto_news.php?imeinumber="

}
