/*
 * Gson fills lottoDate from the JSON string array under the key LottoDate.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class LottoDateModels(
    @SerializedName("LottoDate") val lottoDate: ArrayList<String>
)
