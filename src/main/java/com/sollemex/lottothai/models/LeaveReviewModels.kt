/*
 * Gson reads the capitalized JSON keys Status, ErrorCode and ErrorMsg into these properties, while
 * period_date keeps its own key.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class LeaveReviewModels(
    @SerializedName("Status") val status: String,
    val period_date: String,
    @SerializedName("ErrorCode") val errorCode: String,
    @SerializedName("ErrorMsg") val errorMsg: String
)
