package com.sollemex.lottothai.models

/**
 * Equality follows the mutable Datarow contents.
 */
data class LaoModels (val Status: String,val Datarow : ArrayList<NumberLotLao> )
{
    /**
     * Read-only fields; equal only when every field matches.
     */
    data class NumberLotLao (val lotto_lao_id: Int, val result_date : String , val lao_number :String,val three: String, val two : String , val two_bottom : String){

    }
}
