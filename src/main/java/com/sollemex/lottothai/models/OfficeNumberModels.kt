package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

/**
 * The suggestions of a draw held against its result: per number, how many sources suggested it.
 */
data class OfficeNumberModels(
    @SerializedName("Status") val status: String,
    @SerializedName("Datarow_TopSecond") val datarow_TopSecond: ArrayList<DatarowTopSecond>,
    @SerializedName("Datarow_BottomSecond") val datarow_BottomSecond: ArrayList<DatarowBottomSecond>,
    @SerializedName("Datarow_TopThird") val datarow_TopThird: ArrayList<DatarowTopThird>
) {
    data class DatarowTopSecond(val result: String, val count_suggest: String, val suggest_name: String)
    data class DatarowBottomSecond(val result: String, val count_suggest: String, val suggest_name: String)
    data class DatarowTopThird(val result: String, val count_suggest: String, val suggest_name: String)
}
