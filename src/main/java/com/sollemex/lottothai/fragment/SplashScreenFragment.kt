/*
 * Runs the app's launch screen: once the view exists it sets up shared ad banners and preference
 * flags, starts an asynchronous fetch of a radio link into the local SQLite database, and then
 * picks the next screen. With a network and a non-empty "news_url" intent extra, it shows that URL
 * through SvCenterShow and goes home when the user closes it. With a network and no such extra, it
 * waits for ChkSeverNew to succeed, then two seconds, then calls startApp. Without a network it
 * shows a blocking dialog that finishes the activity. Every navigation pops the splash off the
 * back stack.
 */
package com.sollemex.lottothai.fragment

import android.app.Activity
import android.app.AlertDialog
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.sollemex.AppPreferences
import com.sollemex.Const
import com.sollemex.ConstVisionInstallSDK
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottothai.R
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.BannerShow
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.ChkSeverNew
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.commonclass.DataBaseLotto
import com.sollemex.lottothai.databinding.SplashSrceenBinding
import com.sollemex.lottothai.models.RadioModels
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("NAME_SHADOWING")
class SplashScreenFragment : Fragment() {

    /**
     * Set by startApp; once true, every onResume calls startApp again, which retries navigation if
     * the first attempt found no NavController.
     */
    private var checkExit = false

    /**
     * Inflated on first access from the fragment's own layoutInflater, so onCreateView ignores its
     * inflater and container arguments.
     */
    private val binding : SplashSrceenBinding by lazy { SplashSrceenBinding.inflate(layoutInflater) }
    /**
     * Opened in execute and closed in whichever Retrofit callback runs.
     */
    private lateinit var baseLotto : DataBaseLotto
    private lateinit var mDb: SQLiteDatabase
    private val TAG = this.javaClass.simpleName

    private var appPrefs: AppPreferentsLotto? = null
    private var handler: Handler? = null
    /**
     * Set true when the news view is closed and reset to false on the next onResume; otherwise it
     * is only logged.
     */
    private var booClickCloseAd = false

    private lateinit var appPref: AppPreferentsLotto
    private val appPreferences = AppPreferences

