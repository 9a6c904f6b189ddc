/*
 * Holds a Gson-parsed response: a status, two build and result strings, and one row per
 * suggest_name with counts, a percent and dated details.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class TheProfessorModels(
    @SerializedName("Status") var status: String,
    val lastBuild: String,
    val lastResult: String,
    @SerializedName("Datarow") val datarow: ArrayList<DatarowOff>
) {

    data class DatarowOff(
        val count: Long,
        val suggest_name: String,
        val count_all: Long,
        val count_success: Int,
        val percent: Float,
        @SerializedName("Details") val details: ArrayList<Detail>
    ) {

        data class Detail(
            var suggest_date: String ,
            var suggest_number_success: String,
            var numberlist: String ,
        )

    }

}
