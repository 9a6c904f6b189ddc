/*
 * Hosts the main screen: it inflates the view binding, hides the action bar, builds the navigation
 * up-configuration from the nav host fragment and registers an SvCenterShow instance. Of that
 * instance's check callbacks, only onCheckUnlock does anything, and it only logs. A preference
 * flag is set true in onCreate and false in onDestroy, and a countdown timestamp is stored at
 * creation. On each resume the activity publishes itself in Consts and, if Consts.isPause is true,
 * ends the whole process.
 */
package com.sollemex.lottothai

import android.os.Bundle
import android.os.Process
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.sollemex.Const
import com.sollemex.data.SvCenterShow
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.ActivityMainBinding
import kotlin.system.exitProcess

class MainActivity : AppCompatActivity() {
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Lazy, so the first access inflates it; that happens at setContentView in onCreate, once the
     * activity's layoutInflater is available.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }
    /**
     * Nullable, but onCreate assigns it and onDestroy dereferences it with !!, so onDestroy relies
     * on onCreate having run.
     */
    private var appPref: AppPreferentsLotto? = null
    private lateinit var centerShow: SvCenterShow
    private val TAG = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Throws if the theme provides no support action bar.
        supportActionBar!!.hide()

        appPref = AppPreferentsLotto(this)
        // Paired with setCheckCCU(false) in onDestroy, so the stored flag is true only between
        // this activity's creation and destruction.
        appPref!!.setCheckCCU(true)

        centerShow = SvCenterShow(this)
        centerShow.checkStatus("1")
        // Every callback except onCheckUnlock ignores its argument; onCheckUnlock only logs the
        // value under this class's tag.
        centerShow.setClickListener(object : SvCenterShow.CheckListener {
            override fun onCheckPopup(isPopup: Boolean) {
            }

            override fun onCheckIsAd(isSdkAd: Boolean) {

            }

            override fun onCheckUnlock(isUnlock: Boolean) {
                Const.log(TAG, "isUnlock : $isUnlock ")

            }

            override fun onCheckIsSDK(isSdkSDK: Boolean) {
            }

            override fun onCheckIsInstall(isInstall: Boolean) {
            }

            override fun onCheckLG(isLgSDK: Boolean) {

            }

            override fun onCheckFloat(isFloat: Boolean) {

            }

            override fun onCheckLogin(isLogin: Boolean) {
            }

            override fun onSetOffcialIcon(icon: String?) {

            }
        })
        centerShow.setImageIcAppPageUnlock(R.mipmap.ic_launcher)
        centerShow.setRunThreeMin()

        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // The fallback returning false makes the configuration report "not handled" when the graph
        // cannot navigate up, so onSupportNavigateUp falls through to super.
        appBarConfiguration = AppBarConfiguration(navController.graph, fallbackOnNavigateUpListener = { false })

        // Overwrites the stored start time with the current epoch millis on every onCreate,
        // including recreation after a configuration change.
        appPref?.saveCountdownThreeMin(System.currentTimeMillis())

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The settings item is consumed (true) without any action.
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // super's default up handling runs only when the nav controller returns false.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        appPref!!.setCheckCCU(false)
        // A global flag set when this activity is destroyed; it outlives the activity instance.
        Consts.checkStart = true
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Refreshed on every resume, so Consts.activity refers to the most recently resumed
        // instance.
        Consts.activity = this@MainActivity

        // The flag is reset first so the shutdown runs once; finishAffinity closes this task's
        // activities, then the process is killed, with exitProcess(0) as a further exit if the
        // kill has not yet taken effect.
        if (Consts.isPause == true) {
            Consts.isPause = false
            Consts.activity!!.finishAffinity()
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }
}
