package com.sollemex.lottothai.models

data class TempleAllModels(
    val Status: String,
    val Datarow: ArrayList<TempleAll>
) {

    /**
     * One row of Datarow; count_ciamcee is an Int beside name and description.
     */
    data class TempleAll(
        val temple_id: Int,
        val name: String,
        val description: String,
        val count_ciamcee : Int
    )

}
