package com.sollemex.lottothai.customview

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.browser.customtabs.CustomTabsService

/**
 * Finds the browser package that CustomTabActivityHelper binds to and launches Custom Tabs with.
 */
class CustomTabsHelper {

    /**
     * Returns the package of a browser that can open a web link and also offers the Custom Tabs
     * service. The user's default browser is preferred when it qualifies; otherwise the first
     * qualifying one is used. Returns null when no installed browser supports Custom Tabs, and the
     * caller then falls back to its own web view.
     */
    fun getPackageNameToUse(activity: Activity): String? {
        val pm = activity.packageManager
        // Any http link will do; it only serves to list the apps that handle web pages.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

        val defaultViewHandler = pm.resolveActivity(activityIntent, 0)?.activityInfo?.packageName

        // MATCH_ALL lists every browser, not only the default one, from Android M on.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PackageManager.MATCH_ALL else 0
        val supporting = ArrayList<String>()
        for (info in pm.queryIntentActivities(activityIntent, flags)) {
            val packageName = info.activityInfo?.packageName ?: continue
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage(packageName)
            if (pm.resolveService(serviceIntent, 0) != null && !supporting.contains(packageName)) {
                supporting.add(packageName)
            }
        }

        return when {
            supporting.isEmpty() -> null
            defaultViewHandler != null && supporting.contains(defaultViewHandler) -> defaultViewHandler
            else -> supporting[0]
        }
    }
}
