package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

/**
 * One source's suggestions per row, as served by suggest_{date}.json and the number matching page.
 */
data class OfficeModels(
    @SerializedName("Status") val status: String,
    @SerializedName("ErrorCode") val errorCode: String?,
    @SerializedName("Datarow") val datarow: ArrayList<NumberLot>
) {
    data class NumberLot(
        val suggest_id: String,
        val suggest_date: String,
        val suggest_name: String,
        val top_second: String,
        val bottom_second: String,
        val top_third: String,
        val creationdate: String?,
        val modificationdate: String?,
        val compare_lotto_resault: String?
    )
}
