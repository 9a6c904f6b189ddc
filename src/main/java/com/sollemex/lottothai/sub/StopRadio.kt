package com.sollemex.lottothai.sub

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.fragment.HomeFragment

/**
 * Target of the Stop action in the radio notification that RadioService posts. It stops the radio
 * the same way the radio menu item on Home does, and closes at once without showing anything.
 */
class StopRadio : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Consts.radio = false

        val home = findHomeFragment()
        if (home != null) {
            // RadioService.stop releases the player and cancels the notification.
            home.radioService?.stop()
            // Puts the radio menu icon back to off, as tapping the item while playing does.
            for (menu in home.listMenu) {
                if (menu.imageInfo == R.mipmap.menu_lister_lotto_on_14) {
                    menu.imageInfo = R.mipmap.menu_lister_lotto_off_14
                }
            }
            try {
                home.menuAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                // menuAdapter is not set up yet, so there is nothing on screen to refresh.
            }
        }

        // Removes the notification even when the Home screen that owns the player is gone.
        try {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTI_ID)
        } catch (e: Exception) {
        }

        finish()
    }

    /**
     * The player belongs to the RadioService of the HomeFragment in MainActivity's nav host.
     * Navigation tags each fragment with its back stack entry id, so Home is found even while
     * another screen is shown on top of it.
     */
    private fun findHomeFragment(): HomeFragment? {
        return try {
            val host = Consts.activity as? FragmentActivity ?: return null
            val navHost = host.supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_content_main) as? NavHostFragment ?: return null
            val entry = navHost.navController.getBackStackEntry(R.id.HomeFragment)
            navHost.childFragmentManager.findFragmentByTag(entry.id) as? HomeFragment
        } catch (e: Exception) {
            // Home is not on the back stack.
            null
        }
    }

    companion object {
        /**
         * The notification id RadioService uses for the radio notification.
         */
        private const val NOTI_ID = 9988
    }
}
