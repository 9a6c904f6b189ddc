package com.sollemex.lottothai.models

/**
 * Only Status is non-null; the error and message fields may be null.
 */
data class SendVoteModels(
    val Status: String,
    val ErrorCode: String?,
    val ErrorMsg: String?,
    val Msg: String?
)
