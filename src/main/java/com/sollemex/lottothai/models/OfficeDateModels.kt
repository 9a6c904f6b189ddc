package com.sollemex.lottothai.models

data class OfficeDateModels(
    val Status:String,
    val Datarow:ArrayList<Date>
){
    /**
     * Not java.util.Date; suggestdate is kept as an unparsed string.
     */
    data class Date(
        val suggestdate:String
    )
}
