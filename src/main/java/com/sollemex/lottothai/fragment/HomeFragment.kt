/*
 * Drives the home screen: a grid of menu tiles the user can reorder, each opening another screen,
 * plus ad placements, an online radio toggle and a popup that checks tickets saved earlier against
 * the latest stored draw. On view creation it reads the tile order from preferences, builds the
 * grid and its native ad header, reads the saved tickets from the local database, and then checks
 * them in a dialog, writing each result to a history table. Most tile clicks go through countAds,
 * which may show a popup banner first. It then navigates either at once or on the next onResume,
 * using the clickcount and page fields. The edit popup reorders the same listMenu that the home
 * grid shows, and preferences keep that order as a comma-joined string of tile names.
 */
package com.sollemex.lottothai.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.sollemex.Const
import com.sollemex.ConstVisionInstallSDK
import com.sollemex.bannersdk.NoticeAds
import com.sollemex.ccusdk.SolleMexCcuSDK
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.installsdk.SolleMexInstallSDK
import com.sollemex.lottothai.R
import com.sollemex.lottothai.adapter.BaseDynamicGridAdapter
import com.sollemex.lottothai.adapter.MenuAdapter
import com.sollemex.lottothai.adapter.SubCheckResultAdapter
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.CheckLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.commonclass.DataBaseLotto
import com.sollemex.lottothai.customview.DynamicGridView
import com.sollemex.lottothai.databinding.ActivityHomeBinding
import com.sollemex.lottothai.databinding.PopupLeavereviewBinding
import com.sollemex.lottothai.models.AddListTextInfo
import com.sollemex.lottothai.models.MenuModels
import com.sollemex.lottothai.models.SubCheckModels
import com.sollemex.lottothai.pushnotification.RegistrationIntentService
import com.sollemex.lottothai.sub.RadioService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit

class HomeFragment : Fragment() {

    /**
     * Native ad header above the menu grid; setMenu replaces it on each rebuild and the login
     * callback switches its visibility.
     */
    private var headerView: View? = null
    /**
     * Timer that reloads the notice ad after five minutes; started in onResume and cancelled in
     * onPause.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root view each time it is called.
     */
    private val binding: ActivityHomeBinding by lazy {
        ActivityHomeBinding.inflate(layoutInflater)
    }
    private val bindingPopupLeave: PopupLeavereviewBinding by lazy {
        PopupLeavereviewBinding.inflate(layoutInflater)
    }
    /**
     * Adapter of the home grid; lateinit, so it can be used only after setMenu has run in
     * onViewCreated.
     */
    lateinit var menuAdapter: MenuAdapter
    private lateinit var centerShow: SvCenterShow
    private lateinit var calendar: Calendar
    /**
     * Set when the edit popup's default button is pressed; tells the save button to rebuild the
     * grid through setMenu.
     */
    private var booDefault = false
    private var baseLotto: DataBaseLotto? = null
    /**
     * Database handles shared by both review methods; each method opens them, reads, and closes
     * them before it returns.
     */
    private var mDb: SQLiteDatabase? = null
    private var mCursor: Cursor? = null
    /**
     * Set by the popup banner callback in countAds; whichever of countAds or onResume sees it true
     * first navigates to page and clears it.
     */
    private var clickcount = false
    private var listText = arrayListOf<AddListTextInfo>()
    /**
     * Saved ticket numbers from the LeaveReview table, filled by setPopUpLeaveReview and consumed
     * and cleared by setPopUpLeaveReviewCheck.
     */
    private val listDataAdd = ArrayList<String>()
    /**
     * One SubCheckModels per saved ticket, shown in the review dialog's list.
     */
    private val listDataResult = ArrayList<SubCheckModels>()
    /**
     * Draw date of the saved tickets as yyyy-MM-dd; empty until read, and replaced by today's date
     * when nothing was read.
     */
    private var dateLeave = ""
    private var sub_check_number_ticket = ""
    private val TAG = this.javaClass.simpleName
    private lateinit var appPrefs: AppPreferentsLotto
    /**
     * Navigation action id of the last countAds call, used by onResume to finish a navigation that
     * waited for an ad.
     */
    private var page = 0
    /**
     * One Bundle shared by every navigation; each action overwrites only its own keys, so keys
     * from earlier actions stay in it.
     */
    private val bundle = Bundle()
    private val mFragment = Fragment()
    private var subCheckResultAdapter: SubCheckResultAdapter? = null
    private var popupMenuAdapter: PopupMenuAdapter? = null
    /**
     * True between onResume and onPause; the back-press callback uses it to choose between the
     * exit dialog and popping the back stack.
     */
    private var CheckPage = true
    private var posOid = 0
    private var posNew = 0
    var radioService: RadioService? = null


    /**
     * Tiles in display order; the home grid's click handler, the edit popup's adapter and the drag
     * listener all read and change this list.
     */
    var listMenu = arrayListOf<MenuModels>()
    /**
     * Set when the startup ad popup closes; the next onResume hides the framePro overlay and
     * clears the flag.
     */
    private var booClickClose = false
    /**
     * Passed to the check screen as BooClose: empty until setPopUpLeaveReviewCheck finds a stored
     * draw, then "false", and "true" once any saved ticket is checked to a T or F result.
     */
    private var booCloseLR = ""

    private var solleMexCcuSDK: SolleMexCcuSDK? = null

    /**
     * Returns the lazily inflated binding root; the inflater and container passed in are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root

    }

    /**
     * Wires the screen in a fixed order: preferences and SvCenterShow come first, since the menu,
     * popups and listeners use them. setMenu runs before the review methods, and
     * setPopUpLeaveReview runs before setPopUpLeaveReviewCheck, because the check reads the
     * dateLeave and listDataAdd that the first one fills.
     */
    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new RadioService for each view; onDestroy stops it.
        radioService = RadioService()

