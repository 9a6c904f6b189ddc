/*
 * Shows the results of Thai lottery draws and checks numbers against them. It downloads the list
 * of draw dates and makes sure each recent date has a row in a local CheckLotto table. It asks
 * CheckLotto to load the selected date, reads that row back, and shows it in a new or an old
 * result layout. Numbers typed by the user, or taken from a QR payload passed in as CONTENT, go
 * through checklotto, which compares them with the prize fields, writes a history row and shows a
 * popup. Most state lives in fields: position indexes listDataFd, listDataDate and the
 * date-descending cursor rows, which share one order; the lot_* fields hold the shown draw and the
 * lot_*_qr fields hold the draw a scanned ticket belongs to. Control runs from onViewCreated to
 * the date-list response, then setDataDateLotto, setSpinner and setDataLotto, then setAddQrCode,
 * and the booQrCode flag decides which field set a result response fills.
 */
package com.sollemex.lottothai.fragment

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import java.text.ParseException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView.OnItemClickListener
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.sollemex.AppPreferences
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.adapter.SpinnerCustomAdapter
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.CheckLotto
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.commonclass.DataBaseLotto
import com.sollemex.lottothai.databinding.ActivityCheckBinding
import com.sollemex.lottothai.databinding.ItemCheckLottoNewBinding
import com.sollemex.lottothai.databinding.ItemCheckLottoOldBinding
import com.sollemex.lottothai.dialog.PopupCheckQR
import com.sollemex.lottothai.models.AddListTextInfo
import com.sollemex.lottothai.models.DateInfo
import com.sollemex.lottothai.models.LottoDateModels
import com.sollemex.lottothai.models.LottoResultModels
import com.sollemex.lottothai.models.SubCheckModels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CheckFragment : Fragment()  {

    /**
     * Created once per fragment instance on first access and returned again by onCreateView, so
     * every method here reads and writes the same view tree.
     */
    val binding by lazy { ActivityCheckBinding.inflate(layoutInflater) }
    /**
     * Result layout for the new form, which has a separate first-three field; setObject adds its
     * root to mLlotto when form_new is true.
     */
    val bindingItemNew by lazy { ItemCheckLottoNewBinding.inflate(layoutInflater) }
    /**
     * Result layout for the old form, used by setObject when form_new is false; it has no
     * mTvThreeStr.
     */
    val bindingItemOld by lazy { ItemCheckLottoOldBinding.inflate(layoutInflater) }

    /**
     * Numbers waiting to be checked, newest at index 0 because addItems inserts at the front;
     * checklotto empties it when it finishes.
     */
    private val listDataAdd = ArrayList<String>()
    /**
     * Check results, each inserted at index 0. checklotto never clears it, so it also holds
     * results from earlier checks, newest first, and PopupCheckQR receives the whole list.
     */
    private val listDataResult = ArrayList<SubCheckModels>()
    /**
     * Draw dates in the order the date API returns them, built in setCallbackAPIListData;
     * setAddQrCode scans it by year.
     */
    private var listData: ArrayList<DateInfo>? = null
    /**
     * Result texts, each tagged with the index in listDataAdd of the number it belongs to;
     * checklotto rebuilds it on every call.
     */
    private val listText = ArrayList<AddListTextInfo>()

    private lateinit var chkInternet: ChkInternet

    /**
     * When true, a result response fills the lot_*_qr fields instead of the shown ones.
     * setAddQrCode sets it, and checklotto or a failed QR parse resets it.
     */
    private var booQrCode = false
    var booQrCodeRun = false
    /**
     * Copied from qrcode_active of each successful result response; it decides whether the QR scan
     * button is visible.
     */
    private var booQrCodeShow = true
    /**
     * Index of the selected draw. listDataFd, listDataDate and the cursor rows are all built
     * newest first from the same table, so one index names the same draw in all three.
     */
    private var position = 0

    private var appPreferentsLotto: AppPreferentsLotto? = null
    private var mContext: Context? = null

    private var mHelper: DataBaseLotto? = null
    private var mDb: SQLiteDatabase? = null
    /**
     * Reopened by several methods, each closing the previous cursor before running its new query.
     */
    private var mCursor: Cursor? = null

    private val TAG = javaClass.simpleName
    private var text_Title = ""
    private var check_tickets = ""

    private var REQUEST_QR_SCAN = 0

    private var mTvOne: TextView? = null
    private var mTvTwo: TextView? = null
    private var mTvThree: TextView? = null
    private var mTvThreeStr: TextView? = null
    private var mTvfour: TextView? = null
    private var mTvfive: TextView? = null
    private var mTvOneBy: TextView? = null
    private var mTvTwoEnd: TextView? = null
    private var mTvThreeEnd: TextView? = null

    private var sug_date = ""
    private var dateNew = ""
    private var lot_one = ""
    private var lot_two = ""
    private var lot_three = ""
    private var lot_four = ""
    private var lot_five = ""
    private var lot_one_by = ""
    private var lot_two_end = ""
    private var lot_three_end = ""
    private var lot_first_three_end = ""
    /**
     * Link to the full result list of the selected draw, read from the linklotto column and opened
     * by the tickets button.
     */
    private var link_list_lotto_result = ""
    /**
     * Starts true, so onViewCreated shows the new layout until setDataLotto reads the row's
     * form_new column.
     */
    private var form_new = true

    private var sub_check_number = ""
    private var sub_check_period = ""
    private var sub_check_notadd = ""
    private var sub_check_incomplete = ""
    private var sub_check_number_ticket = ""

    private var sub_check_number_result1 = ""
    private var sub_check_number_result2 = ""
    private var sub_check_number_result3 = ""
    private var sub_check_number_result4 = ""
    private var sub_check_number_result5 = ""
    private var sub_check_number_result2end = ""
    private var sub_check_number_result3endup = ""
    private var sub_check_number_result1by = ""
    private var sub_check_number_result_out = ""
    private var sub_check_number_result3end = ""

    private var date_lotto = ""
    private var datesrv_qr = ""
    private var datedev_qr = ""
    private var datedev = ""
    private var datesrv = ""
    private var lot_two_end_qr = ""
    private var lot_first_three_end_qr = ""
    private var lot_three_end_qr = ""
    private var lot_one_qr = ""
    private var lot_one_by_qr = ""
    private var lot_two_qr = ""
    private var lot_three_qr = ""
    private var lot_four_qr = ""
    private var lot_five_qr = ""

    private var btn_check_sum_qr: ImageView? = null

    /**
     * listDataFd holds raw yyyy-MM-dd dates and listDataDate their Buddhist-year display strings,
     * both at the same indexes.
     */
    private var listDataDate: ArrayList<String>? = null
    private var listDataFd: ArrayList<String>? = null
    /**
     * One Bundle is reused for the navigations to SubCheckFragment and WebFragment, so keys put in
     * for one destination stay in it for the next.
     */
    private val bundle = Bundle()
    private val mFragment = Fragment()

    private var appPrefs = AppPreferences
    private var date = ""
    private var strYear = ""
    private var booCloseLR = ""
    /**
     * QR payload from the CONTENT argument; an empty value means the screen was opened without a
     * scan.
     */
    private var content = ""
    /**
     * Holds the first prize from the last successful result response; xxxxxx, null and the text
     * null all mean the draw is not out yet.
     */
    private var checkModify: String? = ""

    private var countAdsFull = 5

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is the root of the lazily made binding, so the inflater and container are not
        // used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        chkInternet = ChkInternet(requireContext())
        btn_check_sum_qr = binding.checkSumQR

        // Cleared before setObject adds an item layout, because a view that still has a parent
        // cannot be added to another one.
        binding.mLlotto.removeAllViews()
        // The loading overlay stays up until setDataLotto hides it, and onResume keeps the back
        // button unclickable while it shows.
        binding.mRlLoading.visibility = View.VISIBLE

        // requireArguments throws if the fragment was opened without arguments; missing keys
        // default to an empty string.
        val argsBundle = requireArguments()
        content = argsBundle.getString("CONTENT", "")
        text_Title = argsBundle.getString("text_title", "")
        booCloseLR = argsBundle.getString("BooClose", "")
        Const.log(TAG, "BooClose : $booCloseLR")

        // Scrolls back to the top once, 1.5 seconds after the view is made; the tick each second
        // does nothing.
        object : CountDownTimer(1500, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                binding.scrollView.scrollTo(0, 0)
            }
        }.start()

        //========================Back Button============================
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pops back to HomeFragment and keeps it (inclusive is false), then calls
                // onDestroy directly, which removes this callback.
                findNavController().popBackStack(R.id.HomeFragment, false)
                onDestroy()
            }
        }
        // Registered against viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback!!)

        // setObject needs mContext from above. setDB must open mDb before the asynchronous date
        // response uses it. setSubCheckData loads the result labels that checklotto puts into its
        // texts.
        setObject()
        setDB()

        setCallbackAPIListData()

        setSubCheckData()

        binding.btnLotCheck.setOnClickListener {
            try {
                // The banner callback does the navigation. It passes the selected draw's two date
                // forms and the prize strings as displayed, with widened spaces and placeholders,
                // to SubCheckFragment.
                Consts.bannerShow?.showPopupBanner(14){
                    bundle.putString("datesrv", listDataFd!![position])
                    bundle.putString("datedev", listDataDate!![position])
                    bundle.putString("lot_one", lot_one)
                    bundle.putString("lot_two", lot_two)
                    bundle.putString("lot_three", lot_three)
                    bundle.putString("lot_four", lot_four)
                    bundle.putString("lot_five", lot_five)
                    bundle.putString("lot_one_by", lot_one_by)
                    bundle.putString("lot_two_end", lot_two_end)
                    bundle.putString("lot_three_end", lot_three_end)
                    bundle.putString("lot_first_three_end", lot_first_three_end)
                    mFragment.arguments = bundle
                    findNavController().navigate(R.id.action_CheckFragment_to_SubCheckFragment, bundle)
                }
            } catch (e: Exception) {
            }
        }
        //-----------------ShareLotto-----------------------------------------------------------------------------------
        binding.buttonShare.setOnClickListener {
            // The share card is made visible and drawn once it has been laid out, and
            // onPostExecute hides it again.
            binding.shareLottoHome.visibility = View.VISIBLE
            // From Android 12 (S) the image is written to app-private storage. Below that, drawing
            // starts only when Consts.allowPermission returns true. doOnLayout runs the task at
            // once if the card is already laid out, otherwise after its next layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                binding.shareLottoHome.doOnLayout { ShareImageTask(requireContext()).execute() }
            }else{
                 if(Consts.allowPermission(requireActivity())){
                     binding.shareLottoHome.doOnLayout { ShareImageTask(requireContext()).execute() }
                 }
            }
        }

        //------------------Leave Comment------------------------------------------------------------------------------------
        binding.btnLotLeaveReview.setOnClickListener {
            // Opens LeaveReviewFragment from a banner callback and forwards the BooClose argument;
            // the local bundle here hides the shared field.
            Consts.bannerShow?.showPopupBanner(15){
                val bundle = Bundle()
                val mFragment = Fragment()
                bundle.putString("BooClose",booCloseLR)
                mFragment.arguments = bundle
                findNavController().navigate(R.id.action_CheckFragment_to_LeaveReviewFragment,bundle)
            }
        }

        binding.checkSum.setOnClickListener {
            // Consts.checkCountad counts taps. From 5 on, the check runs inside the banner
            // callback and the counter goes back to 1. Trace: after a reset, four plain taps raise
            // it to 2, 3, 4 and 5, so every fifth tap takes the banner path.
            if (Consts.checkCountad >= 5){
                Consts.bannerShow?.showPopupBannerNow(26){
                    Consts.checkCountad = 1
                    addItems(binding.editText.text.toString())
                    // addItems adds nothing for input shorter than six characters, so this size
                    // check stops a check with no numbers.
                    if (listDataAdd.size >= 1) {
                        checklotto(false)
                    }
                }
            }else{
                Consts.checkCountad += 1
                addItems(binding.editText.text.toString())
                if (listDataAdd.size >= 1) {
                    checklotto(false)
                }
            }
        }

        //================QrCode================================
        binding.checkSumQR.setOnClickListener { view12: View? ->
            allowPermission()
        }
    }

    /**
     * Fetches the list of draw dates and starts the result request. It then builds listData, makes
     * sure recent dates have rows in CheckLotto, loads the date list and finally handles any QR
     * payload. All of this runs in one try, so a failure at any step skips the later steps and is
     * only logged.
     */
    private fun setCallbackAPIListData() {
        ApiClient().getBaseLink(":443").create(Api::class.java)
            .getLottoDate().enqueue(object : Callback<LottoDateModels> {
                override fun onResponse(call: Call<LottoDateModels>, response: Response<LottoDateModels>) {
                    try {
                        Const.log(TAG, "setCallbackAPIListData : run ")
                        listData = ArrayList()
                        // The body is forced non-null; an empty or failed body throws into the
                        // catch below.
                        val arrayList = response.body()!!.lottoDate
                        // date is set only while it is empty, so the first date returned becomes
                        // the default draw for the fragment's life.
                        if (date == "") date = arrayList[0]

                        // With a QR payload, the result request uses whatever date keyCheckQrCode
                        // holds at this moment; setAddQrCode, which runs at the end of this
                        // callback, may store a new one.
                        if (content!="" && content!=null) {
                            Const.log(TAG, "content != null ${appPreferentsLotto!!.keyCheckQrCode}")
                            setCallbackAPIresult(appPreferentsLotto!!.keyCheckQrCode)
                        }else{
                            Const.log(TAG, "content == null $date")
                            setCallbackAPIresult(date)
                        }

                        val arrayLength = arrayList.size
                        // Builds one DateInfo per date, marking only the first as checked.
                        for (i in 0 until arrayLength) {
                            val sug_date = arrayList[i]

                            var strDateM = ""
                            try {
                                val currentDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                val date = currentDateFormat.parse(sug_date!!)!!
                                // Convert to the Buddhist calendar year
                                val year: Int = date.year + 543 + 1900
                                // Date.year counts from 1900, so 2024-05-16 gives 124 + 543 + 1900
                                // = 2567. Digits are not pattern letters, so 2567 prints as it
                                // stands after the day and Thai month name. On a ParseException
                                // strDateM stays empty.
                                val sdf = SimpleDateFormat("dd MMMM $year", Locale("th", "THA"))
                                strDateM = sdf.format((date))
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            val info = DateInfo("", "", true)
                            info.strDataFd = sug_date
                            info.strDataFm = strDateM
                            info.booCheck = (i == 0)
                            listData!!.add(info)

                        }

                        // Walks the dates in API order. A missing date is inserted as a row
                        // holding only that date, and existing rows are counted, with the fourth
                        // existing row ending the walk. For example, if the first five dates all
                        // have rows, the walk stops at the fourth and never looks at older dates.
                        var cunt = 0
                        for (i in arrayList.indices) {
                            val sug_date = arrayList[i]
                            val sql = "SELECT * FROM CheckLotto WHERE date = ?; "
                            mCursor?.close()
                            mCursor = mDb!!.rawQuery(sql, arrayOf(sug_date))
                            Const.log(TAG, "mCursor : $mCursor")
                            if (mCursor!!.count != 0) {
                                if (cunt < 3) ++cunt
                                else break
                            } else {
                                mDb?.execSQL("INSERT INTO CheckLotto (date) VALUES (?);", arrayOf<Any?>(sug_date))
                            }
                        }

                        mCursor?.close()
                        // setDataDateLotto closes this cursor and queries again right after.
                        mCursor = mDb!!.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null)
                        setDataDateLotto()
                        // Runs on every date-list load; with no QR payload it fails inside and
                        // resets booQrCode.
                        setAddQrCode()
                    } catch (e: Exception) {
                        Const.log(TAG, "setCallbackAPIListData catch : $e")
                    }
                }
                override fun onFailure(call: Call<LottoDateModels>, t: Throwable) {
                    Const.log(TAG, "setCallbackAPIListData onFailure : $t")
                }
            })
    }

    //=================setCallbackAPIresult==================================
    private fun setCallbackAPIresult(date: String) {
        // Fetches one draw's result and stores it in the QR fields or in the shown fields,
        // depending on booQrCode when the response arrives. A null body returns before anything
        // changes, including the QR button.
        ApiClient().getBaseLink(":443").create(Api::class.java)
            .getLottoResult(date).enqueue(object : Callback<LottoResultModels> {
                override fun onResponse(
                    call: Call<LottoResultModels>,
                    response: Response<LottoResultModels>
                ) {
                    val `object` = response.body() ?: return
                    if ( `object`.status ==("True")) {
                        //=================CheckModify===================================================
                        checkModify = `object`.first

                        //--------------QrCode result-----------------------------------------------------------
                        if (booQrCode) {
                            Const.log(TAG, "เข้าif")
                            datesrv_qr = `object`.result_date
                            try {
                                val currentDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                val date = currentDateFormat.parse(datesrv_qr)
                                val year = date.year + 543 + 1900
                                val sdf = SimpleDateFormat("dd MMMM $year", Locale("th", "THA"))
                                // If the date fails to parse, datedev_qr keeps its previous value.
                                datedev_qr = sdf.format(date)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            lot_two_end_qr = `object`.last_two
                            lot_first_three_end_qr = `object`.first_three
                            lot_three_end_qr = `object`.last_three
                            lot_one_qr = `object`.first
                            lot_one_by_qr = `object`.near_one
                            lot_two_qr = `object`.second
                            lot_three_qr = `object`.third
                            lot_four_qr = `object`.forth
                            lot_five_qr = `object`.fifth

                            booQrCodeShow = `object`.qrcode_active
                        } else {
                            Const.log(TAG, "เข้าelse")
                            datesrv = `object`.result_date
                            val currentDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            val date = currentDateFormat.parse(datesrv)
                            val year = date.year + 543 + 1900
                            val sdf = SimpleDateFormat("dd MMMM $year", Locale("th", "THA"))
                            datedev = sdf.format(date)

                            lot_two_end = `object`.last_two
                            lot_first_three_end = `object`.first_three
                            lot_three_end = `object`.last_three
                            lot_one = `object`.first
                            lot_one_by = `object`.near_one
                            lot_two = `object`.second
                            lot_three = `object`.third
                            lot_four = `object`.forth
                            lot_five = `object`.fifth

                            Const.log(TAG, "lot_one : $lot_one")

                            booQrCodeShow = `object`.qrcode_active

                            // Reloads the labels because the last-three label depends on whether
                            // lot_first_three_end now holds real numbers.
                            setSubCheckData()
                        }
                        binding.progressBar.visibility = View.GONE

                        // Numbers still waiting, such as one added by setAddQrCode, are checked
                        // now, always in QR mode, which reads the lot_*_qr fields.
                        if (listDataAdd.size > 0) {
                            checklotto(true)
                        }
                    }
                    // booQrCodeShow keeps its previous value when status is not True, so the
                    // button follows the last successful response.
                    if (booQrCodeShow) {
                        btn_check_sum_qr!!.visibility = View.VISIBLE
                    } else {
                        btn_check_sum_qr!!.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<LottoResultModels>, t: Throwable) {
                    Const.log(TAG, "API onFailure :$t")
                }
            })
    }

    //================setData Lotto Tv=====================================================================
    private fun setDataDateLotto() {
        // Rebuilds listDataFd and listDataDate from all CheckLotto rows, newest first, then calls
        // setSpinner; with no rows it does nothing and the lists stay as they were.
        Const.log(TAG, "setDataDateLotto run")
        mCursor?.close()
        mCursor = mDb!!.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null)
        if (mCursor?.count != 0) {
            listDataDate = ArrayList()
            listDataFd = ArrayList()
            mCursor?.moveToFirst()

            binding.mRlLoading.visibility = View.VISIBLE
            while (!mCursor!!.isAfterLast) {
                sug_date = mCursor!!.getString(mCursor!!.getColumnIndex("date"))
                listDataFd?.add(sug_date)

                val currentDateFormat = SimpleDateFormat("yyyy-MM-dd")
                // The !! parse throws on a date not in yyyy-MM-dd form; nothing here catches it,
                // so the try in setCallbackAPIListData does.
                val currentDate: Date = currentDateFormat.parse(sug_date)!!
                val year = currentDate.year + 543 + 1900
                val sdf = SimpleDateFormat("dd MMMM $year", Locale("th", "THA"))
                // For 2024-05-16 this gives the day 16, the Thai month name and 2567, as in the
                // date list.
                dateNew = sdf.format(currentDate)

                listDataDate?.add(dateNew)

                mCursor?.moveToNext()
            }
            setSpinner()
        }
    }

    //================spinner================================
    private fun spinnerPopupWindow(anchorView: View) {
        // Shows the draw dates in a drop-down list under anchorView; picking one sets position and
        // reloads that draw.
        Const.log(TAG, "spinnerPopupWindow run")
        val popupWindow = PopupWindow(requireContext())
        val layout = layoutInflater.inflate(R.layout.layout_listview, null)
        val listViewSort = layout.findViewById<ListView>(R.id.listView)
        listViewSort.adapter = SpinnerCustomAdapter(requireContext(), listDataDate!!, position)
        listViewSort.setSelection(position)
        // The lambda parameter is named position_chk so it does not hide the position field.
        listViewSort.onItemClickListener = OnItemClickListener { _, _, position_chk, _ ->
            binding.mSpinner.isEnabled = false
            Handler(Looper.getMainLooper()).postDelayed({
                binding.mSpinner.isEnabled = true
            }, 1500)

            position = position_chk
            mCursor?.moveToPosition(position)
            Const.log(TAG, "lot_one in spinnerPopupWindow $lot_one")
            // Online, CheckLotto loads the chosen date first and setDataLotto runs when it reports
            // back; offline, the row already stored is shown at once.
            if (chkInternet.isOnline) {
                Const.log(TAG, "spinnerPopupWindow if run")
                CheckLotto().executeCheckLotto(
                    requireActivity().baseContext,
                    listDataFd!![position],
                    "",
                    object : CheckLotto.CheckLoad {
                        override fun onLoadFinish() {
                            setDataLotto()
                        }

                        override fun onLoadFailed() {
                            Toast.makeText(requireContext(), "กรุณาลองใหม่", Toast.LENGTH_SHORT)
                                .show()
                        }
                    })
                binding.progressBar.visibility = View.VISIBLE
            } else {
                Const.log(TAG, "spinnerPopupWindow else run")
                setDataLotto()
            }
            binding.mSpinner.text = "${getString(R.string.text_date_off)} ${listDataDate!![position]}"
            popupWindow.dismiss()
        }
        popupWindow.contentView = layout
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the list spans the full width.
        popupWindow.width = -1
        popupWindow.isOutsideTouchable = true
        // Focusable together with outside-touchable lets a tap outside the list close the popup.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.showAsDropDown(anchorView)
    }

    private fun setSpinner() {
        // Selects the newest draw (position 0), loads it the same way as a pick from the list, and
        // wires the date card to open the list.
        Const.log(TAG, "setSpinner run")
        position = 0
        mCursor?.moveToPosition(0)
        if (chkInternet.isOnline) {
            Const.log(TAG, "setSpinner if")
            CheckLotto().executeCheckLotto(
                requireActivity().baseContext,
                listDataFd!![0],
                "",
                object : CheckLotto.CheckLoad {
                    override fun onLoadFinish() {
                        setDataLotto()
                    }

                    override fun onLoadFailed() {
                        Toast.makeText(requireContext(), "กรุณาลองใหม่", Toast.LENGTH_SHORT).show()
                    }
                })
        } else {
            Const.log(TAG, "setSpinner else")
            setDataLotto()
        }
        binding.mSpinner.text = "${getString(R.string.text_date_off)} ${listDataDate!![position]}"
        binding.cardView6.setOnClickListener { v -> spinnerPopupWindow(binding.mSpinner) }
    }

    internal fun setDataLotto() {
        // Reads the row at position from a fresh date-descending cursor into the lot_* fields,
        // picks the layout, widens separators, fills placeholders and shows the values, then
        // refreshes the share card. Clearing mLlotto first lets setObject add an item root again.
        binding.mLlotto.removeAllViews()
        Const.log(TAG, "setDataLotto run")
        mCursor?.close()
        mCursor = mDb?.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null)
        // position must lie within the cursor's rows; otherwise moveToPosition returns false and
        // the reads below throw.
        mCursor?.moveToPosition(position)

        lot_one = mCursor!!.getString(mCursor!!.getColumnIndex("one"))
        lot_two = mCursor!!.getString(mCursor!!.getColumnIndex("two"))
        lot_three = mCursor!!.getString(mCursor!!.getColumnIndex("three"))
        lot_four = mCursor!!.getString(mCursor!!.getColumnIndex("four"))
        lot_five = mCursor!!.getString(mCursor!!.getColumnIndex("five"))
        lot_one_by = mCursor!!.getString(mCursor!!.getColumnIndex("one_by"))
        lot_two_end = mCursor!!.getString(mCursor!!.getColumnIndex("two_end"))
        lot_three_end = mCursor!!.getString(mCursor!!.getColumnIndex("three_end"))
        lot_first_three_end = mCursor!!.getString(mCursor!!.getColumnIndex("first_three_end"))
        link_list_lotto_result = mCursor!!.getString(mCursor!!.getColumnIndex("linklotto"))

        Const.log(TAG, "lot_one : $lot_one")
        Const.log(TAG, "lot_two : $lot_two")
        Const.log(TAG, "lot_three : $lot_three")
        Const.log(TAG, "lot_four : $lot_four")
        Const.log(TAG, "lot_five : $lot_five")
        Const.log(TAG, "lot_one_by : $lot_one_by")
        Const.log(TAG, "lot_two_end : $lot_two_end")
        Const.log(TAG, "lot_three_end : $lot_three_end")
        Const.log(TAG, "lot_first_three_end : $lot_first_three_end")
        Const.log(TAG, "link_list_lotto_result : $link_list_lotto_result")

        // A missing column, a null value or any text other than true (case ignored) gives false,
        // so such rows use the old layout.
        form_new = try {
            mCursor!!.getString(mCursor!!.getColumnIndex("form_new")).toBoolean()
        } catch (e: Exception) {
            false
        }
        Const.log(TAG, "form_new : $form_new")

        // Rebinds the text views to the layout that form_new now selects and adds that layout to
        // the cleared mLlotto.
        setObject()

        // Widens the separators for display: two numbers with one space between get two spaces,
        // and the near-first prize gets three. checklotto later splits on single spaces, so the
        // extra pieces are empty strings, which never equal an entry of six or more characters.
        lot_two = lot_two!!.replace(" ", "  ")
        lot_three = lot_three!!.replace(" ", "  ")
        lot_four = lot_four!!.replace(" ", "  ")
        lot_five = lot_five!!.replace(" ", "  ")
        lot_one_by = lot_one_by!!.replace(" ", "   ")
        lot_three_end = lot_three_end!!.replace(" ", "  ")
        lot_first_three_end = lot_first_three_end!!.replace(" ", "  ")
        
        // Empty values get placeholders of x's. This runs after the widening, so placeholders keep
        // single spaces. The old form's last-three placeholder has four groups because that form
        // keeps first-three and last-three together.
        if (lot_one == "") lot_one = "xxxxxx"
        if (lot_two == "") lot_two = "xxxxxx"
        if (lot_three == "") lot_three = "xxxxxx"
        if (lot_four == "") lot_four = "xxxxxx"
        if (lot_five == "") lot_five = "xxxxxx"
        if (lot_one_by == "") lot_one_by = "xxxxxx"
        if (lot_two_end == "") lot_two_end = "xx"
        if (!form_new) {
            if (lot_three_end == "") lot_three_end = "xxx xxx xxx xxx"
        } else if (form_new) {
            if (lot_three_end == "") lot_three_end = "xxx xxx"
            if (lot_first_three_end == "") lot_first_three_end = "xxx xxx"
        }

        mTvOne?.text = lot_one
        mTvTwo?.text = lot_two
        mTvThree?.text = lot_three
        mTvfour?.text = lot_four
        mTvfive?.text = lot_five
        mTvOneBy?.text = lot_one_by
        mTvTwoEnd?.text = lot_two_end
        mTvThreeEnd?.text = lot_three_end
        // mTvThreeStr belongs only to the new layout, so it is set only for that form.
        if (form_new) mTvThreeStr?.text = lot_first_three_end

        if (lot_one == "") {
            binding.mTvLoading.text = Consts.text_nonet
        } else {
            binding.mRlLoading.visibility = View.GONE
        }

        // The overlay and progress bar are hidden here in every case, and onResume then lets the
        // back button be tapped again.
        binding.mRlLoading.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        setShare()
    }

    private fun setShare() {
        // Copies the shown draw into the hidden share card that ShareImageTask draws.
        try {
            // listDataDate is null before the date list loads, and reading it then lands in the
            // catch.
            binding.mTvDateShare.text = listDataDate!![position]
            binding.mTvNumber1Sub.text = lot_one

            binding.mTvNumber2endSub.text = lot_two_end

            // The old form carries its first-three and last-three numbers together in
            // lot_three_end, so its indices 0–1 go to the "up" fields and 2–3 to the "down"
            // fields. The split takes runs of spaces, so the single-spaced placeholders split as
            // well. A split with fewer pieces throws into the catch and leaves the remaining
            // share fields as they were.
            val thr = lot_three_end.split(Regex(" +"))
            if (form_new) {
                val thru = lot_first_three_end.split(Regex(" +"))
                binding.mTvNumber3upSub1.text = thru[0]
                binding.mTvNumber3upSub2.text = thru[1]

                binding.mTvNumber3downSub1.text = thr[0]
                binding.mTvNumber3downSub2.text = thr[1]
            } else {
                binding.mTvNumber3upSub1.text = thr[0]
                binding.mTvNumber3upSub2.text = thr[1]

                binding.mTvNumber3downSub1.text = thr[2]
                binding.mTvNumber3downSub2.text = thr[3]
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Extends ViewModel only to get viewModelScope and run a pre, background and post step in
     * order on one coroutine; a new instance is made for every share tap.
     */
    inner class ShareImageTask(private val context: Context) : ViewModel() {

        private var pDialog: ProgressDialog? = null
        var file: File? = null
        /**
         * Folder used below Android 12; doInBackground replaces it with filesDir from Android 12
         * on.
         */
        var NameOfFolder = "/storage/emulated/0/Pictures"
        var NameOfFile = "lotto_share"
        var app_name = resources.getString(R.string.app_name)

        /**
         * viewModelScope runs on the main thread, where the dialog and views are touched; only
         * doInBackground moves to the IO dispatcher.
         */
        fun execute(): Job = viewModelScope.launch {
            onPreExecute()
            val result = doInBackground(arrayOf())
            onPostExecute(result)
        }

        private fun onPreExecute() {
            try {
                if (file != null) {
                    file!!.delete()
                }
                pDialog = ProgressDialog(context)
                pDialog!!.setMessage("Share loading Image ...")
                pDialog!!.isIndeterminate = false
                pDialog!!.setCancelable(false)
                pDialog!!.show()
            } catch (e: Exception) {
            }
        }

        // Renders the share view into a JPEG file
        private suspend fun doInBackground(params: Array<String>): String = withContext(Dispatchers.IO) {
            Const.log(TAG, "doInBackground: ")
            try {
                // Views are drawn on the main thread, so the bitmap is made there and only the
                // file writing stays on IO.
                val bitmapImage = withContext(Dispatchers.Main) { loadBitmapFromView(binding.shareLottoHome) }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    NameOfFolder = context.filesDir.toString()
                    val path = File(NameOfFolder)
                    if (!path.exists()) path.mkdir()
                }
                // The file name never changes, so each share overwrites the previous image.
                val filename = "$NameOfFolder/$NameOfFile.jpg"
                file = File(filename)

                val out = FileOutputStream(file)
                // 100 is the top JPEG quality.
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.close()
                "Ok"
            } catch (e: Exception) {
                e.printStackTrace()
                // Returns the exception text instead of Ok, and onPostExecute treats anything but
                // Ok as a failure.
                e.toString()
            }
        }

        private fun onPostExecute(args: String) {
            // The dialog is dismissed and the share card hidden before the result is tested, so
            // both also happen on failure.
            pDialog!!.dismiss()

            binding.shareLottoHome.visibility = View.GONE
            if (args != "Ok") return
            val imagePath = file!!
            // The authority must match the FileProvider declared for the app, and the file must
            // lie in a path that provider exposes, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                requireContext(), "com.sollemex.lottothai.provider", imagePath
            )
            // ACTION_SEND carries the image as its stream extra plus a text line, and
            // createChooser lets the user pick the target app.
            val share = Intent("android.intent.action.SEND")

            share.type = "image/*"
            share.putExtra("android.intent.extra.STREAM", uri)
            share.putExtra(
                "android.intent.extra.TEXT",
                "#${getString(R.string.app_name)} https://play.google.com/store/apps/details?id=com.sollemex.lottothai"
            )
            startActivity(Intent.createChooser(share, "Share Image"))
        }
    }

    private fun setDB() {
        // Opens the database named MyData through DataBaseLotto with version 8, keeps it as mDb
        // for all later queries and inserts, and opens a first cursor on CheckLotto.
        mHelper = DataBaseLotto(activity, "MyData", null, 8)
        mDb = mHelper!!.writableDatabase
        mCursor = mDb!!.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null)
        mCursor?.moveToFirst()
        Const.log(TAG, "setDB mHelper : $mHelper")
        Const.log(TAG, "setDB mDb : $mDb")
    }

    private var callback: OnBackPressedCallback? = null

    private fun setObject() {
        // Wires the back and editor listeners and binds the result text views to the new or old
        // item layout by form_new, adding that layout to mLlotto. It runs from onViewCreated and
        // again from each setDataLotto, so the listeners are set again and a new
        // AppPreferentsLotto is made each time, and the caller must clear mLlotto first.
        binding.btnBack.setOnClickListener {
                findNavController().popBackStack(R.id.HomeFragment, false)
                // Works like the back callback: pops to HomeFragment, then onDestroy removes the
                // callback.
                onDestroy()
        }
        check_tickets = mContext!!.getString(R.string.check_tickets)

        appPreferentsLotto = AppPreferentsLotto(mContext)

        //================EditTextView================================
        binding.editText.setOnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
            val isEnterKey =
                keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER
            // Enter from a hardware key and the Done action both check the typed number; returning
            // false leaves the action to the editor's own handling.
            if (isEnterKey || i == EditorInfo.IME_ACTION_DONE) {
                addItems(binding.editText.text.toString())
                if (listDataAdd.size >= 1) {
                    checklotto(false)
                }
            }
            false
        }

        if (form_new) {
            mTvOne = bindingItemNew.mTvOne
            mTvTwo = bindingItemNew.mTvTwo
            mTvThree = bindingItemNew.mTvThree
            mTvfour = bindingItemNew.mTvfour
            mTvfive = bindingItemNew.mTvfive
            mTvOneBy = bindingItemNew.mTvOneBy
            mTvTwoEnd = bindingItemNew.mTvTwoEnd
            mTvThreeEnd = bindingItemNew.mTvThreeEnd
            mTvThreeStr = bindingItemNew.mTvThreeStr
            binding.mLlotto.addView(bindingItemNew.root)

            //===========================NativeBanner==================================================
            Consts.bannerShow2!!.showNativeList(
                "16", 1, bindingItemNew.root, 0)

            //=================GLO_TEXT========================================================
            bindingItemNew.tvTextGlo.setOnClickListener { startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.glo.or.th")
                )
            ) }
            //=================BTN_LOTTO_TICKETS========================================================
            bindingItemNew.btnLotTickets.setOnClickListener {
                try {
                    Consts.bannerShow?.showPopupBanner(27){
                        // Wraps link_list_lotto_result in an embedded document viewer address and
                        // opens it in WebFragment with the help title.
                        val str_Url = "https://docs.google.com/gview?embedded=true&url=$link_list_lotto_result"
                        bundle.putString("text_title", getString(R.string.help_e))
                        bundle.putString("str_Url", str_Url)
                        mFragment.arguments = bundle
                        findNavController().navigate(R.id.action_CheckFragment_to_WebFragment, bundle)
                    }
                } catch (e: Exception) {
                    // Shows the check_tickets text when the banner call throws.
                    Toast.makeText(requireContext(), check_tickets, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // Same wiring as the new form, but without mTvThreeStr.
            mTvOne = bindingItemOld.mTvOne
            mTvTwo = bindingItemOld.mTvTwo
            mTvThree = bindingItemOld.mTvThree
            mTvfour = bindingItemOld.mTvfour
            mTvfive = bindingItemOld.mTvfive
            mTvOneBy = bindingItemOld.mTvOneBy
            mTvTwoEnd = bindingItemOld.mTvTwoEnd
            mTvThreeEnd = bindingItemOld.mTvThreeEnd
            binding.mLlotto.addView(bindingItemOld.root)

            //===========================NativeBanner==================================================
            Consts.bannerShow2!!.showNativeList(
                "16", 1, bindingItemOld.root, 0)

            //============GLO_TEXT========================================================================
            bindingItemOld.tvTextGlo.setOnClickListener {  startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.glo.or.th")
                )
            ) }

            //============BTN_LOTTO_TICKETS================================================================
            bindingItemOld.btnLotTickets.setOnClickListener {
                try {
                    Consts.bannerShow?.showPopupBanner(27){
                        val str_Url = "https://docs.google.com/gview?embedded=true&url=$link_list_lotto_result"
                        bundle.putString("text_title", getString(R.string.help_e))
                        bundle.putString("str_Url", str_Url)
                        mFragment.arguments = bundle
                        findNavController().navigate(R.id.action_CheckFragment_to_WebFragment, bundle)
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), check_tickets, Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    private fun setSubCheckData() {
        // Loads the localized labels that checklotto puts into result texts. It runs from
        // onViewCreated and after each non-QR result, because the last-three label depends on the
        // current draw.
        sub_check_number = mContext!!.getString(R.string.sub_check_number)
        sub_check_period = mContext!!.getString(R.string.sub_check_period)
        sub_check_notadd = mContext!!.getString(R.string.sub_check_notadd)
        sub_check_incomplete = mContext!!.getString(R.string.sub_check_incomplete)
        sub_check_number_ticket = mContext!!.getString(R.string.sub_check_number_ticket)
        sub_check_number_result1 = mContext!!.getString(R.string.sub_check_number_result1)
        sub_check_number_result2 = mContext!!.getString(R.string.sub_check_number_result2)
        sub_check_number_result3 = mContext!!.getString(R.string.sub_check_number_result3)
        sub_check_number_result4 = mContext!!.getString(R.string.sub_check_number_result4)
        sub_check_number_result5 = mContext!!.getString(R.string.sub_check_number_result5)
        sub_check_number_result2end = mContext!!.getString(R.string.sub_check_number_result2end)

        // With no first-three numbers (empty or a placeholder), the plain last-three label is
        // used; otherwise the last-three-down label is used, to pair with the first-three-up
        // label.
        if (lot_first_three_end == "" || lot_first_three_end!!.contains("xxx")) {
            sub_check_number_result3end =
                mContext!!.getString(R.string.sub_check_number_result3end)
        } else {
            sub_check_number_result3end =
                mContext!!.getString(R.string.sub_check_number_result3enddown)
        }
        sub_check_number_result3endup =
            mContext!!.getString(R.string.sub_check_number_result3endup)
        sub_check_number_result1by = mContext!!.getString(R.string.sub_check_number_result1by)
        sub_check_number_result_out = mContext!!.getString(R.string.sub_check_number_result_out)
    }

//=================Debug setKeyboard height===================
    private fun setKeyBoard() {
        // Runs on every layout pass of the header and sets Consts.keyboard from the gap between
        // the root height and the header height. Above 800 pixels it becomes true, at 350 or less
        // false, and between the two it keeps its last value. For example, a 2400 root with a 1500
        // header gives 900, so true.
        binding.mLyHeder.viewTreeObserver.addOnGlobalLayoutListener {
                val heightDiff: Int = binding.mLyHeder.rootView.height - binding.mLyHeder.height
                if (heightDiff > 800) {
                    Consts.keyboard = true
                } else if (heightDiff <= 350) {
                    Consts.keyboard = false
                }
            }
    }

    //================Add items to check list====================================================
    private fun addItems(strContent: String) {
        // Accepts any text of six or more characters and puts it at the front of listDataAdd,
        // clearing the field. Shorter text shows the incomplete dialog and adds nothing, so the
        // size checks after each call decide whether a check runs.
        if (strContent.length >= 6) {
            listDataAdd.add(0, strContent)
            binding.editText.setText("")
        } else {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(resources.getString(R.string.sub_check_incomplete))
            builder.setNeutralButton("OK") { dialog: DialogInterface?, which: Int -> }
            builder.setCancelable(false)
            builder.show()
        }
    }

    private fun allowPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 2909 is the request code that onRequestPermissionsResult matches; with the
            // permission already granted, control goes straight to intentScan.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 2909)
        } else {
            intentScan()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            2909 -> {
                // An empty result, as when the request is interrupted, counts as denied and opens
                // the settings dialog.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    intentScan()
                } else {
                    alertDialogPermissionsSetting()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun intentScan() {
        // Once the user ticks the box in the help dialog, later scans skip it.
        if (appPreferentsLotto!!.scanQrCodeHelp) {
            intentScanStart()
        } else {
            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.popup_qrcode_help)
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window!!.setBackgroundDrawableResource(R.color.black)
            dialog.setCancelable(true)
            val mTvTitle = dialog.findViewById<TextView>(R.id.mTvTitle)
            val checkbox = dialog.findViewById<CheckBox>(R.id.checkBox)
            val ok = dialog.findViewById<Button>(R.id.btn_ok)
            mTvTitle.text = getString(R.string.title_qrcode_)
            // The tick is saved at once, so it counts even if the dialog is closed without OK.
            checkbox.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
                if (appPreferentsLotto != null) appPreferentsLotto!!.scanQrCodeHelp = b
            }
            ok.setOnClickListener { v: View? ->
                intentScanStart()
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    private fun alertDialogPermissionsSetting() {
        // Offers to open this app's settings page so the camera permission can be granted there.
        // NEW_TASK starts settings in its own task, and any exception is ignored.
        try {
            val builder = AlertDialog.Builder(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.AppTheme
                ) as Context
            )
            builder.setTitle(getString(R.string.setting_pes_1))
            builder.setMessage(getString(R.string.setting_pes_2))
            builder.setNegativeButton(
                getString(R.string.setting_pes_ok),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                    val intent =
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts(
                                "package",
                                requireActivity().packageName,
                                null
                            )
                        )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }).setNeutralButton(
                getString(R.string.setting_pes_no),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> dialog.dismiss() }).setCancelable(
                false
            )
            builder.create()
            val alertDialog = builder.show()
            // The message view exists only after show, so it is looked up on the shown dialog;
            // minHeight is in pixels.
            val messageText = alertDialog
                .findViewById<View>(
                    android.R.id.message
                ) as TextView
            messageText.minHeight = 120
            alertDialog.show()
        } catch (e: Exception) {
        }
    }

    private fun intentScanStart() {
        val mFragment = Fragment()
        val mBundle =Bundle()
        // Opens QrCodeCheckFragment with a title argument.
        mBundle.putString("title",getString(R.string.text_qrcode_title))
        mFragment.arguments = mBundle
        findNavController().navigate(R.id.action_CheckFragment_to_QrCodeCheckFragment,mBundle)
    }

    private var count: CountDownTimer? = null
    private fun setAddQrCode(){
        // Parses the QR payload split on dashes: part 0 is a two-digit year, part 1 a draw number
        // and part 3 the ticket number. It finds the matching date in listData, stores it in
        // keyCheckQrCode, adds the ticket and requests that draw's result with booQrCode set, so
        // the response fills the QR fields and checks the number. Any exception, including a
        // missing part, resets booQrCode.
        try{
            Const.log(TAG, "setAddQrCode content : $content")
            booQrCode = true
            val main = content!!.split("-")
            val year = Calendar.getInstance().get(Calendar.YEAR).toString()
            // The current Buddhist year supplies the first two digits. In 2024 (2567), with part 0
            // equal to 67, this gives 2567, and the next line turns it back into 2024.
            strYear  = (Calendar.getInstance().get(Calendar.YEAR) + 543).toString().substring(0,2) + main[0]
            Const.log(TAG, "strYear : $strYear")
            strYear = (strYear.toInt() - 543).toString()
            val drawDate = main[1]
            val strDrawDate = ArrayList<String>()
            val count = listData!!.size
            var i2 = 0

            // Collects, in listData order, every date whose year is strYear; i2 counts them.
            for (a in 0 until count){
                val year = listData!![a].strDataFd.substring(0,4)
                if (year == strYear){
                    strDrawDate.add(listData!![a].strDataFd)
                    i2 +=1
                }
            }
            // The draw number is rounded up to even and halved. With five dates in that year, draw
            // 1 gives int2 1 and index 0, draw 3 gives int2 2 and index 5 - 2 + 1 = 4, and draw 13
            // gives 7 and index -1, which counts as not found. Draw 0 gives int2 0 and index 6,
            // past the end, which throws into the catch.
            val count2 = drawDate.toInt()
            val mCount = if (count2 % 2 == 1) count2+1 else count2
            val int2 = mCount/2
            val int3 = if (int2 != 1) {
                i2-int2+1
            }else{
                0
            }

            // A negative index leaves keyCheckQrCode unchanged.
            if (int3 >= 0) appPreferentsLotto!!.keyCheckQrCode = strDrawDate[int3]
            Const.log(TAG, "appPreferentsLotto!!.keyCheckQrCode : ${appPreferentsLotto?.keyCheckQrCode}")
            val smRun = main[3]
            // Only a ticket part of exactly six characters goes on; otherwise the QR error toast
            // shows.
            if (smRun.length==6){

                // booQrCodeRun stays true for three seconds, until the timer below clears it and
                // the text field.
                booQrCodeRun = true
                addItems(smRun)
                if (listDataAdd.size >= 1) {
                    // With no draw found, the number just added is removed again so it is not
                    // checked against any result.
                    if (int3<0){
                        listDataAdd.removeAt(0)
                        Toast.makeText(requireContext(), getString(R.string.text_error_lotto), Toast.LENGTH_SHORT).show()
                    }else{
                        binding.progressBar.visibility = View.VISIBLE

                        // This request fills the QR fields but does not check the number; the
                        // setCallbackAPIresult call below asks for the same date and checks the
                        // waiting number. It writes only while booQrCode is still true, so if
                        // checklotto has already reset the flag, this response changes nothing.
                        ApiClient().getBaseLink(":443").create(Api::class.java)
                            .getLottoResult(strDrawDate[int3]).enqueue(object : Callback<LottoResultModels> {
                                override fun onResponse(
                                    call: Call<LottoResultModels>,
                                    response: Response<LottoResultModels>
                                ) {
                                    try{

                                        val `object` = response.body()!!
                                        if (`object`.status == "True") {
                                            if (booQrCode) {
                                                datesrv_qr = `object`.result_date
                                                try {
                                                    val currentDateFormat = SimpleDateFormat("yyyy-MM-dd")
                                                    val date = currentDateFormat.parse(datesrv_qr)
                                                    val year = date!!.year + 543 + 1900
                                                    val sdf = SimpleDateFormat("dd MMMM $year", Locale("th", "THA"))
                                                    datedev_qr = sdf.format(date)
                                                } catch (e: ParseException) {
                                                    e.printStackTrace()
                                                }
                                                lot_two_end_qr = `object`.last_two
                                                lot_first_three_end_qr = `object`.first_three
                                                lot_three_end_qr = `object`.last_three
                                                lot_one_qr = `object`.first
                                                lot_one_by_qr = `object`.near_one
                                                lot_two_qr = `object`.second
                                                lot_three_qr = `object`.third
                                                lot_four_qr = `object`.forth
                                                lot_five_qr = `object`.fifth

                                                try {
                                                    booQrCodeShow = `object`.qrcode_active

                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }catch (e:Exception){

                                    }
                                }

                                override fun onFailure(call: Call<LottoResultModels>, t: Throwable) {
                                    Const.log(TAG, "API onFailure :$t")
                                }
                            })
                    }
                } else if (listDataAdd.size == 0 && binding.editText.length() >= 6) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(sub_check_notadd)
                    builder.setNeutralButton("OK") { dialog: DialogInterface?, which: Int -> }
                    builder.setCancelable(false)
                    builder.show()
                }

                // Shows the scanned number in the field; the timer below clears it after three
                // seconds.
                binding.editText.setText(smRun)
                if (int3 >= 0) setCallbackAPIresult(strDrawDate[int3])

                object : CountDownTimer(3000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        booQrCodeRun = false
                        binding.editText.setText("")
                    }
                }.start()
            }else Toast.makeText(requireContext(),getString(R.string.error_qrcode),Toast.LENGTH_SHORT).show()
        }catch (e:Exception){
            booQrCode = false
            // The error toast shows only when strYear is longer than four characters. With empty
            // content in a year such as 2567, strYear becomes 25, then 25 - 543 = -518, and
            // main[1] throws; -518 has four characters, so nothing is shown.
            if (strYear.length>4) {
                Toast.makeText(requireContext(), getString(R.string.error_qrcode), Toast.LENGTH_SHORT).show()
            }
            e.printStackTrace()
        }
    }

    /**
     * Compares each number in listDataAdd with one draw's prizes, adds result texts and results,
     * writes a history row once the draw is out, and shows the QR popup or PopupCheckQR. The
     * parameter picks the QR fields or the shown fields and the matching date label. It hides the
     * booQrCode field, which is reset at the end.
     */
    fun checklotto(booQrCode: Boolean) {
        val str_number: String
        val one: String
        val two: String
        val thr: Array<String>
        val thrup: Array<String>
        val varone: Array<String>
        val vartwo: Array<String>
        val varthr: Array<String>
        val varfou: Array<String>
        val varfiv: Array<String>
        if (booQrCode) {
            date_lotto = "$sub_check_period $datedev"
            str_number = "$sub_check_period $datedev_qr"
            Const.log(TAG, "date_lotto : $date_lotto")
            Const.log(TAG, "vDateLotto : $str_number")
            one = lot_one_qr
            two = lot_two_end_qr
            // Prize strings hold several numbers separated by spaces; splitting on one space also
            // gives empty pieces where setDataLotto widened the gaps, and those never match.
            thr = (lot_three_end_qr.split(" ").toTypedArray())
            thrup = lot_first_three_end_qr.split(" ").toTypedArray()
            varone = (lot_one_by_qr.split(" ").toTypedArray())
            vartwo = lot_two_qr.split(" ").toTypedArray()
            varthr = lot_three_qr.split(" ").toTypedArray()
            varfou = lot_four_qr.split(" ").toTypedArray()
            varfiv = lot_five_qr.split(" ").toTypedArray()


        } else {
            // Uses the display date of the selected draw.
            str_number = "$sub_check_period ${listDataDate!![position]}"
            one = lot_one
            two = lot_two_end
            thr = (lot_three_end!!.split(" ").toTypedArray())
            thrup = (lot_first_three_end!!.split(" ").toTypedArray())
            varone = (lot_one_by.split(" ").toTypedArray())
            vartwo = lot_two.split(" ").toTypedArray()
            varthr = lot_three.split(" ").toTypedArray()
            varfou = lot_four.split(" ").toTypedArray()
            varfiv = lot_five.split(" ").toTypedArray()

        }

        listText.clear()
        val count = listDataAdd.size
        for (a in 0 until count) {

            val bol_one: Boolean
            var bol_two: Boolean

            //----------Check Result----------------------------------------------------------------------------------
            val str = listDataAdd[a]
            // Positions count from the start of the entry: for 123456, str2 is 56, str3 is 456 and
            // strz is 123.
            val str2 = str.substring(4, 6)
            val str3 = str.substring(3, 6)
            val strz = str.substring(0, 3)

            //============Check Modify=====================================================================
            if (checkModify == "xxxxxx" || checkModify == null || checkModify == "null") {
                //---------Result not out yet----------------------------------------------------------------------------------
                listText.add(
                    AddListTextInfo(a, getString(R.string.sub_check_number_result_not_yep))
                )
                // When the first prize is a placeholder or missing, every number gets the
                // not-drawn text and result W, and no prize is compared.
                listDataResult.add(
                    0,
                    SubCheckModels(str, listText, str_number, "W", booQrCode)
                )
            } else {
                //---------Check Equals----------------------------------------------------------------------------------
                bol_two = false
                // Each prize category is tested on its own, so one number can match several and
                // gets one text and one result per match. For 123456, with a last two of 56 and a
                // last three holding 456, both of those categories match.
                bol_one = str == one
                if (bol_one) {
                    listText.add(AddListTextInfo(a, sub_check_number_result1))
                    listDataResult.add(
                        0,
                        SubCheckModels(str, listText, str_number, "T", booQrCode)
                    )
                    bol_two = true
                }

                //-------endtwo-------------------------------------------------------------------------------------------------------
                if (str2 == two) {
                    listText.add(AddListTextInfo(a, sub_check_number_result2end))
                    listDataResult.add(
                        0,
                        SubCheckModels(str, listText, str_number, "T", booQrCode)
                    )
                    bol_two = true
                }
                //-------endThr-------------------------------------------------------------------------------------------------------
                for (strV in thr.indices) {
                    if (str3 == thr[strV]) {
                        listText.add(AddListTextInfo(a, sub_check_number_result3end))
                        listDataResult.add(
                            0,
                            SubCheckModels(str, listText, str_number, "T", booQrCode)
                        )
                        bol_two = true
                    }
                }

                //-------endFirThr-------------------------------------------------------------------------------------------------------
                for (strThU in thrup.indices) {
                    if (strz == thrup[strThU]) {
                        listText.add(AddListTextInfo(a, sub_check_number_result3endup))
                        listDataResult.add(
                            0,
                            SubCheckModels(str, listText, str_number, "T", booQrCode)
                        )
                        bol_two = true
                    }
                }
                //-------varone-------------------------------------------------------------------------------------------------------
                for (strVZ in varone.indices) {
                    if (str == varone[strVZ]) {
                        listText.add(AddListTextInfo(a, sub_check_number_result1by))
                        listDataResult.add(
                            0,
                            SubCheckModels(str, listText, str_number, "T", booQrCode)
                        )
                        bol_two = true
                    }
                }

                //-------two---------------------------------------------------------------------------------------------------
                for (strT in vartwo.indices) {
                    if (str == vartwo[strT]) {
                        listText.add(AddListTextInfo(a, sub_check_number_result2))
                        listDataResult.add(
                            0,
                            SubCheckModels(str, listText, str_number, "T", booQrCode)
                        )
                        bol_two = true
                    }
                }
                //-------three-------------------------------------------------------------------------------------------------
                for (strI in varthr.indices) {
                    if (str == varthr[strI]) {
                        listText.add(AddListTextInfo(a, sub_check_number_result3))
                        listDataResult.add(
                            0,
                            SubCheckModels(str, listText, str_number, "T", booQrCode)
                        )
                        bol_two = true
                    }
                }
                //-------four-------------------------------------------------------------------------------------------------
                for (strF in varfou.indices) {
                    if (str == varfou[strF]) {
                        listText.add(AddListTextInfo(a, sub_check_number_result4))
                        listDataResult.add(
                            0,
                            SubCheckModels(str, listText, str_number, "T", booQrCode)
                        )
                        bol_two = true
                    }
                }
                //-------five---------------------------------------------------------------------------------------------------
                for (strFi in varfiv.indices) {
                    if (str == varfiv[strFi]) {
                        listText.add(AddListTextInfo(a, sub_check_number_result5))
                        listDataResult.add(
                            0,
                            SubCheckModels(str, listText, str_number, "T", booQrCode)
                        )
                        bol_two = true
                    }
                }

                //-------out_lottotext---------------------------------------------------------------------------------------------------------------
                if (!bol_two && !bol_one) {
                    // No match in any category gives the out text and result F.
                    listText.add(AddListTextInfo(a, sub_check_number_result_out))
                    listDataResult.add(
                        0,
                        SubCheckModels(str, listText, str_number, "F", booQrCode)
                    )
                }
            }
        }
        // Only texts for the number at index 0 are kept, which is the one added last because
        // addItems inserts at the front. When it hit several categories, their texts are joined.
        var lot_text = ""
        // Texts from several categories are joined with a comma and a space.
        for (a in 0 until listText.size) {
            if (listText[a].strPosition == 0) {
                lot_text = if (lot_text.isEmpty()) listText[a].strText else lot_text + ", " + listText[a].strText
            }
        }

        //--------DB-----------------------------------------------------------------------------------
        if (checkModify != "xxxxxx" && checkModify != null && checkModify != "null") {
            // History is written only for drawn results. It uses the newest entry of
            // listDataResult, the texts for index 0 with square brackets removed, and the QR flag
            // as text.
            mDb?.execSQL(
                "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText, isBooQrCode) VALUES (?, ?, ?, ?, ?);",
                arrayOf<Any?>(
                    listDataResult[0].strDate,
                    listDataResult[0].strResult,
                    listDataResult[0].strNumber,
                    lot_text.toString().replace("[", "").replace("]", ""),
                    listDataResult[0].booQrCode.toString()
                )
            )
        }
        // QR checks get the simple dialog for the newest result; typed checks open PopupCheckQR
        // with every list and the shown prizes.
        if (booQrCode) {
            popupQrCode(listDataResult[0], lot_text)
        } else {
            PopupCheckQR(listDataAdd, listDataResult, listData!!, lot_text, listDataDate!!, listDataFd!!, position,
                lot_one, lot_one_by, lot_two_end, lot_first_three_end, lot_three_end, lot_two, lot_three, lot_four, lot_five
            ).show(childFragmentManager, "PopupCheckQR")
        }

        // this. names the field, because the parameter of the same name cannot be assigned.
        this.booQrCode = false
        listDataAdd.clear()
        listText.clear()
    }

    //=============================PopUpCheckQr========================================================
    private fun popupQrCode(listData: SubCheckModels, listTextString: String) {
        // Shows one result in a full-screen dialog. The result text gets one colour for T, another
        // for F and a third for any other code, such as W.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_check_qrcode)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.setCancelable(true)
        val mTvNumber = dialog.findViewById<TextView>(R.id.mTvNumber)
        val mTvDate = dialog.findViewById<TextView>(R.id.mTvDate)
        val mTvResult = dialog.findViewById<TextView>(R.id.mTvResult)

        val btn_again = dialog.findViewById<Button>(R.id.btn_again)
        val btn_close = dialog.findViewById<Button>(R.id.btn_close)

        //================Native Banner================================================================
        val mIcNotitlebanner = dialog.findViewById<LinearLayout>(R.id.includeBanner)

        Consts.bannerShow2!!.showNativeList(
            "24",
            0,
            mIcNotitlebanner, 0)

        mTvDate.text = listData.strDate
        mTvNumber.text = listData.strNumber
        mTvResult.text = listTextString.toString().replace("[", "").replace("]", "")
        btn_again.visibility = View.VISIBLE
        val mStrRes = listData.strResult
        if (mStrRes == "T") mTvResult.setTextColor(Color.parseColor("#17C617"))
        else if (mStrRes == "F") mTvResult.setTextColor(Color.parseColor("#ff4444"))
        else mTvResult.setTextColor(Color.parseColor("#6bcbca"))
        // Both buttons clear keyCheckQrCode; the again button also reopens the scanner.
        btn_again.setOnClickListener { view: View? ->
            appPreferentsLotto!!.keyCheckQrCode = ""
            dialog.dismiss()
            intentScanStart()
        }
        btn_close.setOnClickListener { view: View? ->
            appPreferentsLotto!!.keyCheckQrCode = ""
            dialog.dismiss()
        }

        dialog.show()
    }
    //==========share image===============================================
    fun loadBitmapFromView(v: View): Bitmap {
        // The share card is drawn only after its layout, so its width and height are set.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // createBitmap throws for a zero width or height, so this depends on the caller waiting
        // for layout. The view's own bounds are applied again before it draws onto the canvas,
        // which is backed by the bitmap.
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)
        return b
    }

    override fun onDestroy() {
        // Also runs when the back handlers call it directly, before the system destroys the
        // fragment.
        Const.log(TAG, "onDestroy")
        // This removes the back callback, so it no longer intercepts back presses
        // after this fragment is gone.
        callback?.remove()
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
        Consts.bannerShow?.getShowBannerSmall(0)
        // While the loading overlay shows, the back button cannot be tapped; otherwise the back
        // callback is added again for the current view lifecycle.
        if (binding.mRlLoading.visibility==View.VISIBLE){
            binding.btnBack.isClickable = false
        }else{
            binding.btnBack.isClickable = true
            //-----------------Back Button------------------------------------------------------------
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback!!)
        }
    }
}
