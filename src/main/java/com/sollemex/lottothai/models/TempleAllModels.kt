/*
 * Holds a Gson-parsed temple list: a status plus rows of id, name, description and a count.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class TempleAllModels(
    @SerializedName("Status") val status: String,
    @SerializedName("Datarow") val datarow: ArrayList<TempleAll>
) {

    data class TempleAll(
        val temple_id: Int,
        val name: String,
        val description: String,
        val count_ciamcee : Int
    )

}
