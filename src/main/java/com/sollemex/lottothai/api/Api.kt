/*
 * Declares the Retrofit GET endpoints, each returning a Call that the caller must execute or
 * enqueue. The converters configured in ApiClient parse each response into the model type given.
 * Paths are made by concatenating URL constants with literal text and a {name} placeholder, which
 * Retrofit fills from the matching @Path argument. Relative paths resolve against the base URL
 * that ApiClient builds.
 */
package com.sollemex.lottothai.api

import com.sollemex.lottothai.models.EsiimsiIdModels
import com.sollemex.lottothai.models.LaoModels
import com.sollemex.lottothai.models.LottoDateModels
import com.sollemex.lottothai.models.LottoResultModels
import com.sollemex.lottothai.models.NewsModels
import com.sollemex.lottothai.models.OfficeDateModels
import com.sollemex.lottothai.models.OfficeModels
import com.sollemex.lottothai.models.OfficeNumberModels
import com.sollemex.lottothai.models.RadioModels
import com.sollemex.lottothai.models.SendVoteModels
import com.sollemex.lottothai.models.StatisLotModels
import com.sollemex.lottothai.models.StatisOffModels
import com.sollemex.lottothai.models.SubVoteModels
import com.sollemex.lottothai.models.TempleAllModels
import com.sollemex.lottothai.models.TheProfessorModels
import com.sollemex.lottothai.models.VoteModels
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    /**
     * For example, date "d1" requests action/file_json/suggest_d1.json.
     */
    @GET(URL.lotto_office+"{date}.json")
    fun getLottoOffice(
        @Path("date") date: String
    ): Call<OfficeModels>

    @GET(URL.lotto_office_date)
    fun getLottoOfficeDate(): Call<OfficeDateModels>

    @GET(URL.lotto_office_result+"{date}.json")
    fun getLottoOfficeResult(
        @Path("date") date: String
    ): Call<OfficeNumberModels>

    @GET(URL.lotto_news+"{page}.json")
    fun getLottoNews(
        @Path("page") page: Int
    ): Call<NewsModels>

    @GET(URL.lotto_result+"{date}.json")
    fun getLottoResult(
        @Path("date") date: String
    ): Call<LottoResultModels>

    @GET(URL.lotto_date)
    fun getLottoDate() : Call<LottoDateModels>


    /**
     * The by value comes just before "ALL.json", so by "X" requests
     * action/file_json/LottoStatisticXALL.json.
     */
    @GET(URL.lotto_statis_lot+"{by}ALL.json")
    fun getLottoStaticLot(
        @Path("by") by: String
    ) :Call<StatisLotModels>



    @GET(URL.lotto_statis_off+"{by}ALL.json")
    fun getLottoStaticOff(
        @Path("by") by: String
    ) : Call<StatisOffModels>

    /**
     * Retrofit does not substitute square-bracket text. The page value is added as the "page"
     * query parameter instead.
     */
    @GET(URL.lotto_lao+"[page]")
    fun getLottoLao(
        @Query("page") page: String
    ): Call<LaoModels>

    @GET(URL.lotto_esiimsi+"{page}.json")
    fun getLottoEsiimsiNum(
        @Path("page") page: String
    ): Call<EsiimsiIdModels>

    @GET(URL.lotto_temple)
    fun getLottoTemple(): Call<TempleAllModels>

    @GET(URL.lotto_vote)
    fun getLottoVote(): Call<VoteModels>

    @GET(URL.lotto_vote_sub+"{date}.json")
    fun getLottoVoteSub(
        @Path("date") date: String
    ): Call<SubVoteModels>


    /**
     * The num_matching argument is appended as a query parameter after the query string already in
     * URL.mobileweb.
     */
    @GET(URL.mobileweb+"")
    fun getLottoGetNumber(
        @Query("num_matching") num_matching: String
    ): Call<OfficeModels>

    @GET(URL.lotto_notice)
    fun getLottoNotice(
        @Query("imeinumber") imeinumber: String
    ): Call<VoteModels>

    @GET(URL.lotto_rank)
    fun getLottoThePro(
    ): Call<TheProfessorModels>

    /**
     * This path is a literal string, not a URL constant.
     */
    @GET("action/file_json/data_radio.json")
    fun getDataRadio() : Call<RadioModels>

    /**
     * The six arguments are appended as query parameters in declared order, after the query text
     * already in the path.
     */
    @GET("mobileweb/appsmartdirect/lotto/serverweb/services/add_vote_number_lotto.php?imeinumber=")
    fun setLottoSendVote(
        @Query("imeinumber") imeinumber : String,
        @Query("period_date") period_date : String,
        @Query("top_second") top_second : String,
        @Query("bottom_second") bottom_second : String,
        @Query("top_third") top_third : String,
        @Query("platform") platform : String
    ): Call<SendVoteModels>
}