    private var mFragment : Fragment = Fragment()
    /**
     * Holds "push" -> "push" only after the news view is closed; startApp passes this same bundle
     * to home, so on other paths it is empty.
     */
    private var bundle = Bundle()
    private var center: SvCenterShow? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appPrefs = AppPreferentsLotto(requireContext())
        // Both banners are stored in shared Consts; the second one also gets the native-advanced
        // ad unit id.
        Consts.bannerShow = BannerShow(requireActivity(), ConstVisionInstallSDK.getUUID(requireContext()))
        Consts.bannerShow2 = BannerShow(requireActivity(), ConstVisionInstallSDK.getUUID(requireContext()), getString(R.string.id_admob_native_advanced))
        // The popup banner is preloaded only while getCheckAppInstall() is false.
        if (!appPrefs!!.getCheckAppInstall()) {
            Consts.bannerShow?.loadPopupBanner(0)
        }
        Consts.bannerShow?.setLoadBanner()
        appPref = AppPreferentsLotto(requireContext())
        // These flags and the count of 5 are reset on every launch through the splash.
        appPreferences.setPreferences(requireContext(),"KEY_CHECK_LOAD_ADS_API",true)
        appPref.keyCheckNoticeAds = true
        Consts.checkCountad = 5
        //Load Radio
        execute()
        val chkInternet = ChkInternet(requireContext())
        val nextUrl = requireActivity().intent.getStringExtra("news_url")
        SvConst.loge("SplashActivity","news_url : $nextUrl")
        center = SvCenterShow(requireActivity())
        center!!.checkStatus("1")
        // เช็คอินเตอร์เน็ต
        if (chkInternet.isOnline == true) {
            // A null or empty extra both take the normal path.
            if (nextUrl != null && nextUrl != "") {
                center!!.getUrlToWebView(nextUrl, "push", object :
                    SvCenterShow.ListenerAfterCloseNews {
                    override fun onClickClose() {
                        bundle.putString("push", "push")
                        mFragment.arguments = bundle
                        Const.log("Splach","Splach before " + center?.checkCloseAdsPg)
                        booClickCloseAd = true

                        // Uses the safe lookup because this callback can arrive after the view is
                        // gone; navigation is then skipped silently.
                        this@SplashScreenFragment.findNavControllerSafely()?.navigate(
                            R.id.action_SplashScreenFragment_to_HomeFragment,
                            bundle,
                            NavOptions.Builder()
                                .setPopUpTo(R.id.SplashScreenFragment, true)
                                .build()
                        )

                        Const.log("Splach", "Splach after $booClickCloseAd")
                    }
                })

            } else {
                ChkSeverNew(requireActivity() as Activity).setCallListener(object : ChkSeverNew.CallVersionListener {
                    override fun onSuccess() {
                        // 2000 ms total with 1000 ms ticks that do nothing, so startApp runs about
                        // two seconds after the server check succeeds.
                        object : CountDownTimer(2000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                            }
                            override fun onFinish() {
                                startApp()
                            }
                        }.start()
                    }
                    // Nothing happens on failure, so the splash stays on screen.
                    override fun onFailed() {
                    }
                })
            }
        } else {
            try {
                var builder: AlertDialog.Builder? = null
                // The dialog cannot be cancelled, so its only button, which finishes the activity,
                // is the one way out.
                builder = AlertDialog.Builder(requireContext())
                builder.setMessage("กรุณาเชื่อมต่ออินเตอร์เน็ต")
                builder.setPositiveButton("ตกลง") { dialog, which ->
                    requireActivity().finish()
                }
                builder.setCancelable(false)
                builder.create()
                val dialog = builder.show()
                // The cast throws if the dialog has no message view; the catch below absorbs it.
                val messageText = dialog.findViewById<View>(android.R.id.message) as TextView
                messageText.gravity = Gravity.CENTER
                messageText.minHeight = 120
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Stored whether or not the device is online.
        Consts.text_nonet = resources.getString(R.string.text_nonet)
    }

    override fun onResume() {
        super.onResume()
        if (checkExit) {
            startApp()
        }
        Const.log("Splash", "$booClickCloseAd")
        if (booClickCloseAd){
            booClickCloseAd = false
        }
    }

    private fun setGoToNext() {

        // keyFirstPolicy true goes home, false goes to the policy screen; unlike startApp this
        // calls findNavController directly, which throws if no controller is found.
        if (appPref.keyFirstPolicy) {
            findNavController().navigate(
                R.id.action_SplashScreenFragment_to_HomeFragment,
                null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.SplashScreenFragment, true)
                    .build()
            )
        } else {
            findNavController().navigate(
                R.id.action_SplashScreenFragment_to_PolicyFragment,
                null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.SplashScreenFragment, true)
                    .build()
            )
        }

    }

    /**
     * Must run before createDirCache, because File.mkdir creates only the last path level and
     * returns false when the parent is missing.
     */
    private fun createDirApp() {
        try {
            val path = Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.sollemex.lottothai"
            val dir = File(path)
            if (!dir.exists()) dir.mkdir()
        } catch (e: Exception) {
        }
    }

    /**
     * Errors are swallowed, so a failure to create the folder goes unreported.
     */
    private fun createDirCache() {
        try {
            val path = Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.sollemex.lottothai/cache"
            val dir = File(path)
            if (!dir.exists()) dir.mkdir()
        } catch (e: Exception) {
        }
    }

    private fun execute() {
        // Opens the database named "MyData" at schema version 8.
        baseLotto = DataBaseLotto(requireContext(), "MyData", null, 8)
        mDb = baseLotto.writableDatabase
        try {
            // If getBaseLink returns null, the !! throws before enqueue, the catch below logs it,
            // and the database stays open.
            ApiClient()
                .getBaseLink(":9943")!!.create(Api::class.java).getDataRadio().enqueue(
                    object : Callback<RadioModels?> {
                        override fun onResponse(
                            call: Call<RadioModels?>,
                            response: Response<RadioModels?>
                        ){
                            try {
                                // A null body throws here; the catch logs it and finally still
                                // closes the database.
                                val modelRadio = response.body()!!
                                Const.log(TAG, "Execute onResponse : $modelRadio")
                                // The status is compared as the exact string "True"; any other
                                // value skips the update.
                                if (modelRadio.status == "True") {
                                    var i = 0
                                    val l = modelRadio.datarow.size
                                    // Each row overwrites Consts.strRadio, so the last row wins:
                                    // with three rows the third link is stored. If a row is not a
                                    // LinkRadioAnd, the iOS list at the same index is used
                                    // instead, and a shorter iOS list throws out of range, which
                                    // skips the UPDATE.
                                    while (i < l) {
                                        try {
                                            val data =
                                                modelRadio.datarow[i] as RadioModels.LinkRadioAnd
                                            Consts.strRadio = data.link_radio
                                        } catch (l: Exception) {
                                            val data =
                                                modelRadio.datarowiOS[i] as RadioModels.LinkRadioiOS
                                            Consts.strRadio = data.link_radio
                                        }
                                        i++
                                    }
                                    // With no WHERE clause, every row of Lotto gets the same radio
                                    // value.
                                    mDb.execSQL("UPDATE Lotto SET radio=?;", arrayOf<Any?>(Consts.strRadio))
                                }
                            } catch (l: Exception) {
                                Const.log(TAG, "Execute onResponse catch : $l")
                            } finally {
                                baseLotto.close()
                                mDb.close()
                            }
                        }

                        override fun onFailure(call: Call<RadioModels?>, t: Throwable) {
                            Const.log(TAG, "Execute onFailure : $t")
                            baseLotto.close()
                            mDb.close()
                        }
                    })
        } catch (e: Exception) {
            Const.log(TAG, "Execute catch : $e")
        }
    }

    // Returns null instead of throwing when the fragment has no view or no NavController
    fun Fragment.findNavControllerSafely(): NavController? {
        // findNavController throws IllegalStateException when no NavController can be found, so
        // that case also yields null.
        return try {
            if (isAdded && view != null) {
                findNavController()
            } else {
                null
            }
        } catch (e: IllegalStateException) {
            null
        }
    }

    private fun startApp() {
        // Set before the controller lookup, so a failed lookup is retried on the next onResume.
        checkExit = true
        createDirApp()
        createDirCache()
        val navController = findNavControllerSafely() ?: return
        // First-time users go to the policy screen, and no ad logic runs.
        if (!appPref.keyFirstPolicy) {
            navController.navigate(
                R.id.action_SplashScreenFragment_to_PolicyFragment,
                null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.SplashScreenFragment, true)
                    .build()
            )
            return
        }
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.SplashScreenFragment, true)
            .build()
        if (!SvConst.isUnlock) {
            // The ad-load callback and the 4000 ms timeout race to navigate home. If the ad loads
            // at 1.5 s, the callback navigates and cancels the timeout. If no ad arrives by 4 s,
            // the timeout navigates, and a later ad callback finds the destination is no longer
            // the splash and does nothing.
            var isAdLoaded = false
            val timeoutHandler = Handler(Looper.getMainLooper())
            // Go on to home if the popup ad has not loaded within the timeout
            val timeoutRunnable = Runnable {
                if (!isAdLoaded && navController.currentDestination?.id == R.id.SplashScreenFragment) {
                    navController.navigate(R.id.action_SplashScreenFragment_to_HomeFragment, bundle, navOptions)
                }
            }
            timeoutHandler.postDelayed(timeoutRunnable, 4000L)
            // If a popup ad is already loaded, the app goes home at once and the timeout is
            // cancelled.
            if (Consts.bannerShow?.popupAdMob == null) {
                Consts.bannerShow?.setOnAdLoad {
                    Log.e(TAG, "startApp() - Ad loaded, navigating to HomeFragment")
                    isAdLoaded = true
                    timeoutHandler.removeCallbacks(timeoutRunnable)
                    if (navController.currentDestination?.id == R.id.SplashScreenFragment) {
                        navController.navigate(R.id.action_SplashScreenFragment_to_HomeFragment, bundle, navOptions)
                    }
                }
            } else {
                timeoutHandler.removeCallbacks(timeoutRunnable)
                navController.navigate(R.id.action_SplashScreenFragment_to_HomeFragment, bundle, navOptions)
            }
        } else {
            // When unlocked, the app goes straight home with no ad wait.
            navController.navigate(R.id.action_SplashScreenFragment_to_HomeFragment, bundle, navOptions)
        }
    }

    /**
     * Only delegates to super; the lazily created binding stays for the life of the fragment
     * instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
