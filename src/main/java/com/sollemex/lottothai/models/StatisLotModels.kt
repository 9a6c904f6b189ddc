package com.sollemex.lottothai.models

import java.util.ArrayList

data class StatisLotModels(
    val Status: String,
    val Datarow: ArrayList<DataRow>
) {
    /**
     * Only result_day and result_month may be null; form_new alone stays mutable after
     * construction.
     */
    data class DataRow(
        val result_day: String?,
        val result_month: String?,
        val lotto_id: String,
        val result_date: String,
        val first: String,
        val first_three: String,
        val last_three: String,
        val last_two: String,
        var form_new: Boolean,
    )
}
