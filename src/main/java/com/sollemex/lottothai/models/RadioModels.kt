package com.sollemex.lottothai.models

import java.util.ArrayList

/**
 * Android and iOS links stay in separate lists of same-shaped entries.
 */
data class RadioModels(
    val Status: String,
    val Datarow: ArrayList<LinkRadioAnd>,
    val DatarowiOS: ArrayList<LinkRadioiOS>
) {
    data class LinkRadioAnd(
        val link_radio: String
    )
    data class LinkRadioiOS(
        val link_radio: String
    )
}