        appPrefs = AppPreferentsLotto(requireContext())
        listText = ArrayList()
        CheckPage = true
        // Asks for notification permission when it is not granted; the result is not acted on.
        perMissionNotification()
        centerShow = SvCenterShow(requireActivity())
        // The settings button opens the help screen, titled with text_help, with no ad step.
        binding.buttonSetting.setOnClickListener {
            bundle.putString(
                "text_title", resources.getString(R.string.text_help)
            )
            mFragment.arguments = bundle
            findNavController().navigate(
                R.id.action_HomeFragment_to_HelpFragment, bundle
            )
        }
        binding.btnListMenu.setOnClickListener {
            setPopuplistMenu()
        }
        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (CheckPage) {
                        alertDialogExit()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })

        // checkCCU is cleared right after, so the SDK services start only on a view creation that
        // finds the preference set.
        if (appPrefs.checkCCU) {
            setSolleMexSDK()
            appPrefs.checkCCU = false
        }

        setPush()


        setMenu()
        setPopUpLeaveReview()
        // Consts.checkStart is cleared at once, so this startup ad path does not run again while
        // that flag stays false; framePro covers the screen until the close callback or onResume
        // hides it.
        if (Consts.checkStart) {
            binding.framePro.visibility = View.VISIBLE
            Consts.checkStart = false
            if (!appPrefs.checkAppInstall) {
                centerShow.setPopupBannerSDK(
                    requireActivity().packageName,
                    object : SvCenterShow.LisClickClosePopup {
                        override fun onClose() {
                            if (!appPrefs.checkAppInstall) {
                                if (!SvConst.isUnlock) {
                                    // requireArguments throws if the fragment has no arguments;
                                    // the push argument decides which banner placement follows the
                                    // startup popup and whether the overlay hides at once.
                                    if (requireArguments().getString("push") == "push") {
                                        binding.framePro.visibility = View.GONE
                                        Consts.bannerShow?.showPopupBannerNow(30) {

                                        }
                                    } else {
                                        Consts.bannerShow?.showPopupBannerNow(1) {

                                        }
                                        Const.log("TAB_HOME", "CLICK CLOSE AD")
                                    }
                                    // onResume reads this flag to hide the overlay when the user
                                    // comes back.
                                    booClickClose = true
                                } else {
                                    booClickClose = true
                                }
                            }
                        }
                    })
            } else {
                binding.framePro.visibility = View.GONE
            }
        }
        setPopUpLeaveReviewCheck()

        // Only the login callback acts. A logged-in user with SvConst.isUnlock set gets the header
        // and small banner hidden; every other case reloads the native header, recenters the
        // banner and shows both.
        centerShow.setClickListener(object : SvCenterShow.CheckListener {
            override fun onCheckPopup(isPopup: Boolean) {}
            override fun onCheckUnlock(isUnlock: Boolean) {
                Const.log(TAG, "isUnlock : $isUnlock ")

            }

            override fun onCheckLogin(isLogin: Boolean) {
                Const.log(TAG, "isLogin : $isLogin ")
                if (isLogin) {
                    Const.log(TAG, "onResume centerShow.statusLogin if : ${centerShow.statusLogin()}")
                    if (SvConst.isUnlock) {
                        Const.log(TAG, "onResume SvConst.isUnlock if : ${SvConst.isUnlock}")
                        headerView?.visibility = View.GONE
                        binding.bannerSmall.layoutBannerAll.visibility = View.GONE
                    } else {
                        Const.log(TAG, "onResumeSvConst.isUnlock else : ${SvConst.isUnlock}")
                        Consts.bannerShow2?.showNativeList(
                            "21", 4, headerView, 0
                        )
                        Consts.bannerShow?.setAdsToCenter()
                        headerView?.visibility = View.VISIBLE
                        binding.bannerSmall.layoutBannerAll.visibility = View.VISIBLE
                        // Redraws the tiles once the header ad is visible again.
                        menuAdapter.notifyDataSetChanged()
                    }
                } else {
                    Const.log(TAG, "onResume centerShow.statusLogin else : ${centerShow.statusLogin()}")
                    Consts.bannerShow2?.showNativeList(
                        "21", 4, headerView, 0
                    )
                    Consts.bannerShow?.setAdsToCenter()
                    headerView?.visibility = View.VISIBLE
                    binding.bannerSmall.layoutBannerAll.visibility = View.VISIBLE
                    menuAdapter.notifyDataSetChanged()
                }

            }

            override fun onCheckFloat(isFloat: Boolean) {}
            override fun onCheckIsAd(isSdkAd: Boolean) {}
            override fun onCheckIsInstall(isInstall: Boolean) {}
            override fun onCheckIsSDK(isSdkSDK: Boolean) {}
            override fun onCheckLG(isLgSDK: Boolean) {}
            override fun onSetOffcialIcon(icon: String) {}
        })
    }

    /**
     * Joins the tile names with a trailing comma; tiles A, B and C become "A,B,C,". setMenu splits
     * this string back and stops at the empty last item.
     */
    private fun saveMenuList() {
        var stringMenu = ""
        listMenu.forEachIndexed { position, _ ->
            stringMenu += ("${listMenu[position].strName},")
        }
        appPrefs.menuList = stringMenu
    }

    /**
     * Replaces listMenu with a new list of the fourteen tiles in default order. Because the old
     * list object is no longer listMenu, callers must notify or rebuild the adapters.
     */
    private fun setMenuDefault() {
        listMenu = arrayListOf()
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_award), R.mipmap.menu_check_lotto_new_1, false
            )
        )
        // The official tile takes its icon from Consts.imageId rather than from a fixed mipmap.
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_official), Consts.imageId, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_lot_teacher),
                R.mipmap.menu_lucky_poppular_new_3,
                false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_scrape), R.mipmap.menu_touch_num_new_4, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_new), R.mipmap.menu_news_new_5, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_stati_teacher), R.mipmap.menu_ranking_new_6, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_dream), R.mipmap.menu_predict_dream_new_7, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_statistics), R.mipmap.menu_static_new_8, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_vote), R.mipmap.menu_vote_new_9, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_esiimsi), R.mipmap.menu_seemsee_new_10, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.text_lao), R.mipmap.menu_check_lotto_laos_new_11, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_scan), R.mipmap.menu_scan_new_12, false
            )
        )
        listMenu.add(
            MenuModels(
                resources.getString(R.string.title_fb), R.mipmap.menu_facebook_13, false
            )
        )
        // The radio tile starts with the off icon in both the default list and the saved list, and
        // the click handler reads that icon as not playing.
        listMenu.add(
            MenuModels(
                resources.getString(R.string.text_radioonline), R.mipmap.menu_lister_lotto_off_14, false
            )
        )
    }

    /**
     * Builds listMenu from the saved order, or on first run from the defaults, which it saves at
     * once. It then installs the click handler, the native ad header and a new MenuAdapter on the
     * grid.
     */
    @SuppressLint("CutPasteId", "NotifyDataSetChanged")
    private fun setMenu() {
        listMenu = arrayListOf()
        if (appPrefs.menuList.isEmpty()) {
            setMenuDefault()
            saveMenuList()
        } else {
            // Example: "A,B," splits into A, B and an empty string; the empty entry matches no
            // title and ends the loop.
            val str: List<String> = appPrefs.menuList.split(",")
            // Stops at the first entry that is not a known menu name
            for (s in str) {
                val image: Int
                // Only the text before the first underscore is compared with the tile titles and
                // kept as the name.
                val format = s.split("_")[0]
                when {
                    format == resources.getString(R.string.title_award) -> {
                        image = R.mipmap.menu_check_lotto_new_1
                    }
                    format == resources.getString(R.string.title_official) -> {
                        image = Consts.imageId
                    }
                    format == resources.getString(R.string.title_scrape) -> {
                        image = R.mipmap.menu_touch_num_new_4
                    }
                    format == resources.getString(R.string.title_lot_teacher) -> {
                        image = R.mipmap.menu_lucky_poppular_new_3
                    }
                    format == resources.getString(R.string.title_stati_teacher) -> {
                        image = R.mipmap.menu_ranking_new_6
                    }
                    format == resources.getString(R.string.title_new) -> {
                        image = R.mipmap.menu_news_new_5
                    }
                    format == resources.getString(R.string.title_statistics) -> {
                        image = R.mipmap.menu_static_new_8
                    }
                    format == resources.getString(R.string.title_dream) -> {
                        image = R.mipmap.menu_predict_dream_new_7
                    }
                    format == resources.getString(R.string.title_esiimsi) -> {
                        image = R.mipmap.menu_seemsee_new_10
                    }
                    format == resources.getString(R.string.title_vote) -> {
                        image = R.mipmap.menu_vote_new_9
                    }
                    format == resources.getString(R.string.title_scan) -> {
                        image = R.mipmap.menu_scan_new_12
                    }
                    format == resources.getString(R.string.text_lao) -> {
                        image = R.mipmap.menu_check_lotto_laos_new_11
                    }
                    format == resources.getString(R.string.text_radioonline) -> {
                        image = R.mipmap.menu_lister_lotto_off_14
                    }
                    format == resources.getString(R.string.title_fb) -> {
                        image = R.mipmap.menu_facebook_13
                    }
                    else -> break
                }
                listMenu.add(
                    MenuModels(
                        format, image, false
                    )
                )
            }
        }
        // Clicks are matched by tile name rather than by position, so any saved order routes each
        // tile to the same action.
        binding.gridView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                when {
                    listMenu[position].strName == getString(R.string.title_award) -> {
                        setChklot()
                    }
                    listMenu[position].strName == getString(R.string.title_official) -> {
                        // Opens the main center screen through centerShow instead of the
                        // navigation graph.
                        centerShow.getMainCenter(requireActivity().packageName)
                        // fix double click
                        binding.gridView.isEnabled = false
                        // The grid is enabled again after 2000 ms, posted on the main looper.
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            binding.gridView.isEnabled = true
                        }, 2000)
                    }
                    listMenu[position].strName == getString(R.string.title_scrape) -> {
                        // setGetlot and the other set* helpers fill the shared bundle and go
                        // through countAds.
                        setGetlot(true)
                    }
                    listMenu[position].strName == getString(R.string.title_lot_teacher) -> {
                        setOffice(true)
                    }
                    listMenu[position].strName == getString(R.string.title_dream) -> {
                        setGetDream(true)
                    }
                    listMenu[position].strName == getString(R.string.title_new) -> {
                        setNews(true)
                    }
                    listMenu[position].strName == getString(R.string.title_statistics) -> {
                        setStatis(true)
                    }
                    listMenu[position].strName == getString(R.string.text_radioonline) -> {
                        // The icon doubles as the play state: the off icon means the radio is not
                        // playing. RadioSetListener sets the icon back to off for the position
                        // captured at the click when the radio fails.
                        if (listMenu[position].imageInfo == R.mipmap.menu_lister_lotto_off_14) {
                            Consts.radio = true
                            listMenu[position].imageInfo = R.mipmap.menu_lister_lotto_on_14
                            radioService!!.setRadioListener(RadioSetListener(this@HomeFragment, position))
                            radioService!!.play(requireContext(), requireActivity())
                        } else {
                            Consts.radio = false
                            listMenu[position].imageInfo = R.mipmap.menu_lister_lotto_off_14
                            radioService!!.stop()
                        }
                        menuAdapter.notifyDataSetChanged()
                    }
                    listMenu[position].strName == getString(R.string.title_esiimsi) -> {
                        // startAb is the string "true", the same value the set* helpers produce,
                        // since every call passes true.
                        bundle.putString("startAb", "true")
                        mFragment.arguments = bundle
                        countAds(
                            R.id.action_HomeFragment_to_EsiimsiMenuHome, bundle, 8
                        )
                    }
                    listMenu[position].strName == getString(R.string.title_vote) -> {
                        bundle.putString("startAb", "true")
                        mFragment.arguments = bundle
                        countAds(
                            R.id.action_HomeFragment_to_VoteFragment, bundle, 9
                        )
                    }
                    listMenu[position].strName == getString(R.string.title_scan) -> {
                        bundle.putString("text_title", resources.getString(R.string.title_scan))
                        bundle.putString("startAb", "true")
                        mFragment.arguments = bundle
                        countAds(
                            R.id.action_HomeFragment_to_ScanFragment, bundle, 10
                        )
                    }
                    listMenu[position].strName == getString(R.string.text_lao) -> {
                        setlottolao(true)
                    }
                    listMenu[position].strName == getString(R.string.title_fb) -> {
                        // Opens the page in whichever app handles ACTION_VIEW; startActivity
                        // throws if no app does.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://www.facebook.com/pages/example/1000000000000000"
                                )
                            )
                        )
                    }
                    listMenu[position].strName == getString(R.string.title_stati_teacher) -> {
                        bundle.putString("startAb", "true")
                        mFragment.arguments = bundle
                        countAds(
                            R.id.action_HomeFragment_to_TheProfessorFragment, bundle, 12
                        )
                    }
                }

            }
        // Drops the previous header so that rebuilding the menu does not stack ad headers.
        headerView?.let { binding.gridView.removeHeaderView(it) }
        headerView = LayoutInflater.from(requireContext()).inflate(R.layout.ads_native, null)
        // bannerShow2 must be set before setMenu runs; the !! throws otherwise.
        Consts.bannerShow2!!.showNativeList(
            "21", 4, headerView, 0
        )
        // The header is removed again and added only when the grid has none, so the grid holds at
        // most one header.
        binding.gridView.removeHeaderView(headerView)
        if (binding.gridView.headerViewCount < 1) {
            binding.gridView.addHeaderView(headerView)
        }

        // A new adapter over the current listMenu object; anything that later replaces listMenu
        // must rebuild or notify it.
        menuAdapter = MenuAdapter(requireContext(), listMenu, centerShow)
        Const.log(TAG, "menuAdapter listMenu : $listMenu")
        binding.gridView.adapter = menuAdapter

    }

    /**
     * Requests the messaging token; only a successful fetch starts RegistrationIntentService.
     */
    private fun setPush() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
            val i = Intent(requireContext(), RegistrationIntentService::class.java)
            requireActivity().startService(i)
        }
    }

    /**
     * Records the action in page, then navigates at once when SvConst.isUnlock is set. Otherwise
     * it asks bannerShow for the popup banner, whose callback sets clickcount. If that callback
     * has already run when showPopupBanner returns, the check below navigates now; otherwise
     * onResume finishes the navigation. pageInt only selects the banner placement.
     */
    private fun countAds(intAction: Int, bundle: Bundle, pageInt: Int) {
        page = intAction
        if (!SvConst.isUnlock) {
            Consts.bannerShow?.showPopupBanner(pageInt) {
                clickcount = true
            }
        } else {
            findNavController().navigate(intAction, bundle)
        }
        // Clears the flag so that onResume does not navigate a second time.
        if (clickcount) {
            findNavController().navigate(intAction, bundle)
            clickcount = false
        }
    }

    private fun setGetlot(b: Boolean) {
        bundle.putString("text_title", resources.getString(R.string.title_scrape))
        bundle.putString("startAb", "true")
        mFragment.arguments = bundle
        countAds(
            R.id.action_HomeFragment_to_GetLotteryFragment, bundle, 3
        )
    }

    /**
     * Opens the check screen with chk_lot and the current booCloseLR, so that screen can tell
     * whether the review popup checked any ticket.
     */
    private fun setChklot() {
        bundle.putString("text_title", resources.getString(R.string.title_award))
        bundle.putString("chk_lot", "true")
        bundle.putString("BooClose", booCloseLR)
        mFragment.arguments = bundle
        countAds(R.id.action_HomeFragment_to_CheckFragment, bundle, 13)
    }

    /**
     * Opens the web screen on the page given as str_Url, with chk_Predict set; startAb is the
     * argument's string form.
     */
    private fun setGetDream(b: Boolean) {
        bundle.putString("text_title", resources.getString(R.string.title_dream))
        bundle.putString("str_Url", "https://lottery.example/mobileweb/webview_lotto/lotto-predict.php")
        bundle.putString("chk_Predict", "true")
        bundle.putString("startAb", b.toString())
        mFragment.arguments = bundle
        countAds(R.id.action_HomeFragment_to_WebFragment, bundle, 5)
    }

    private fun setNews(b: Boolean) {
        bundle.putString("text_title", resources.getString(R.string.title_new))
        bundle.putString("startAb", b.toString())
        mFragment.arguments = bundle
        countAds(R.id.action_HomeFragment_to_NewsFragment, bundle, 6)
    }

    private fun setOffice(b: Boolean) {
        bundle.putString("text_title", resources.getString(R.string.title_lot_teacher))
        bundle.putString("startAb", b.toString())
        mFragment.arguments = bundle
        countAds(
            R.id.action_HomeFragment_to_OfficeFragment, bundle, 4
        )
    }

    private fun setStatis(b: Boolean) {
        bundle.putString("text_title", resources.getString(R.string.title_statistics))
        bundle.putString("startAb", b.toString())
        mFragment.arguments = bundle
        countAds(
            R.id.action_HomeFragment_to_StatisFragment, bundle, 7
        )
    }

    /**
     * Sets only startAb; any text_title still in the shared bundle is passed along.
     */
    private fun setlottolao(b: Boolean) {
        bundle.putString("startAb", b.toString())
        mFragment.arguments = bundle
        countAds(R.id.action_HomeFragment_to_LaoFragment, bundle, 7)
    }

    /**
     * Shows a full-screen editor that cannot be cancelled, in which tiles are dragged into a new
     * order; only the save and cancel buttons close it. Dragging changes listMenu directly, so the
     * home list changes with it; save writes the order to preferences and cancel reloads the saved
     * order through setMenu.
     */
    @SuppressLint("CutPasteId", "ClickableViewAccessibility")
    private fun setPopuplistMenu() { // Create custom dialog object
        // Reset each time the editor opens; only the default button inside this dialog sets it.
        booDefault = false
        val dialog = Dialog(requireContext())
        // hide to default title for Dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // inflate the layout popup_listmenu.xml for dialog
        dialog.setContentView(R.layout.popup_listmenu)
        // set width for dialog
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawableResource(R.color.black)
        // set cancelable to false
        dialog.setCancelable(false)
        // Two columns. Its getView reads the fragment's listMenu, so it always draws the current
        // list object.
        popupMenuAdapter = PopupMenuAdapter(requireContext(), listMenu, 2)
        val gridView = dialog.findViewById<DynamicGridView>(R.id.listView)

        val layoutNotice = dialog.findViewById<TextView>(R.id.layoutNotice)

        val btnNotice = dialog.findViewById<Button>(R.id.btn_notice)
        btnNotice.setOnClickListener {
            if (layoutNotice.visibility == View.GONE) layoutNotice.visibility = View.VISIBLE
            else layoutNotice.visibility = View.GONE
        }

        gridView.adapter = popupMenuAdapter

        // The notice appears by itself only the first time the editor opens, then hides after 5
        // seconds.
        if (!appPrefs.menuNotice) {
            appPrefs.menuNotice = true
            layoutNotice.visibility = View.VISIBLE
            object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    layoutNotice.visibility = View.GONE
                }
            }.start()
        }


        // After a drop, the adapter redraws from listMenu, which the drag listener has already
        // reordered.
        gridView.setOnDropListener(object : DynamicGridView.OnDropListener {
            override fun onActionDrop() {
                popupMenuAdapter?.notifyDataSetChanged()
            }
        })
        // Hides the notice on any touch but returns false, so the grid still receives the touch
        // for dragging.
        gridView.setOnTouchListener { _, _ ->
            if (layoutNotice.visibility == View.VISIBLE) {
                layoutNotice.visibility = View.GONE
            }
            return@setOnTouchListener false
        }
        gridView.setOnDragListener(object : DynamicGridView.OnDragListener {
            // Moves one tile by inserting a copy and removing the original. Moving down, [A,B,C,D]
            // with old 1 and new 2 inserts B at 3 to give [A,B,C,B,D], then removes index 1 to
            // give [A,C,B,D]. Moving up with old 2 and new 0 inserts C at 0, then removes index 3,
            // giving [C,A,B,D].
            override fun onDragPositionsChanged(oldPosition: Int, newPosition: Int) {

                posOid = oldPosition
                posNew = newPosition
                if (oldPosition < newPosition) {
                    listMenu.add(
                        newPosition + 1, MenuModels(
                            listMenu[oldPosition].strName, listMenu[oldPosition].imageInfo, false
                        )
                    )
                    listMenu.removeAt(oldPosition)
                } else {
                    listMenu.add(
                        newPosition, MenuModels(
                            listMenu[oldPosition].strName, listMenu[oldPosition].imageInfo, false
                        )
                    )
                    // The original moved one place right when the copy went in before it, hence
                    // old + 1.
                    listMenu.removeAt(oldPosition + 1)
                }

                popupMenuAdapter!!.notifyDataSetChanged()
            }

            override fun onDragStarted(position: Int) {}
        })

        // Editing starts as soon as the dialog is built; save and cancel stop it before closing.
        gridView.startEditMode()
        //*** Button Default ListMenu ******
        val btnDefault = dialog.findViewById<Button>(R.id.btn_default)
        // Resets listMenu to the defaults for this session only; nothing is written until save.
        btnDefault.setOnClickListener {
            booDefault = true
            setMenuDefault()
            popupMenuAdapter!!.notifyDataSetChanged()
            menuAdapter.notifyDataSetChanged()
        }

        //*** Button Save ListMenu ******
        val btnSave = dialog.findViewById<Button>(R.id.btn_save)
        // Writes the current order; when defaults were loaded, setMenu rebuilds the home grid and
        // its adapter from the order just written.
        btnSave.setOnClickListener {
            if (gridView.isEditMode) {
                gridView.stopEditMode()
            }
            saveMenuList()
            if (booDefault) {
                setMenu()
            }
            menuAdapter.notifyDataSetChanged()
            dialog.dismiss()
            Toast.makeText(requireContext(), getString(R.string.title_selcet_save), Toast.LENGTH_SHORT).show()
        }

        //*** Button Cancel ListMenu ******
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        // Drops the edits by reloading listMenu from preferences, which have not been written
        // since the editor opened.
        btnCancel.setOnClickListener {
            if (gridView.isEditMode) {
                gridView.stopEditMode()
            }
            setMenu()
            dialog.dismiss()
        }

        // start the dialog and display it on screen
        dialog.show()
    }

    /**
     * Starts the CCU client and the install SDK with the package name; requireNonNull throws if no
     * device UUID is returned. Contact sending and account reading are both switched off for the
     * install SDK.
     */
    private fun setSolleMexSDK() {
        val packetName = requireActivity().packageName
        val chkName: Array<String> = packetName.split(Regex("."), 3).toTypedArray()
        val mCCUClient = SolleMexCcuSDK(requireContext())
        solleMexCcuSDK = mCCUClient
        mCCUClient.startService("YOUR_CCU_APP_ID", Objects.requireNonNull(ConstVisionInstallSDK.getUUID(requireContext())), packetName, "lottothai")
        val installSDK = SolleMexInstallSDK(requireContext())
        installSDK.setUrlInstall("http://install.example/appbannersdk/serverweb/sdk_app_install.php")
        installSDK.setPacketNameInstall(packetName)
        installSDK.setAppBannerID("YOUR_APP_BANNER_ID")
        installSDK.setSendContact(false)
        installSDK.setGetAccount(false)
        installSDK.startService()
    }

    //**********************************************************************************************
    //*** PopUp Leave Review
    //**********************************************************************************************
    private var booChkPopup = false
    /**
     * Loads the saved ticket numbers and their draw date from the LeaveReview table and starts
     * CheckLotto for that date. booChkPopup alternates, so only every other call does the work,
     * and nothing is read once popupLeaveReview is true.
     */
    fun setPopUpLeaveReview() {
        Const.log(TAG, "setPopUpLeaveReview run ")
        if (!booChkPopup) {
            booChkPopup = true
            if (appPrefs.popupLeaveReview == false) {
                baseLotto = DataBaseLotto(requireContext(), "MyData", null, 8)
                mDb = baseLotto!!.writableDatabase
                mCursor = mDb!!.rawQuery("SELECT * FROM LeaveReview", null)
                mCursor?.moveToFirst()
                try {
                    // Reads dateleave from the first row. On an empty table the cursor has no row,
                    // getString throws and dateLeave falls back to empty, which skips the number
                    // loop.
                    dateLeave = mCursor!!.getString(mCursor!!.getColumnIndex("dateleave"))
                } catch (e: Exception) {
                    Const.log(TAG, "Error : $e")
                    dateLeave = ""
                }
                Const.log(TAG, "setPopUpLeaveReview dateLeave = $dateLeave")
                listDataAdd.clear()
                listDataResult.clear()
                if (dateLeave != "") {
                    // ReviewLoadCallback ignores the outcome: nothing in this method waits on it.
                    CheckLotto().executeCheckLotto(requireActivity().baseContext, dateLeave, "PopUpLeaveReview", ReviewLoadCallback())
                    // Walks every row from the first; add(0) stores them in reverse, so rows n1,
                    // n2, n3 give [n3, n2, n1].
                    while (!mCursor!!.isAfterLast) {
                        listDataAdd.add(0, mCursor!!.getString(mCursor!!.getColumnIndex("numberleave")))
                        mCursor?.moveToNext()
                    }
                }
                //*** Close DataBase ***
                mCursor?.close()
                // The cursor was closed first because it reads from this database.
                baseLotto?.close()
                mDb?.close()
            }
        } else booChkPopup = false
    }

    /**
     * Builds the review dialog. It formats the draw date as a Thai title and, when the newest
     * CheckLotto row has the same date as dateLeave, compares each saved number with that row.
     * Each number gets one result in the list and, when checked, in HistoryLotto. The dialog is
     * shown only when the one_by column holds a value and popupLeaveReview is false. Results are T
     * for at least one match, F for none, and W when the one column is xxxxxx, "null" or null, or
     * when Consts.msg is "empty data".
     */
    fun setPopUpLeaveReviewCheck() {
        val dialog = Dialog(requireContext())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)

        dialog.setContentView(R.layout.popup_leavereview)

        dialog.setCancelable(false)

        val mTvTitleDate = dialog.findViewById<TextView>(R.id.mTvTitle_Date)
        val rcvListResult = dialog.findViewById<RecyclerView>(R.id.mLvSubCheck)
        val btn_close_Review_txt = dialog.findViewById<Button>(R.id.btn_close)

        calendar = Calendar.getInstance()
        calendar.time
        val mLayoutManger2 = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rcvListResult.layoutManager = mLayoutManger2
        rcvListResult.itemAnimator = DefaultItemAnimator()
        val ft = SimpleDateFormat("yyyy-MM-dd")
        var strDate: String
        // Period title, also stored as the date of each history row
        var strTitle = ""
        try {
            // An empty or "null" dateLeave becomes today's date, so the comparison with stored
            // draw dates below uses today.
            strDate = if (dateLeave != "null" && dateLeave != "") {
                dateLeave
            } else {
                dateLeave = ft.format(calendar.time)
                dateLeave
            }
            val mDate: Date = SimpleDateFormat("yyyy-MM-dd").parse(strDate)!!
            var strMonthTh = ""
            // Date.year counts from 1900, so adding 1900 and 543 gives the Buddhist Era year. It
            // sits in the pattern as literal digits, because SimpleDateFormat copies characters
            // that are not letters as they are. A year value of 100 gives 100 + 543 + 1900 = 2543.
            strMonthTh = " dd MMMM " + (mDate.year + 543 + 1900)
            // The Thai locale gives Thai month names for MMMM.
            val thdf = SimpleDateFormat(strMonthTh, Locale("th", "THA"))
            strDate = thdf.format(mDate)
            strTitle = resources.getString(R.string.sub_check_period) + strDate
            mTvTitleDate.text = strTitle
            Const.log(TAG, "setPopUpLeaveReviewCheck : ฝากตรวจงวดที่ " + strTitle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        //*** open DataDase ***
        baseLotto = DataBaseLotto(requireContext(), "MyData", null, 8)
        mDb = baseLotto!!.writableDatabase
        // Newest row first, so only the latest stored draw is compared.
        mCursor = mDb!!.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null)
        mCursor?.moveToFirst()

        // With no CheckLotto rows nothing is built and the dialog stays hidden.
        if (mCursor!!.count > 0) {
            var date_lot = ""
            date_lot = mCursor!!.getString(mCursor!!.getColumnIndex("date"))

            //*** DateFormat ***
            try {
                @Suppress("unused") val date = ft.parse(dateLeave)
            } catch (e: Exception) {
            }

            var lot_one: String? = ""
            var lot_1_end = ""
            var lot_2_end = ""
            var lot_3_start = ""
            var lot_3_end: String? = ""
            var lot_2 = ""
            var lot_3 = ""
            var lot_4 = ""
            var lot_5 = ""
            booCloseLR = "false"
            Const.log(TAG, "setPopUpLeaveReviewCheck date_lot = $date_lot")
            Const.log(TAG, "setPopUpLeaveReviewCheck dateLeave = $dateLeave")
            // Results are computed only when the newest draw is for the saved tickets' date;
            // otherwise the dialog is dismissed and the list cleared.
            if (date_lot == dateLeave) {
                lot_one = mCursor!!.getString(mCursor!!.getColumnIndex("one"))
                lot_1_end = mCursor!!.getString(mCursor!!.getColumnIndex("one_by"))
                // Column and variable names cross here: lot_3_end holds two_end and lot_2_end
                // holds three_end, and the checks below use them by column.
                lot_3_end = mCursor!!.getString(mCursor!!.getColumnIndex("two_end"))
                lot_2_end = mCursor!!.getString(mCursor!!.getColumnIndex("three_end"))

                lot_2 = mCursor!!.getString(mCursor!!.getColumnIndex("two"))
                lot_3 = mCursor!!.getString(mCursor!!.getColumnIndex("three"))
                lot_4 = mCursor!!.getString(mCursor!!.getColumnIndex("four"))
                lot_5 = mCursor!!.getString(mCursor!!.getColumnIndex("five"))
                // first_three_end is read inside try, so a failed read gives an empty string and
                // no first-three match.
                lot_3_start = try {
                    mCursor!!.getString(mCursor!!.getColumnIndex("first_three_end"))
                } catch (e: Exception) {
                    ""
                }

                // Each prize column holds numbers separated by spaces; an empty column splits into
                // one empty string.
                val strOne_by_High: List<String> = lot_1_end.split(" ")
                val str_3_end: List<String> = lot_2_end.split(" ")
                val str_3_first: List<String> = lot_3_start.split(" ")
                val str_2: List<String> = lot_2.split(" ")
                val str_3: List<String> = lot_3.split(" ")
                val str_4: List<String> = lot_4.split(" ")
                val str_5: List<String> = lot_5.split(" ")

                // An empty first entry in one_by, or xxxxxx in either case, means nothing is
                // checked: the dialog is dismissed, the lists are cleared and nothing is recorded.
                if (strOne_by_High[0] == "" || strOne_by_High[0] == "xxxxxx" || strOne_by_High[0] == "XXXXXX") {
                    dialog.dismiss()
                    listDataResult.clear()
                    listText.clear()
                } else {
                    listText.clear()
                    // The dialog appears only while popupLeaveReview is false.
                    if (!appPrefs.popupLeaveReview) {
                        dialog.show()
                    }
                    sub_check_number_ticket = resources.getString(R.string.sub_check_number_ticket)

                    // Each saved number yields one SubCheckModels inserted at index 0. Since
                    // listDataAdd is in reverse row order, the results end up in the table's row
                    // order, and listDataResult[0] below always refers to the entry just added.
                    listDataAdd.forEach {

                        val listTextReview = arrayListOf<String>()
                        val listTextInfo = arrayListOf<AddListTextInfo>()

                        // Each saved number must have at least six characters or substring throws.
                        // For 123456, str_five is 56 (last two), str_three is 456 (last three) and
                        // str_three_top is 123 (first three).
                        val str_five = it.substring(4, 6)
                        val str_three = it.substring(3, 6)
                        val str_three_top = it.substring(0, 3)
                        // When Consts.msg equals "empty data", every number gets a W row and no
                        // history row.
                        if (Consts.msg == "empty data") {
                            listTextReview.add(getString(R.string.sub_check_number_result_not_yep))
                            listTextInfo.add(
                                AddListTextInfo(
                                    0, listTextReview.toString()
                                )
                            )
                            listDataResult.add(
                                0, SubCheckModels(
                                    it, listTextInfo, date_lot, "W", false
                                )
                            )

                        } else {
                            // Column one passes three checks: not xxxxxx, not the text "null" and
                            // not null. Failing any of them gives a W row; a null value passes the
                            // first two and fails the third.
                            if (mCursor!!.getString(mCursor!!.getColumnIndex("one")) != "xxxxxx") {
                                if (mCursor!!.getString(mCursor!!.getColumnIndex("one")) != "null") {
                                    if (mCursor!!.getString(mCursor!!.getColumnIndex("one")) != null) {

                                        // A number may match several prizes. Each match adds its
                                        // own text, and a number listed twice in one prize column
                                        // adds that text twice.
                                        if (it == lot_one) {
                                            listTextReview.add(getString(R.string.sub_check_number_result1))
                                        }
                                        // Last two digits against the two_end column.
                                        if (str_five == lot_3_end) {
                                            listTextReview.add(getString(R.string.sub_check_number_result2end))
                                        }
                                        // Last three digits against each number in three_end.
                                        for (iFor in str_3_end.indices) {
                                            if (str_three == str_3_end[iFor]) {
                                                listTextReview.add(getString(R.string.sub_check_number_result3end))
                                            }
                                        }
                                        // First three digits against each number in
                                        // first_three_end.
                                        for (iFor in str_3_first.indices) {
                                            if (str_three_top == str_3_first[iFor]) {
                                                listTextReview.add(getString(R.string.sub_check_number_result3endup))
                                            }
                                        }
                                        // The whole number is compared with each entry of one_by,
                                        // then of two, three, four and five in turn.
                                        for (iFor in strOne_by_High.indices) {
                                            if (it == strOne_by_High[iFor]) {
                                                listTextReview.add(getString(R.string.sub_check_number_result1by))
                                            }
                                        }
                                        for (iFor in str_2.indices) {
                                            if (it == str_2[iFor]) {
                                                listTextReview.add(getString(R.string.sub_check_number_result2))
                                            }
                                        }
                                        for (iFor in str_3.indices) {
                                            if (it == str_3[iFor]) {
                                                listTextReview.add(getString(R.string.sub_check_number_result3))
                                            }
                                        }
                                        for (iFor in str_4.indices) {
                                            if (it == str_4[iFor]) {
                                                listTextReview.add(getString(R.string.sub_check_number_result4))
                                            }
                                        }
                                        for (iFor in str_5.indices) {
                                            if (it == str_5[iFor]) {
                                                listTextReview.add(getString(R.string.sub_check_number_result5))
                                            }
                                        }
                                        // Any match gives T; listTextReview.toString() renders as
                                        // "[a, b]".
                                        if (listTextReview.size > 0) {
                                            listTextInfo.add(
                                                AddListTextInfo(
                                                    0, listTextReview.toString())
                                            )
                                            listDataResult.add(
                                                0, SubCheckModels(
                                                    it, listTextInfo, date_lot, "T", false
                                                )
                                            )
                                            // INSERT with SELECT and WHERE NOT EXISTS writes a row
                                            // only when none has the same StrDate and StrNumber,
                                            // so reopening the dialog under the same title adds no
                                            // duplicate. StrText drops the brackets, so "[a, b]"
                                            // is stored as "a, b"; isBooQrCode gets the flag's
                                            // string form, "false" here.
                                            if (mDb != null) mDb!!.execSQL(
                                                "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText, isBooQrCode) SELECT ?, ?, ?, ?, ? WHERE NOT EXISTS (SELECT 1 FROM HistoryLotto WHERE StrDate = ? AND StrNumber = ?);",
                                                arrayOf<Any?>(strTitle, listDataResult[0].strResult, listDataResult[0].strNumber, listTextReview.toString().replace("[", "").replace("]", ""), listDataResult[0].booQrCode.toString(), strTitle, listDataResult[0].strNumber)
                                            )
                                            booCloseLR = "true"
                                        } else {
                                            // No match: the out text, an F row and the same
                                            // duplicate-checked history insert.
                                            listTextReview.add(getString(R.string.sub_check_number_result_out))
                                            listTextInfo.add(
                                                AddListTextInfo(
                                                    0, listTextReview.toString())
                                            )
                                            listDataResult.add(
                                                0, SubCheckModels(
                                                    it, listTextInfo, date_lot, "F", false
                                                )
                                            )
                                            if (mDb != null) mDb!!.execSQL(
                                                "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText, isBooQrCode) SELECT ?, ?, ?, ?, ? WHERE NOT EXISTS (SELECT 1 FROM HistoryLotto WHERE StrDate = ? AND StrNumber = ?);",
                                                arrayOf<Any?>(strTitle, listDataResult[0].strResult, listDataResult[0].strNumber, listTextReview.toString().replace("[", "").replace("]", ""), listDataResult[0].booQrCode.toString(), strTitle, listDataResult[0].strNumber)
                                            )
                                            Log.e(TAG, "lot_one : $lot_one")
                                            booCloseLR = "true"
                                        }
                                    } else { //*************** case  null data **************************
                                        // W rows are not written to HistoryLotto and leave
                                        // booCloseLR unchanged.
                                        listTextReview.add(getString(R.string.sub_check_number_result_not_yep))
                                        listTextInfo.add(
                                            AddListTextInfo(
                                                0, listTextReview.toString())
                                        )
                                        listDataResult.add(
                                            0, SubCheckModels(
                                                it, listTextInfo, date_lot, "W", false
                                            )
                                        )
                                    }
                                } else { //*************** case  null data **************************
                                    listTextReview.add(getString(R.string.sub_check_number_result_not_yep))
                                    listTextInfo.add(
                                        AddListTextInfo(
                                            0, listTextReview.toString())
                                    )
                                    listDataResult.add(
                                        0, SubCheckModels(
                                            it, listTextInfo, date_lot, "W", false
                                        )
                                    )
                                }
                            } else { //*************** case  null data **************************
                                listTextReview.add(getString(R.string.sub_check_number_result_not_yep))
                                listTextInfo.add(
                                    AddListTextInfo(
                                        0, listTextReview.toString())
                                )
                                listDataResult.add(
                                    0, SubCheckModels(
                                        it, listTextInfo, date_lot, "W", false
                                    )
                                )
                            }
                        }
                    }

                    // SubCheckResultAdapter places the ad rows at positions 5, 10, 15 and so on,
                    // between the results.
                    subCheckResultAdapter = SubCheckResultAdapter(requireContext(), listDataResult)
                    rcvListResult.adapter = subCheckResultAdapter

                    Const.log(TAG, "listDataResult.size : ${listDataResult.size}")
                    // After clearing, a later call finds no numbers until setPopUpLeaveReview
                    // loads them again.
                    listDataAdd.clear()
                }
            } else {
                dialog.dismiss()
                listDataResult.clear()
            }
        }

        // Closes the cursor and the database before the click listeners are set, so the handlers
        // below do not use them.
        mCursor?.close()
        baseLotto?.close()
        mDb?.close()

        // Sets popupLeaveReview so that later calls keep the dialog hidden, then opens the check
        // screen with the current booCloseLR.
        rcvListResult.setOnClickListener {
            appPrefs.popupLeaveReview = true
            Toast.makeText(requireContext(), "Hello toast!", Toast.LENGTH_SHORT).show()
            setChklot()
            dialog.dismiss()
        }

        // Closing also sets popupLeaveReview, so neither the LeaveReview read nor the dialog runs
        // again while that preference stays true.
        btn_close_Review_txt.setOnClickListener {
            dialog.dismiss()
            listDataResult.clear()
            appPrefs.popupLeaveReview = true
        }
    }

    /**
     * Stops the radio when the fragment itself is destroyed, not when only its view goes.
     */
    override fun onDestroy() {
        Const.log(TAG, "onDestroy")
        radioService?.stop()
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onStop() {
        super.onStop()
        Const.log(TAG, "onStop")
    }

    /**
     * Clears CheckPage so that the back-press callback pops the stack instead of offering to exit,
     * and cancels the notice-ad timer started in onResume.
     */
    @SuppressLint("MissingSuperCall")
    override fun onPause() {
        CheckPage = false
        countDownTimer?.cancel()
        Const.log(TAG, "onPause")
        super.onPause()
    }

    /**
     * Runs on each return to this screen. It shows the rating alert when that preference is set,
     * reloads the small banner, hides the startup overlay, finishes any navigation that waited for
     * an ad, and restarts the notice-ad timer.
     */
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        Const.log(TAG, "onResume")
        if (appPrefs.checkRateAppIsRated) {
            centerShow.setAlertRating()
        }
        Consts.bannerShow?.getShowBannerSmall(0)
        CheckPage = true
        // remove drops the first element equal to this new MenuModels, so the official tile goes
        // only if MenuModels equality matches on these values.
        if (!SvConst.isSdkSDK) {
            listMenu.remove(MenuModels(resources.getString(R.string.title_official), Consts.imageId, false))
        }


        if (booClickClose) {
            binding.framePro.visibility = View.GONE
            booClickClose = false
        }

        // Completes a countAds navigation whose ad callback ran after countAds had returned.
        if (clickcount) {
            findNavController().navigate(page, bundle)
            clickcount = false
        }

        // keyCheckNoticeAds stays true until the notice ad's close callback clears it.
        if (appPrefs.keyCheckNoticeAds) {
            binding.noticeAds.setNoticeAdsListener(object : NoticeAds.NoticeAdsListener {
                override fun onSuccess(strJson: String?) {
                    binding.noticeAds.visibility = View.VISIBLE
                }

                override fun onFailed(strErrorMessage: String?) {
                    binding.noticeAds.visibility = View.GONE
                }

                override fun onClose() {
                    appPrefs.keyCheckNoticeAds = false
                    binding.noticeAds.visibility = View.GONE
                }

                override fun onBannerClick(strJson: String?) {

                }
            })
            binding.noticeAds.loadAds()
            binding.noticeAds.setBackgroundResource(R.color.black)
            // Five minutes is 300000 ms. The timer reloads the notice ad once when it ends, and
            // onPause cancels it.
            val milliInFuture = TimeUnit.MINUTES.toMillis(5)
            countDownTimer = object : CountDownTimer(milliInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Const.log(TAG, "millisUntilFinished : $millisUntilFinished")
                }

                override fun onFinish() {
                    binding.noticeAds.loadAds()

                }
            }.start()
        }

        Const.log(TAG, "Consts.isCheckClose = ${Consts.isCheckClose}")
        // With SvConst.isFloat set, the drag image is placed in conRoot, offset by the small
        // banner's current height; otherwise it is hidden.
        if (SvConst.isFloat) {
            binding.imgDrag.setParentView(binding.conRoot, 0f, binding.bannerSmall.root.height.toFloat(), requireActivity())
        } else {
            binding.imgDrag.visibility = View.GONE
        }
        Const.log(TAG, "binding.bannerSmall.root.height.toFloat() = ${binding.bannerSmall.root.height.toFloat()}")
        super.onResume()
    }

    //*** Exit Dialog
    fun alertDialogExit() {
        // OK finishes every activity in the task through finishAffinity. The neutral button shows
        // a popup banner and dismisses the dialog in its callback. Any exception while building
        // the dialog is caught and ignored.
        try {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(getString(R.string.exit_mess))
            builder.setPositiveButton(getString(R.string.login_ok)) { _, _ ->
                ActivityCompat.finishAffinity(requireActivity())
            }
            builder.setNeutralButton(
                getString(R.string.text_no)
            ) { dialog, _ ->
                Consts.bannerShow?.showPopupBanner(2) {
                    dialog.dismiss()
                }
            }

            // Set other dialog properties
            builder.setCancelable(false)

            // Create the AlertDialog
            builder.create()
            val str_dialog = builder.show()

            // Get the alert dialog TextView view
            val textView = str_dialog.findViewById<View>(android.R.id.message) as TextView
            // Centers the message and gives it a minimum height of 120 pixels.
            textView.gravity = Gravity.CENTER
            textView.minHeight = 120
            str_dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Grid adapter for the edit popup. The items passed to the base class must not be null, yet
     * getView draws from the fragment's listMenu by position rather than from items.
     */
    inner class PopupMenuAdapter(context: Context?, items: List<*>?, columnCount: Int) :
        BaseDynamicGridAdapter(context!!, items!!, columnCount) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: ViewHolder
            // Reuses convertView and its tagged ViewHolder when one is given.
            if (convertView == null) {
                view = LayoutInflater.from(requireContext()).inflate(R.layout.item_popup_menu, null)
                holder = ViewHolder(view)
                view!!.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }
            holder.mTvText.text = listMenu[position].strName
            holder.img_menu.setImageResource(listMenu[position].imageInfo)
            // The official tile's icon is set through centerShow from SvConst.official_icon, with
            // menu_official_new_2 passed along.
            if (listMenu[position].strName == context.getString(R.string.title_official)) {
                centerShow.setOfficialIcon(SvConst.official_icon, R.mipmap.menu_official_new_2, holder.img_menu)
            }
            return view
        }

        inner class ViewHolder(view: View) {
            val mTvText: TextView = view.findViewById(R.id.mTvText)
            var img_menu: ImageView = view.findViewById(R.id.img_menu)
            fun build(title: Int) {
                img_menu.setImageResource(title)
            }
        }
    }

    /**
     * Requests POST_NOTIFICATIONS only on API 33 (TIRAMISU) and above, where it is a runtime
     * permission; on older versions nothing is asked.
     */
    private fun perMissionNotification() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            Const.log(TAG, "PermissionNotification : if")
        } else {
            Const.log(TAG, "PermissionNotification : else")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }

    }

    /**
     * Registered in a field initializer, which runs before the fragment is created, as
     * registerForActivityResult requires; the callback does nothing with the grant result.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
    }

}
