// Stand-in for com.sollemex.AppPreferences of the maker's SDK (not available): keeps its values in SharedPreferences.
package com.sollemex

import android.content.Context

object AppPreferences {
    fun setPreferences(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences("sollemex_sdk", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
