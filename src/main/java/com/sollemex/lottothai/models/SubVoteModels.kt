/*
 * Holds a Gson-parsed response: a status and three lists that each pair a number string with an
 * amount.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class SubVoteModels(
    @SerializedName("Status") val status: String,
    val top_second: ArrayList<TopSecond>,
    val bottom_second: ArrayList<BottomSecond>,
    val top_third: ArrayList<TopThird>
) {
    data class BottomSecond(
        val bottom_second: String,
        val amount: Int
    )

    data class TopSecond(
        val top_second: String,
        val amount: Int
    )

    data class TopThird(
        val top_third: String,
        val amount: Int
    )
}
