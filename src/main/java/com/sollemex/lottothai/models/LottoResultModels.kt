/*
 * Holds one lottery result record parsed by Gson. Only Status is mapped from a renamed key, so
 * every other property name must match its JSON key exactly.
 */
package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

data class LottoResultModels(
    val msg: String?,
    @SerializedName("Status") val status: String,
    val lotto_id: Int,
    val result_date: String,
    val period: String,
    val last_two: String,
    val last_three: String,
    val first: String,
    val near_one: String,
    val second: String,
    val third: String,
    val forth: String,
    val fifth: String,
    val creationdate: String,
    val modificationdate: String,
    val create_by: String,
    val user_id_create: Int,
    val modify_by: String,
    val user_id_modify: Int,
    val link_list_lotto_result: String,
    val first_three: String,
    val form_new: Boolean,
    val qrcode_active: Boolean
)
