package com.sollemex.lottothai.models

/**
 * The property is val, but the ArrayList itself stays mutable after construction.
 */
data class LottoDateModels(
    val LottoDate: ArrayList<String>
)
