/*
 * Maps a suggested-numbers response: a Status string plus a Datarow list of suggestions with their
 * dates, numbers and timestamps.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class StatisOffModels(
    @SerializedName("Status") val status: String,
    @SerializedName("Datarow") val datarow: ArrayList<DataRowOff>
) {
    /**
     * Only result_day and result_month are nullable, so readers must allow for their absence.
     */
    data class DataRowOff(
        val result_day: String?,
        val result_month: String?,
        val log_suggest_number_id: Int,
        val suggest_number_id: Int,
        val suggest_date: String,
        val suggest_name: String,
        val top_second: String,
        val bottom_second: String,
        val top_third: String,
        val creationdate: String,
        val modificationdate: String
    )
}
