/*
 * Builds a Retrofit instance whose base URL is URL.BASE_URL_RADIO followed by the given port
 * string.
 */
package com.sollemex.lottothai.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient {
    var retrofitAds : Retrofit? = null
    /**
     * Each call creates a new instance and overwrites retrofitAds. Converters are tried in the
     * order they were added, so the scalars converter comes before Gson.
     */
    fun getBaseLink(port : String): Retrofit {
        retrofitAds =  Retrofit.Builder().baseUrl(URL.BASE_URL_RADIO + port)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofitAds!!

    }
}
