/*
 * Holds a menu entry's label, an Int image value and a selection flag. Only imageInfo can be
 * reassigned after construction.
 */
package com.sollemex.lottothai.models

data class MenuModels(
    val strName: String,
    var imageInfo: Int,
    val select : Boolean
)
