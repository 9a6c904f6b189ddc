package com.sollemex.lottothai.models

/**
 * Datarow and Status are non-null; the other fields may be null. PeriodCheckVote carries its own
 * separate Status and error fields.
 */
data class VoteModels(val Status:String,
                      val period_date:String?,
                      val ErrorCode:String?,
                      val ErrorMsg:String? ,
                      val Datarow:ArrayList<DatarowDate>,
                      val PeriodCheckVote:CheckVote?){

    data class DatarowDate(val period_date:String)

    data class CheckVote(val Status:String,
                         val period_date:String,
                         val ErrorCode:String,
                         val ErrorMsg:String)
}
