/*
 * Holds path fragments for the Api annotations. They are const val because annotation arguments
 * must be compile-time constants.
 */
package com.sollemex.lottothai.api

object URL {
    /**
     * ApiClient appends a port string to this host to form the base URL.
     */
    const val BASE_URL_RADIO = "https://lotto-api.example"
    const val mobileweb = "mobileweb/appsmartdirect/lotto/serverweb/services/get_data_lotto_matching_suggest_number.php?num_matching="
    /**
     * Under Retrofit's URL resolution, a path starting with "/" resolves from the host root and
     * drops any path in the base URL. The other constants resolve relative to that base.
     */
    const val lotto_office_date = "/action/file_json/SuggestDate.json"
    const val lotto_office = "action/file_json/suggest_"
    const val lotto_office_result = "action/file_json/suggest_by_result_"
    const val lotto_news = "/action/file_json/news_page_"
    const val lotto_result = "getLottoResult/"
    const val lotto_statis_lot = "action/file_json/LottoStatistic"
    const val lotto_statis_off = "action/file_json/LottoSuggest"
    const val lotto_lao = "mobileweb//appsmartdirect/lotto/serverweb/services/get_data_lotto_lao_result_all.php?page="
    const val lotto_esiimsi = "/action/file_json/ciamcee_templeid_"
    const val lotto_date = "getLottoResult/result_date.json"
    const val lotto_temple = "file_json/TempleALL.json"
    const val lotto_vote = "action/file_json/PeriodDate.json"
    const val lotto_vote_sub = "/action/file_json/period_vote_"
    const val lotto_notice = "/mobileweb/appsmartdirect/lotto/serverweb/services/get_data_vote_by_imei_of_period.php?"
    const val lotto_rank = "action/file_json/statistics_rank.json"
}
