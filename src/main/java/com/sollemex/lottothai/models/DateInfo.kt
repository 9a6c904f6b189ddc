package com.sollemex.lottothai.models

/**
 * booCheck can be toggled, which changes equality with otherwise identical dates.
 */
data class DateInfo(var strDataFd: String, var strDataFm: String, var booCheck: Boolean)
