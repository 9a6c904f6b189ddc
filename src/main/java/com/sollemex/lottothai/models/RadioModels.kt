/*
 * Maps a Gson reply holding a status and radio link lists read from the Datarow and DatarowiOS
 * keys.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RadioModels(
    @SerializedName("Status") val status: String,
    @SerializedName("Datarow") val datarow: ArrayList<LinkRadioAnd>,
    @SerializedName("DatarowiOS") val datarowiOS: ArrayList<LinkRadioiOS>
) {
    /**
     * Gson reads link_radio by its property name, since no SerializedName is set here.
     */
    data class LinkRadioAnd(
        val link_radio: String
    )
    data class LinkRadioiOS(
        val link_radio: String
    )
}
