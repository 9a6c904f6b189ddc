package com.sollemex.lottothai.customview

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * This is a helper class to manage the connection to the Custom Tabs Service.
 */
class CustomTabActivityHelper {
    private var mConnection: CustomTabsServiceConnection? = null
    private var mConnectionCallback: ConnectionCallback? = null
    private var mCustomTabsSession: CustomTabsSession? = null
    private var mClient: CustomTabsClient? = null

    /**
     * Opens the URL on a Custom Tab if possible. Otherwise hands it to the fallback.
     *
     * @param activity         The host activity.
     * @param customTabsIntent a CustomTabsIntent to be used if Custom Tabs is available.
     * @param uri              the Uri to be opened.
     * @param fallback         a CustomTabFallback to be used if Custom Tabs is not available.
     */
    fun openCustomTab(
        activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri?,
        fallback: CustomTabFallback?
    ) {
        // A null package name means no installed browser supports Custom Tabs.
        val packageName = CustomTabsHelper().getPackageNameToUse(activity)

        //If we cant find a package name, it means theres no browser that supports
        //Chrome Custom Tabs installed. So, we use the fallback
        if (packageName == null) {
            // If fallback is null as well, nothing is opened.
            fallback?.openUri(activity, uri)
        } else {
            // Pins the intent to the detected browser package. On this path uri must be non-null
            // or launching throws.
            customTabsIntent.intent!!.setPackage(packageName)
            customTabsIntent.launchUrl(activity, uri!!)
        }
    }

    /**
     * Unbinds the Activity from the Custom Tabs Service.
     *
     * @param activity the activity that is connected to the service.
     */
    fun unbindCustomTabsService(activity: Activity) {
        if (mConnection == null) return
        // Clearing client and session makes getSession return null and mayLaunchUrl return false
        // until a new connection arrives.
        activity.unbindService(mConnection!!)
        mClient = null
        mCustomTabsSession = null
    }

    /**
     * @return the current CustomTabsSession, created on demand, or null if not connected.
     */
    fun getSession(): CustomTabsSession? {
        // The session is created lazily, at most once per client. Losing the client also drops the
        // cached session on the next call.
        if (mClient == null) {
            mCustomTabsSession = null
        } else if (mCustomTabsSession == null) {
            mCustomTabsSession = mClient!!.newSession(null)
        }
        return mCustomTabsSession
    }

    /**
     * Register a Callback to be called when connected or disconnected from the Custom Tabs Service.
     *
     * @param connectionCallback the callback to notify, or null to clear it.
     */
    fun setConnectionCallback(connectionCallback: ConnectionCallback?) {
        mConnectionCallback = connectionCallback
    }

    /**
     * Binds the Activity to the Custom Tabs Service.
     *
     * @param activity the activity to be binded to the service.
     */
    fun bindCustomTabsService(activity: Activity?) {
        // Already connected, so no second binding is made.
        if (mClient != null) return
        // activity must be non-null. If no supporting browser exists, this returns without binding
        // and mClient stays null.
        val packageName = CustomTabsHelper().getPackageNameToUse(activity!!)
            ?: return
        mConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                mClient = client
                // Flags value 0 is passed to warmup.
                mClient!!.warmup(0L)
                if (mConnectionCallback != null) mConnectionCallback!!.onCustomTabsConnected()
                // Creates and caches the session after the callback is notified, so the callback
                // itself may see a fresh session from getSession.
                getSession()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // The cached session is not cleared here; getSession clears it on its next call
                // because mClient is now null.
                mClient = null
                if (mConnectionCallback != null) mConnectionCallback!!.onCustomTabsDisconnected()
            }
        }
        CustomTabsClient.bindCustomTabsService(activity, packageName, mConnection!!)
    }

    /**
     * @param uri                the Uri to be opened.
     * @param extras             a Bundle to be used if available.
     * @param otherLikelyBundles a List of Bundle to be used if available.
     * @return true if call to mayLaunchUrl was accepted.
     */
    fun mayLaunchUrl(uri: Uri?, extras: Bundle?, otherLikelyBundles: List<Bundle>?): Boolean {
        // Always false while not connected.
        if (mClient == null) return false
        val session = getSession() ?: return false
        return session.mayLaunchUrl(uri, extras, otherLikelyBundles)
    }

    /**
     * A Callback for when the service is connected or disconnected. Use those callbacks to
     * handle UI changes when the service is connected or disconnected.
     */
    interface ConnectionCallback {
        /**
         * Called when the service is connected.
         */
        fun onCustomTabsConnected()

        /**
         * Called when the service is disconnected.
         */
        fun onCustomTabsDisconnected()
    }

    /**
     * To be used as a fallback to open the Uri when Custom Tabs is not available.
     */
    interface CustomTabFallback {
        /**
         * @param activity the activity that CustomTabActivityHelper.openCustomTab was called by.
         * @param uri      the Uri to be opened by the fallback.
         */
        fun openUri(activity: Activity, uri: Uri?)
    }
}
