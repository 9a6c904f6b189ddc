// Stand-in for com.sollemex.data.SvConst of the maker's SDK (not available): the state of a free, not unlocked user.
package com.sollemex.data

import android.util.Log

object SvConst {
    val isUnlock: Boolean = false
    val isSdkSDK: Boolean = false
    val isFloat: Boolean = false
    val official_icon: String = ""
    val app_name_title: String = "ข่าว"

    fun loge(msg: String) {
        Log.e("SvConst", msg)
    }

    fun loge(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
