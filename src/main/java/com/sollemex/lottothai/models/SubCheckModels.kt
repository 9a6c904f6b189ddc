/*
 * Bundles strNumber with its AddListTextInfo list, date and result strings, and booQrCode flag.
 */
package com.sollemex.lottothai.models

data class SubCheckModels(
    val strNumber: String,
    val text: List<AddListTextInfo>,
    val strDate: String,
    val strResult: String,
    val booQrCode: Boolean
)
