/*
 * Maps a Gson vote-send reply: a status plus error code, error message and message fields that may
 * be null.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class SendVoteModels(
    @SerializedName("Status") val status: String,
    @SerializedName("ErrorCode") val errorCode: String?,
    @SerializedName("ErrorMsg") val errorMsg: String?,
    @SerializedName("Msg") val msg: String?
)
