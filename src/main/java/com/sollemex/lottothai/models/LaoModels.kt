package com.sollemex.lottothai.models

import com.google.gson.annotations.SerializedName

/**
 * Equality follows the mutable Datarow contents.
 */
data class LaoModels (@SerializedName("Status") val status: String,@SerializedName("Datarow") val datarow : ArrayList<NumberLotLao> )
{
    /**
     * Read-only fields; equal only when every field matches.
     */
    data class NumberLotLao (val lotto_lao_id: Int, val result_date : String , val lao_number :String,val three: String, val two : String , val two_bottom : String){

    }
}
