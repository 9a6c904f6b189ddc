/*
 * Bundles rank, number and date strings; only strRank can be reassigned after construction.
 */
package com.sollemex.lottothai.models

data class AddCheckModels(var strRank: String, val strNumber : String, val strDate: String)
