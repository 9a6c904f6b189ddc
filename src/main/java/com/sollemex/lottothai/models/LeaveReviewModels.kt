package com.sollemex.lottothai.models

/**
 * All four fields are non-null Strings, so every instance must supply ErrorCode and ErrorMsg too.
 */
data class LeaveReviewModels(
    val Status: String,
    val period_date: String,
    val ErrorCode: String,
    val ErrorMsg: String
)
