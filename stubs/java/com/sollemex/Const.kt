// Stand-in for com.sollemex.Const of the maker's SDK (not available): logging and an app-installed check.
package com.sollemex

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

object Const {
    fun log(tag: String?, msg: String?) {
        Log.d(tag ?: "Const", msg ?: "null")
    }

    fun appInstalledOrNot(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
