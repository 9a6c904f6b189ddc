/*
 * Gson target pairing a status string with Date rows, each holding one suggestdate string.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class OfficeDateModels(
    @SerializedName("Status") val status:String,
    @SerializedName("Datarow") val datarow:ArrayList<Date>
){
    data class Date(
        val suggestdate:String
    )
}
