/*
 * Gson response shape for a vote request: a status, optional error code and message, a list of
 * period dates, and an optional nested status block for one period.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class VoteModels(@SerializedName("Status") val status:String,
                      val period_date:String?,
                      @SerializedName("ErrorCode") val errorCode:String?,
                      @SerializedName("ErrorMsg") val errorMsg:String? ,
                      @SerializedName("Datarow") val datarow:ArrayList<DatarowDate>,
                      @SerializedName("PeriodCheckVote") val periodCheckVote:CheckVote?){

    data class DatarowDate(val period_date:String)

    data class CheckVote(@SerializedName("Status") val status:String,
                         val period_date:String,
                         @SerializedName("ErrorCode") val errorCode:String,
                         @SerializedName("ErrorMsg") val errorMsg:String)
}
