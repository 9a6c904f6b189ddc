package com.sollemex.lottothai.models

/**
 * Both fields are mutable and part of hashCode, so editing one while it sits in a hashed set loses
 * it.
 */
data class AddListTextInfo (var strPosition : Int , var strText : String){
}
