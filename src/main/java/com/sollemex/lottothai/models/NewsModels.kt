package com.sollemex.lottothai.models

data class NewsModels(
    val Status: String,
    val Datarow: ArrayList<RowData>
){
    /**
     * total_view is the only var; changing it changes equals and hashCode.
     */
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
