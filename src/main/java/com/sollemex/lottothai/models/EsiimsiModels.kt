package com.sollemex.lottothai.models

/**
 * Two instances are equal only when all five strings match.
 */
data class EsiimsiModels (val id : String,val name : String , val des: String , val img : String, val number: String
){
}
