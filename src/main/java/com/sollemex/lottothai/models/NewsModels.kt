/*
 * Holds a Gson-parsed news response: the capitalized "Status" and "Datarow" keys are mapped by
 * annotation, while each RowData field must match its JSON key by name.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class NewsModels(
    @SerializedName("Status") val status: String,
    @SerializedName("Datarow") val datarow: ArrayList<RowData>
){
    data class RowData(
        val page: Int,
        val news_id: Int,
        val title: String,
        val img_thumbnail: String,
        val link_ref_news: String,
        var total_view: Int,
        val creationdate: String,
        val sticky: Boolean,
        val datetime:String
    )
}
