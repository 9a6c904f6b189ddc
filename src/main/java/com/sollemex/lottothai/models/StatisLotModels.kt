/*
 * Maps a lottery-result response: a Status string plus a Datarow list of per-draw numbers.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StatisLotModels(
    @SerializedName("Status") val status: String,
    @SerializedName("Datarow") val datarow: ArrayList<DataRow>
) {
    /**
     * Without SerializedName, JSON keys must match these property names exactly; form_new alone
     * stays mutable after parsing.
     */
    data class DataRow(
        val result_day: String?,
        val result_month: String?,
        val lotto_id: String,
        val result_date: String,
        val first: String,
        val first_three: String,
        val last_three: String,
        val last_two: String,
        var form_new: Boolean,
    )
}
