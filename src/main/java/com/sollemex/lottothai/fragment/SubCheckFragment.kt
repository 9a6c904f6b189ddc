/*
 * A Fragment that checks Thai lottery ticket numbers against a draw's prize numbers, fetched with
 * Retrofit, and keeps a history of checks in the SQLite table HistoryLotto. A number is typed in
 * or comes from a scanned QR text and is queued in listDataAdd by addItems. checklotto compares
 * the queue with either the latest-draw fields (lot_* and spl_*) or the scanned-draw fields
 * (*_qr), stores one row, shows a popup, then clears the queue and reloads history. setCallBackAPI
 * loads the draw dates and requests the newest result. When the result comes back,
 * setCallBackAPIresult fills the fields and replays any queued number; it also starts the QR path,
 * which requests a second result with booQrCode set. Non-QR checks need setSubCheckData (through a
 * result) and setDataDateLotto (with CheckLotto rows) to have run first.
 */
package com.sollemex.lottothai.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.adapter.DateArrayAdapter
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.commonclass.DataBaseLotto
import com.sollemex.lottothai.databinding.SubCheckBinding
import com.sollemex.lottothai.dialog.PopupCheckQR
import com.sollemex.lottothai.dialog.PopupCheckQRCode
import com.sollemex.lottothai.models.AddListTextInfo
import com.sollemex.lottothai.models.DateInfo
import com.sollemex.lottothai.models.LottoDateModels
import com.sollemex.lottothai.models.LottoResultModels
import com.sollemex.lottothai.models.SubCheckModels

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubCheckFragment : Fragment() {
    /**
     * Set by both adapters' onBindViewHolder to the position currently being bound.
     */
    private var lot_position: Int = 0
    val TAG: String = this.javaClass.simpleName

    /**
     * Inflated lazily once per fragment instance; onCreateView returns this same root each time.
     */
    val binding: SubCheckBinding by lazy { SubCheckBinding.inflate(layoutInflater) }
    /**
     * Shared bundle that intentScanStart fills with the title and request code before navigating
     * to the scan screen.
     */
    private val bundle = Bundle()
    private val mFragment = Fragment()

    /**
     * mDb serves the history reads, inserts and deletes; setTextSathi replaces mDbAll with a
     * handle from a new helper on every call.
     */
    private var mDb: SQLiteDatabase? = null
    private var mDbAll: SQLiteDatabase? = null
    private var mHelper: DataBaseLotto? = null
    /**
     * mCursor is reused by getDataFromDBFirst and setDataDateLotto, and each closes the previous
     * cursor before querying again.
     */
    private var mCursor: Cursor? = null
    private var mCursorAll: Cursor? = null
    private var callback: OnBackPressedCallback? = null
    private var subCheckAdapter: SubCheckAdapter? = null

    private var subCheckResultAdapter: SubCheckResultAdapter? = null
    var dateArrayAdapter: DateArrayAdapter? = null
    /**
     * Result text lines. AddListTextInfo.strPosition holds a ticket index in checklotto, or a
     * cursor row in getDataFromDBFirst. Every SubCheckModels built here refers to this same list.
     */
    private var listText = ArrayList<AddListTextInfo>()
    /**
     * History rows shown by SubCheckResultAdapter: the 50 newest rows, plus any in-memory "W" rows
     * added by checklotto.
     */
    private var listDataResult = ArrayList<SubCheckModels>()
    private var listText2 = ArrayList<AddListTextInfo>()
    /**
     * Every history row, used only to count wins and losses in setTextSathi.
     */
    private var listDataAll = ArrayList<SubCheckModels>()
    /**
     * Models built by one checklotto run, newest at index 0; only index 0 is written to the table.
     */
    private var listAddCheck = ArrayList<SubCheckModels>()
    /**
     * Draw dates from the date API, newest first; only the entry at index 0 has booCheck set.
     */
    var listData: ArrayList<DateInfo>? = null
    /**
     * Thai-formatted and raw yyyy-MM-dd dates from the CheckLotto table, in the same order. They
     * stay null when that table is empty, and the non-QR popup needs both.
     */
    private var listDataDate: ArrayList<String?>? = null
    private var listDataFd: ArrayList<String?>? = null
    /**
     * Queue of ticket numbers waiting to be checked. addItems inserts at index 0 and checklotto
     * clears the queue when it finishes.
     */
    private var listDataAdd = ArrayList<String>()

    private var sug_date: String? = ""
    private var dateNew: String? = ""

    /**
     * Passed to the scan screen and to PopupCheckQRCode; nothing in this class reassigns it.
     */
    private var REQUEST_QR_SCAN = 0
    private var appPreferentsLotto: AppPreferentsLotto? = null
    private val count = 1.0
    /**
     * datesrv holds the raw result date from the server; datedev holds the same date formatted for
     * display in the period label.
     */
    private var datedev: String? = ""
    private var datesrv: String? = ""


    /**
     * booQrCode is true from the moment a QR text is parsed until checklotto ends. While it is
     * true, a result response fills the *_qr fields instead of the latest-draw fields.
     */
    private var booQrCode = false
    /**
     * Copied from the server's qrcode_active flag; it shows or hides the QR button after each
     * result response.
     */
    private var booQrCodeShow = true
    /**
     * True for two seconds after a scan. While it is set, the Done key and the check button do
     * nothing, so a manual check can't interleave with the QR check.
     */
    private var booQrCodeRun = false
    /**
     * Prize data for the draw named by the scanned QR. It is filled only while booQrCode is true
     * and read by checklotto(true).
     */
    private var datedev_qr: String? = ""
    private var datesrv_qr: String? = ""
    private var lot_one_qr = ""
    private var lot_one_by_qr = ""
    private var lot_two_end_qr = ""
    private var lot_three_end_qr = ""
    private var lot_two_qr = ""
    private var lot_three_qr = ""
    private var lot_four_qr = ""
    private var lot_five_qr = ""
    private var lot_first_three_end_qr = ""

    /**
     * Prize lists split on spaces from the lot_* strings. They stay null until the first non-QR
     * result, and checklotto uses that null as its not-ready signal.
     */
    private var spl_one_by: List<String>? = null
    private var spl_three_end: List<String>? = null
    private var spl_first_three_end: List<String>? = null
    private var spl_two: List<String>? = null
    private var spl_three: List<String>? = null
    private var spl_four: List<String>? = null
    private var spl_five: List<String>? = null

    private var intBanner = 0
    private var mContext: Context? = null

    private var testPosition = 0
    var pos = 0

    /**
     * History row count divided by ten, as returned by setTextSathi.
     */
    private var allDB = 0.00

    /**
     * Prize numbers of the latest draw. Prizes with several numbers arrive as one space-separated
     * string.
     */
    private var lot_one = ""
    private var lot_one_by = ""
    private var lot_two_end = ""
    private var lot_three_end = ""
    private var lot_two = ""
    private var lot_three = ""
    private var lot_four = ""
    private var lot_five = ""
    private var lot_first_three_end = ""

    /**
     * Labels read from resources by setSubCheckData; only the period label is used inside this
     * class.
     */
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
    private var sub_check_number_result3end = ""
    private var sub_check_number_result3endup = ""

    private var sub_check_number_result1by = ""
    private var sub_check_number_result_out = ""
    private var date_lotto = ""
    var date = ""
    /**
     * link_list_lotto_result from the server. The values "xxxxxx", null or "null" mean results are
     * not out yet, and checklotto then makes "W" rows instead of judging.
     */
    private var checkModify: String? = ""

    /**
     * QR text passed in the "CONTENT" argument; checklotto resets it to "" after each check.
     */
    private var content = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Wires the screen in this order: back handling, preferences, keyboard watcher, the date and
     * result fetch, database handles, counts, history, list adapter, input listeners and
     * CheckLotto dates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle = requireArguments()
        val strDate = args.getString("datesrv")
        val strDateDev = args.getString("datedev")
        val lot_one = args.getString("lot_one")
        val lot_two = args.getString("lot_two")
        val lot_three = args.getString("lot_three")
        val lot_four = args.getString("lot_four")
        val lot_five = args.getString("lot_five")
        val lot_one_by = args.getString("lot_one_by")
        val lot_two_end = args.getString("lot_two_end")
        val lot_three_end = args.getString("lot_three_end")
        val lot_first_three_end = args.getString("lot_first_three_end")
        // When "CONTENT" is absent, the !! throws and the catch leaves content as "", so
        // setAddQrCode does nothing.
        try {
            content = args.getString("CONTENT")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Back goes to CheckFragment with the award title. It then calls onDestroy directly, which
        // deletes every HistoryLotto row and removes this callback.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val bundle = Bundle()
                bundle.putString("text_title", resources.getString(R.string.title_award))
                mFragment.arguments = bundle
                findNavController().navigate(R.id.action_SubCheckFragment_to_CheckFragment, bundle)
                onDestroy()
            }
        }
        // The callback goes with this view; onDestroy also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback!!)
        mContext = requireContext()

        appPreferentsLotto = AppPreferentsLotto(requireContext())
        setKeyBoard()
        setCallBackAPI()
        // Opens "MyData" at version 8; mDb and mDbAll both come from this helper until
        // setTextSathi makes its own.
        mHelper = DataBaseLotto(activity, "MyData", null, 8)
        mDb = mHelper!!.writableDatabase
        mDbAll = mHelper!!.writableDatabase

        // Fills the total, win and loss counters before any list is shown.
        allDB = setTextSathi()

        getDataFromDBFirst()
        binding.mLvSubCheck.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        binding.mLvSubCheck.setItemAnimator(DefaultItemAnimator())
        // The list starts on the queue adapter; getDataFromDBFirst swaps in the result adapter
        // after 500 ms when history exists.
        subCheckAdapter = SubCheckAdapter()
        binding.mLvSubCheck.setAdapter(subCheckAdapter)


        // Enter or Done queues the typed text and checks it, unless a QR check is running.
        // Returning false lets the IME also handle the action.
        binding.editText.setOnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)) {
                if (!booQrCodeRun) {
                    addItems(binding.editText.text.toString())
                    if (listDataAdd.size >= 1) {
                        Const.log(TAG, "editText edit")
                        checklotto(false)
                    }
                }
            }
            false
        }
        // A touch on the dimmed area behind the date list closes that list and the keyboard.
        // Returning true consumes the touch.
        binding.layoutDateNone.setOnTouchListener { v: View?, event: MotionEvent? ->
            Consts.keyboard = false
            binding.mLlhome3.setVisibility(View.VISIBLE)
            binding.layoutDate.setVisibility(View.GONE)
            hideSoftKeyboard()
            true
        }
        // Every touch on the field starts the date and result fetch again and scrolls the date
        // list to pos. Returning false lets the field still take focus.
        binding.editText.setOnTouchListener { v: View?, event: MotionEvent? ->
            setCallBackAPI()
            binding.editText.setFocusableInTouchMode(true)
            binding.recyclerViewDate.scrollToPosition(pos)
            binding.mLlhome3.setVisibility(View.INVISIBLE)
            false
        }
        binding.btnBack.setOnClickListener { view1: View? ->
            val bundle = Bundle()
            bundle.putString("text_title", resources.getString(R.string.title_award))
            mFragment.arguments = bundle
            findNavController().navigate(R.id.action_SubCheckFragment_to_CheckFragment, bundle)
            onDestroy()
        }
        // Same flow as the Done key, but it also refreshes the counters first. After a successful
        // queue it turns the clear button on and orange.
        binding.btnCheckLot.setOnClickListener { v: View? ->
            if (!booQrCodeRun) {
                addItems(binding.editText.text.toString())
                setTextSathi()
                if (listDataAdd.size >= 1) {
                    Const.log(TAG, "btnCheckLot click")
                    checklotto(false)
                    binding.btnClear.setClickable(true)
                    binding.btnClear.setBackground(ContextCompat.getDrawable(mContext!!, R.drawable.btn_oran_click))
                }
            }
        }
        binding.btnClear.setOnClickListener { v: View? -> clearHistory() }
        binding.btnQrCode.setOnClickListener { allowPermission() }

        // Runs last; when CheckLotto has no rows, listDataDate and listDataFd keep their previous
        // values.
        setDataDateLotto()
    }

    /**
     * Reloads the 50 newest history rows into listDataResult. Each row's text goes into listText
     * keyed by its cursor row, which is the key SubCheckResultAdapter looks up by real position.
     * When the table is empty, listDataResult is left untouched and the clear button is greyed out
     * and made unclickable.
     */
    private fun getDataFromDBFirst() {
        mCursor?.close()
        mCursor = mDb!!.rawQuery("SELECT * FROM HistoryLotto ORDER BY _id DESC limit 0,50", null)

        if (mCursor!!.count != 0) {
            listDataResult.clear()
            if (mCursor!!.moveToFirst()) {
                do {
                    val strDate = mCursor!!.getString(mCursor!!.getColumnIndex("StrDate"))
                    val strResult = mCursor!!.getString(mCursor!!.getColumnIndex("StrResult"))
                    val strNumber = mCursor!!.getString(mCursor!!.getColumnIndex("StrNumber"))
                    val strText = mCursor!!.getString(mCursor!!.getColumnIndex("StrText"))
                    // Any stored value other than the text "false" counts as a QR check.
                    val isBooQrCode = !mCursor!!.getString(mCursor!!.getColumnIndex("isBooQrCode")).equals("false")
                    listText.add(AddListTextInfo(mCursor!!.position, strText))
                    listDataResult.add(SubCheckModels(strNumber, listText, strDate, strResult, isBooQrCode))
                } while (mCursor!!.moveToNext())
            }

            // main thread
            if (listDataResult.size != 0) {
                binding.progressBar.visibility = (View.VISIBLE)
                // Read after the loop has run past the last row, so with 3 rows this stores 3.
                testPosition = mCursor!!.position
                // The result adapter is bound 500 ms later on the main looper while the progress
                // bar shows, unless the screen has gone by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isAdded) return@postDelayed
                    setListViewResult()
                    binding.progressBar.visibility = (View.GONE)
                }, 500)
            }
        } else {
            binding.btnClear.setClickable(false)
            binding.btnClear.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_card_gray))
        }
    }

    // Call Back LottoDateResult
    private fun setCallBackAPI() {
        val api: Api = ApiClient().getBaseLink(":443").create(Api::class.java)
        api.getLottoDate().enqueue(object : Callback<LottoDateModels?> {
            override fun onResponse(call: Call<LottoDateModels?>, response: Response<LottoDateModels?>) {
                try {
                    listData = ArrayList<DateInfo>()
                    val models = response.body()!!
                    if (models != null) {
                        val arrJson = models.lottoDate
                        setCallBackAPIresult(arrJson[0])
                        for (index in arrJson.indices) {
                            val strDataTest = arrJson[index]
                            var strDataTest2 = ""
                            try {
                                val tm = SimpleDateFormat("yyyy-MM-dd").parse(strDataTest)
                                // The year is put into the pattern as literal digits, so
                                // SimpleDateFormat prints it as is.
                                val format = SimpleDateFormat("dd MMMM " + (tm.year + 543 + 1900), Locale("th", "THA"))
                                strDataTest2 = format.format(tm)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val dateInfo = DateInfo("", "", true)
                            dateInfo.strDataFd = strDataTest
                            dateInfo.strDataFm = strDataTest2
                            dateInfo.booCheck = index == 0
                            listData?.add(dateInfo)
                        }
                    }

                    dateArrayAdapter = DateArrayAdapter(mContext!!, listData!!)
                    binding.recyclerViewDate.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
                    binding.recyclerViewDate.setItemAnimator(DefaultItemAnimator())
                    binding.recyclerViewDate.setAdapter(dateArrayAdapter)
                    if (dateArrayAdapter != null) {
                        // Date taps go to DateClickListener, which receives this fragment.
                        dateArrayAdapter!!.setOnClickListener(DateClickListener(this@SubCheckFragment))
                    }
                    if (lot_one.isNullOrEmpty()) {
                        binding.progressBar.visibility = View.VISIBLE
                        if (dateArrayAdapter != null) {
                            dateArrayAdapter!!.notifyDataSetChanged()
                        }
                    }
                    binding.progressBar.visibility = (View.GONE)
                } catch (e: Exception) {
                    Const.log(TAG, "setCallbackAPIListData catch : $e")
                }
            }

            // On failure listData keeps its previous value, which is null before the first
            // success.
            override fun onFailure(call: Call<LottoDateModels?>, t: Throwable) {
                Const.log(TAG, "setCallbackAPIListData onFailure : $t")
            }
        })
    }

    /**
     * Fetches one draw's prizes. A null body or a status other than "True" leaves every field as
     * it was. With booQrCode set, only the *_qr fields and datedev_qr change. Otherwise the
     * latest-draw fields change and setSubCheckData re-splits them. Any queued numbers are then
     * checked against the branch just filled. The QR button visibility is set even when the status
     * isn't "True", from the last stored flag.
     */
    fun setCallBackAPIresult(date: String?) {
        val api: Api = ApiClient().getBaseLink(":443").create(Api::class.java)
        api.getLottoResult(date!!).enqueue(object : Callback<LottoResultModels?> {
            override fun onResponse(call: Call<LottoResultModels?>, response: Response<LottoResultModels?>) {
                val jsonObj = response.body() ?: return
                Const.log(TAG, "onResponse : result ")
                if (jsonObj.status == "True") {
                    checkModify = jsonObj.link_list_lotto_result
                    if (booQrCode) {
                        Const.log(TAG, "onResponse : booQrCode ")
                        datesrv_qr = jsonObj.result_date
                        try {
                            val tm = SimpleDateFormat("yyyy-MM-dd").parse(datesrv_qr)
                            val format = SimpleDateFormat("dd MMMM " + (tm.year + 543 + 1900), Locale("th", "THA"))
                            datedev_qr = format.format(tm)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        lot_two_end_qr = jsonObj.last_two
                        lot_first_three_end_qr = jsonObj.first_three
                        lot_three_end_qr = jsonObj.last_three
                        lot_one_qr = jsonObj.first
                        lot_one_by_qr = jsonObj.near_one
                        lot_two_qr = jsonObj.second
                        lot_three_qr = jsonObj.third
                        lot_four_qr = jsonObj.forth
                        lot_five_qr = jsonObj.fifth
                        try {
                            booQrCodeShow = jsonObj.qrcode_active
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Const.log(TAG, "onResponse : !booQrCode ")
                        datesrv = jsonObj.result_date
                        // This parse has no try here, unlike the QR branch.
                        val tm = SimpleDateFormat("yyyy-MM-dd").parse(datesrv)
                        val format = SimpleDateFormat("dd MMMM " + (tm.year + 543 + 1900), Locale("th", "THA"))
                        datedev = format.format(tm)
                        Const.log(TAG, "datedev in CBResult : $datedev")
                        lot_two_end = jsonObj.last_two
                        lot_first_three_end = jsonObj.first_three
                        lot_three_end = jsonObj.last_three
                        lot_one = jsonObj.first
                        lot_one_by = jsonObj.near_one
                        lot_two = jsonObj.second
                        lot_three = jsonObj.third
                        lot_four = jsonObj.forth
                        lot_five = jsonObj.fifth
                        Const.log(TAG, "lot_one : $lot_one")
                        booQrCodeShow = jsonObj.qrcode_active
                        setSubCheckData()
                    }
                    binding.progressBar.visibility = View.GONE
                    // listDataAdd holds numbers at this point when a ticket was queued before the
                    // result came, so this checks it against the fields just filled.
                    if (listDataAdd.size > 0) {
                        checklotto(booQrCode)
                    }
                    // The first response after arriving with a QR text starts the scan path, which
                    // calls this method again. On that second response checklotto has already
                    // reset content to "", so this call does nothing.
                    setAddQrCode(content)
                }
                if (booQrCodeShow) binding.btnQrCode.visibility = View.VISIBLE else binding.btnQrCode.visibility = View.GONE
            }

            override fun onFailure(call: Call<LottoResultModels?>, t: Throwable) {
                Const.log(TAG, "API onFailure :$t")
            }
        })
    }

    /**
     * Loads the result labels, sets the period title and splits the multi-number prizes. For
     * example, "123456 654321" becomes ["123456", "654321"], and "" becomes [""].
     */
    private fun setSubCheckData() {
        sub_check_number = resources.getString(R.string.sub_check_number)
        sub_check_period = resources.getString(R.string.sub_check_period)
        sub_check_notadd = resources.getString(R.string.sub_check_notadd)
        sub_check_incomplete = resources.getString(R.string.sub_check_incomplete)
        sub_check_number_ticket = resources.getString(R.string.sub_check_number_ticket)
        sub_check_number_result1 = resources.getString(R.string.sub_check_number_result1)
        sub_check_number_result2 = resources.getString(R.string.sub_check_number_result2)
        sub_check_number_result3 = resources.getString(R.string.sub_check_number_result3)
        sub_check_number_result4 = resources.getString(R.string.sub_check_number_result4)
        sub_check_number_result5 = resources.getString(R.string.sub_check_number_result5)
        sub_check_number_result2end = resources.getString(R.string.sub_check_number_result2end)
        // A first-three prize that is empty or contains "xxx" gets the plain three-end label; any
        // other value gets the result3enddown label.
        sub_check_number_result3end = if (lot_first_three_end == "" || lot_first_three_end.contains("xxx")) {
            resources.getString(R.string.sub_check_number_result3end)
        } else {
            resources.getString(R.string.sub_check_number_result3enddown)
        }
        sub_check_number_result3endup = resources.getString(R.string.sub_check_number_result3endup)
        sub_check_number_result1by = resources.getString(R.string.sub_check_number_result1by)
        sub_check_number_result_out = resources.getString(R.string.sub_check_number_result_out)
        date_lotto = "$sub_check_period $datedev"
        binding.mTvTitleDate.text = date_lotto
        spl_one_by = lot_one_by.split(" ")
        spl_three_end = lot_three_end.split(" ")
        spl_first_three_end = lot_first_three_end.split(" ")


        spl_two = lot_two.split(" ")
        spl_three = lot_three.split(" ")
        spl_four = lot_four.split(" ")
        spl_five = lot_five.split(" ")
    }

    /**
     * Watches layout changes on the header. When the root view is more than 300 pixels taller than
     * the header, the keyboard counts as open: the buttons and home bar hide and the date list
     * shows. Otherwise it restores them. Consts.keyboard records the state for other code.
     */
    private fun setKeyBoard() {
        binding.mLyHeder.viewTreeObserver.addOnGlobalLayoutListener {
            val heightDiff = binding.mLyHeder.rootView.height - binding.mLyHeder.height
            if (heightDiff > 300) {
                Consts.keyboard = true
                binding.mLlbtn.visibility = View.GONE
                binding.mLlhome3.visibility = View.GONE
                binding.layoutDate.setVisibility(View.VISIBLE)
            } else {
                Consts.keyboard = false
                binding.mLlbtn.visibility = View.VISIBLE
                binding.mLlhome3.visibility = View.VISIBLE
                binding.layoutDate.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Rebuilds the counters from a full HistoryLotto query, using a new helper and writable handle
     * each call. A row whose result is "T" counts as a win; any other result, including "W",
     * counts as a loss. Returns the row count divided by 10.0, so 25 rows give 2.5.
     */
    private fun setTextSathi(): Double {
        Const.log(TAG, "setTextSathi run ")
        binding.mLlbtn.setVisibility(View.VISIBLE)
        mHelper = DataBaseLotto(activity, "MyData", null, 8)
        mDbAll = mHelper!!.writableDatabase

        mCursorAll = mDbAll!!.rawQuery("SELECT * FROM HistoryLotto ORDER BY _id DESC", null)
        binding.allSa.text = getString(R.string.allSathi, mCursorAll!!.count.toString())

        listDataAll.clear()
        Const.log(TAG, "mCursorAll $mCursorAll")
        if (mCursorAll!!.moveToFirst()) {
            Const.log(TAG, "in mCursorAll.moveToFirst() ")
            do {
                val strDate = mCursorAll!!.getString(mCursorAll!!.getColumnIndex("StrDate"))
                val strResult = mCursorAll!!.getString(mCursorAll!!.getColumnIndex("StrResult"))
                val strNumber = mCursorAll!!.getString(mCursorAll!!.getColumnIndex("StrNumber"))
                val strText = mCursorAll!!.getString(mCursorAll!!.getColumnIndex("StrText"))
                val isBooQrCode = mCursorAll!!.getString(mCursorAll!!.getColumnIndex("isBooQrCode")) != "false"
                listText2.add(AddListTextInfo(mCursorAll!!.position, strText))
                // These models refer to listText, not listText2.
                listDataAll.add(SubCheckModels(strNumber, listText, strDate, strResult, isBooQrCode))
            } while (mCursorAll!!.moveToNext())
        }
        var winSa = 0
        var loseSa = 0
        for (i in listDataAll.indices) {
            if (listDataAll[i].strResult == "T") {
                winSa = winSa + 1
            } else {
                loseSa = loseSa + 1
            }
        }
        binding.winSa.text = getString(R.string.winSathi, winSa.toString())
        binding.loseSa.text = getString(R.string.loseSathi, loseSa.toString())
        listText2.clear()
        return mCursorAll!!.count / 10.00
    }

    /**
     * Replaces the queue adapter with the history adapter, refreshes the counters and counts the
     * swaps in intBanner.
     */
    private fun setListViewResult() {
        binding.mLvSubCheck.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        binding.mLvSubCheck.setItemAnimator(DefaultItemAnimator())
        subCheckResultAdapter = SubCheckResultAdapter()
        binding.mLvSubCheck.setAdapter(subCheckResultAdapter)
        setTextSathi()
        intBanner += 1
    }

    /**
     * Asks for confirmation. OK deletes every history row, empties the in-memory lists, recounts
     * and greys out the clear button. Cancel only closes the dialog.
     */
    private fun clearHistory() {
        val dialogBuilder = AlertDialog.Builder(mContext!!)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.alert_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setPositiveButton(R.string.ok_th) { dialog: DialogInterface, _: Int ->
            if (mDb != null) {
                mDb!!.execSQL("DELETE FROM HistoryLotto;")
            }
            listDataResult.clear()
            listDataAll.clear()
            listText.clear()
            setTextSathi()
            if (subCheckResultAdapter != null) {
                subCheckResultAdapter!!.notifyDataSetChanged()
            }
            dialog.dismiss()
            binding.btnClear.setClickable(false)
            binding.btnClear.setBackground(ContextCompat.getDrawable(mContext!!, R.drawable.bg_btn_card_gray))
        }
        dialogBuilder.setNegativeButton(R.string.cancel_th) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        val alertDialog1 = dialogBuilder.create()
        alertDialog1.show()
    }

    /**
     * Goes straight to scanning when the camera is already granted; otherwise it asks for it with
     * request code 2909, which onRequestPermissionsResult matches.
     */
    private fun allowPermission() {
        val permissions: ArrayList<String> = ArrayList()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toTypedArray(), 2909)
        } else {
            intentScan()
        }
    }

    /**
     * The scan starts only when exactly one result came back and it is a grant. A denial or any
     * other result size opens the settings dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            2909 -> {
                if (grantResults.size == 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        intentScan()
                    } else {
                        alertDialogPermissionsSetting()
                    }
                } else {
                    alertDialogPermissionsSetting()
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Shows a non-cancelable dialog whose button opens this app's details page in system settings.
     * The message view gets a minimum height of 120. Any exception while building or showing the
     * dialog is swallowed.
     */
    private fun alertDialogPermissionsSetting() {
        try {
            val builder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AppTheme))
            builder.setTitle(getString(R.string.setting_pes_1))
            builder.setMessage(getString(R.string.setting_pes_2))
            builder.setNegativeButton(getString(R.string.setting_pes_ok)) { dialogInterface: DialogInterface?, i: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            builder.setNeutralButton(getString(R.string.setting_pes_no)) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
            builder.setCancelable(false)
            builder.create()
            val alert11 = builder.show()
            val messageText = alert11.findViewById<TextView>(android.R.id.message)!!
            messageText.minHeight = 120
            alert11.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Goes straight to the scanner when the scanQrCodeHelp preference is set. Otherwise it shows a
     * help popup first; its checkbox writes that preference on every change, so a ticked box skips
     * the popup on later scans.
     */
    private fun intentScan() {
        if (appPreferentsLotto!!.scanQrCodeHelp) {
            intentScanStart()
        } else {
            val myPopup = Dialog(mContext!!)
            myPopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
            myPopup.setContentView(R.layout.popup_qrcode_help)
            myPopup.window!!.setGravity(Gravity.CENTER)
            myPopup.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            myPopup.window!!.setBackgroundDrawableResource(R.color.black)
            myPopup.setCancelable(true)
            val mTvTitle = myPopup.findViewById<TextView>(R.id.mTvTitle)
            val mTvQrcodeHelp = myPopup.findViewById<TextView>(R.id.mTvQrcodeHelp)
            val checkBox = myPopup.findViewById<CheckBox>(R.id.checkBox)
            val btn_ok = myPopup.findViewById<Button>(R.id.btn_ok)

            mTvTitle.text = getString(R.string.title_qrcode_)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                appPreferentsLotto?.scanQrCodeHelp = isChecked
            }
            btn_ok.setOnClickListener {
                intentScanStart()
                myPopup.dismiss()
            }
            myPopup.show()
        }
    }

    /**
     * Navigates to the scan screen with a title and REQUEST_QR_SCAN in the shared bundle.
     */
    private fun intentScanStart() {
        bundle.putString("title", getString(R.string.text_qrcode_title))
        bundle.putInt("REQUEST_QR_SCAN", REQUEST_QR_SCAN)
        mFragment.arguments = bundle
        findNavController().navigate(R.id.action_SubCheckFragment_to_QrCodeCheckFragment, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Turns scanned text into a draw date and a ticket number, then requests that draw's result.
     * The year is rebuilt from the first two digits of the current year + 543 and the short year
     * in the text. For example, in 2024: 2567 gives "25", "25" + "67" gives 2567, and 2567 - 543
     * gives "2024". Any failure clears booQrCode and shows the QR error toast. That includes too
     * few parts, a non-numeric year or round, no dates in that year, or an index out of range.
     */
    private fun setAddQrCode(content: String) {
        if (content != "") {
            try {
                // Scanned content is split on '-': [0] short Buddhist year, [1] draw round, [3] ticket number
                Log.e(TAG, "content : " + content)
                booQrCode = true
                val spContent = content.split("-")
                val strYear = Calendar.getInstance()[Calendar.YEAR].toString()
                val strYear543 = (Calendar.getInstance()[Calendar.YEAR] + 543).toString()
                val strYear1 = strYear543.substring(0, 2)
                val strYear2 = "$strYear1${spContent[0]}"
                Const.log(TAG, "strYear : $strYear2")
                val strYear3 = "${(strYear2.toInt() - 543)}"
                val countRound = spContent[1]
                val listData7 = ArrayList<String>()
                // Keeps only the draw dates whose first four characters match the computed year;
                // after the reverse they run oldest first.
                for (i in listData!!.indices) {
                    val strDataTest = listData!![i].strDataFd.substring(0, 4)
                    if (strDataTest == strYear3) {
                        listData7.add(listData!![i].strDataFd)
                    }
                }

                Collections.reverse(listData7)
                var countRoundNew = 0

                // The first draw date of the year decides how the round number maps to a list index
                if (listData7[0].contains("15")) {
                    countRoundNew = (countRound.toInt() + 1) / 2 - 2
                } else if (listData7[0].contains("16")) {
                    countRoundNew = (countRound.toInt() + 1) / 2 - 2
                } else if (listData7[0].contains("17")) {
                    countRoundNew = (countRound.toInt() + 1) / 2 - 2
                } else if (listData7[0].contains("18")) {
                    countRoundNew = (countRound.toInt() + 1) / 2 - 2
                } else {
                    countRoundNew = (countRound.toInt() + 1) / 2 - 1
                }

                // Stores the chosen draw date in preferences as keyCheckQrCode.
                appPreferentsLotto!!.keyCheckQrCode = listData7[countRoundNew]
                Const.log(TAG, "appPreferentsLotto!!.keyCheckQrCode : ${appPreferentsLotto?.keyCheckQrCode}")
                Log.e(TAG, "countRoundNew : " + countRoundNew)
                val calcNumber = spContent[3]
                // Only a six-character ticket number is queued. Any other length clears booQrCode
                // and shows the error toast.
                if (calcNumber.length == 6) {
                    booQrCodeRun = true
                    addItems(calcNumber)
                    if (listDataAdd.size >= 1) {
                        binding.btnClear.setClickable(true)
                        binding.btnClear.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_oran_click))
                        // A negative round index drops the number just queued and clears booQrCode
                        // instead of showing the progress bar.
                        if (countRoundNew < 0) {
                            listDataAdd.removeAt(0)
                            booQrCode = false
                            Toast.makeText(mContext, getString(R.string.text_error_lotto), Toast.LENGTH_SHORT).show()
                        } else {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    } else if (listDataAdd.size == 0 && binding.editText.length() >= 6) {
                        val builder = AlertDialog.Builder(mContext!!)
                        builder.setMessage(resources.getString(R.string.sub_check_notadd))
                        builder.setNeutralButton("OK") { dialog: DialogInterface, _: Int -> }
                        builder.setCancelable(false)
                        builder.show()
                    }
                    // Shows the scanned number in the field while the draw's result is requested.
                    // The timer below clears the field and booQrCodeRun two seconds later.
                    binding.editText.setText(calcNumber)
                    // With booQrCode still true, the response fills the *_qr fields and runs
                    // checklotto(true) on the queued number.
                    setCallBackAPIresult(listData7[countRoundNew])
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            booQrCodeRun = false
                            binding.editText.setText("")
                        }
                    }.start()
                } else {
                    booQrCode = false
                    Toast.makeText(mContext!!, mContext!!.getString(R.string.error_qrcode), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                booQrCode = false
                Toast.makeText(mContext!!, mContext!!.getString(R.string.error_qrcode), Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    /**
     * Queues text of six or more characters at the front and empties the field; it checks neither
     * digits nor an upper length. Shorter text shows the incomplete-number dialog instead.
     */
    private fun addItems(strContent: String) {
        if (strContent.length >= 6) {
            listDataAdd.add(0, strContent)
            binding.editText.setText("")
        } else {
            val builder = AlertDialog.Builder(mContext!!)
            builder.setMessage(resources.getString(R.string.sub_check_incomplete))
            builder.setNeutralButton("OK") { dialog: DialogInterface, _: Int -> }
            builder.setCancelable(false)
            builder.show()
        }
        listDataAdd.size
    }

    /**
     * Checks every queued number against one prize set. booQrCode selects the scanned-draw fields;
     * otherwise it uses the latest-draw fields. It builds the result lines, inserts one history
     * row when results are published, and shows the matching popup. Then it clears the queue and
     * shared state and reloads history. Each queued number must be at least six characters long
     * for the substring calls.
     */
    private fun checklotto(booQrCode: Boolean) {
        binding.layoutDate.visibility = View.GONE

        hideSoftKeyboard()
        Const.log(TAG, "checklotto : boo = $booQrCode")
        val period: String
        val lot_one_check: String
        val lot_two_end_check: String
        val lot_three_end_check: List<String>
        val lot_first_three_end_check: List<String>
        val lot_one_by_check: List<String>
        val lot_two_check: List<String>
        val lot_three_check: List<String>
        val lot_four_check: List<String>
        val lot_five_check: List<String>
        if (booQrCode) {
            period = resources.getString(R.string.sub_check_period) + " " + datedev_qr
            lot_one_check = lot_one_qr
            lot_two_end_check = lot_two_end_qr
            lot_three_end_check = lot_three_end_qr.split(" ")
            lot_first_three_end_check = lot_first_three_end_qr.split(" ")
            lot_one_by_check = lot_one_by_qr.split(" ")
            lot_two_check = lot_two_qr.split(" ")
            lot_three_check = lot_three_qr.split(" ")
            lot_four_check = lot_four_qr.split(" ")
            lot_five_check = lot_five_qr.split(" ")
        } else {
            // Before the first result arrives the prize arrays are still null.
            if (spl_one_by == null) return
            // The period label uses datedev, the latest draw's formatted date.
            period = resources.getString(R.string.sub_check_period) + " " + datedev
            lot_one_check = lot_one
            lot_two_end_check = lot_two_end
            lot_three_end_check = spl_three_end!!
            lot_first_three_end_check = spl_first_three_end!!
            lot_one_by_check = spl_one_by!!
            lot_two_check = spl_two!!
            lot_three_check = spl_three!!
            lot_four_check = spl_four!!
            lot_five_check = spl_five!!
        }

        listText.clear()
        listAddCheck.clear()
        // Saves the history size before this run; nothing below reads it.
        val resultAddGone = listDataResult.size

        for (i in listDataAdd.indices) {
            // For "123456" these are "56" (last two), "456" (last three) and "123" (first three).
            val strHandle31 = listDataAdd[i].substring(4, 6)
            val strHandle32 = listDataAdd[i].substring(3, 6)
            val strHandle1UP = listDataAdd[i].substring(0, 3)
            // With published results, each prize a number matches adds one label line and one "T"
            // model at the front. A number matching two prizes therefore gets two lines and two
            // models. A number matching nothing gets the "out" line and one "F" model.
            if (checkModify != "xxxxxx" && checkModify != null && checkModify != "null") {
                var outPut = 0
                var outPutWin = 0
                if (listDataAdd[i] == lot_one_check) {
                    listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result1)))
                    listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                    outPutWin = 1
                }

                if (strHandle31 == lot_two_end_check) {
                    listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result2end)))
                    listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                    outPutWin = 1
                }

                for (j in lot_three_end_check.indices) {
                    if (strHandle32 == lot_three_end_check[j]) {
                        listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result3end)))
                        listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                        outPutWin = 1
                    }
                }

                for (j in lot_first_three_end_check.indices) {
                    if (strHandle1UP == lot_first_three_end_check[j]) {
                        listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result3endup)))
                        listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                        outPutWin = 1
                    }
                }

                for (j in lot_one_by_check.indices) {
                    if (listDataAdd[i] == lot_one_by_check[j]) {
                        listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result1by)))
                        listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                        outPutWin = 1
                    }
                }

                for (j in lot_two_check.indices) {
                    if (listDataAdd[i] == lot_two_check[j]) {
                        listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result2)))
                        listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                        outPutWin = 1
                    }
                }

                for (j in lot_three_check.indices) {
                    if (listDataAdd[i] == lot_three_check[j]) {
                        listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result3)))
                        listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                        outPutWin = 1
                    }
                }

                for (j in lot_four_check.indices) {
                    if (listDataAdd[i] == lot_four_check[j]) {
                        listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result4)))
                        listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                        outPutWin = 1
                    }
                }

                for (j in lot_five_check.indices) {
                    if (listDataAdd[i] == lot_five_check[j]) {
                        listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result5)))
                        listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "T", booQrCode))
                        outPutWin = 1
                    }
                }
                // outPut is never changed above, so only outPutWin decides the "F" row.
                if (outPut == 0) {
                    if (outPutWin == 0) {
                        listText.add(AddListTextInfo(i, resources.getString(R.string.sub_check_number_result_out)))
                        listAddCheck.add(0, SubCheckModels(listDataAdd[i], listText, period, "F", booQrCode))
                    }
                }
            } else {
                // Results not out yet: a "W" row goes straight into listDataResult and is never
                // inserted into the table. getDataFromDBFirst at the end of this method discards
                // it when the table has any rows.
                listText.add(AddListTextInfo(i, getString(R.string.sub_check_number_result_not_yep)))
                listDataResult.add(0, SubCheckModels(listDataAdd[i], listText, period, "W", booQrCode))
            }
        }
        val listTextResult: ArrayList<String> = ArrayList<String>()
        var dateSort = ""
        // Keeps the lines for ticket index 0, the newest queued number. dateSort ends up holding
        // the last such line.
        for (i in listText.indices) {
            if (listText[i].strPosition == 0) {
                dateSort = listText[i].strText

                listTextResult.add(listText[i].strText)
            }
        }
        if (checkModify != "xxxxxx") {
            if (checkModify != null && checkModify != "null") {
                // Writes one row from listAddCheck[0], the last model added. The lines are stored
                // as the list's text with brackets removed: ["A", "B"] prints as "[A, B]" and is
                // stored as " A, B".
                mDb?.execSQL(
                    "INSERT INTO HistoryLotto (StrDate, StrResult, StrNumber, StrText, isBooQrCode) VALUES (?, ?, ?, ?, ?);",
                    arrayOf<Any?>(
                        listAddCheck[0].strDate,
                        listAddCheck[0].strResult,
                        listAddCheck[0].strNumber,
                        listTextResult.toString().replace("[", " ").replace("]", ""),
                        listAddCheck[0].booQrCode.toString()
                    )
                )
            }
        }
        if (booQrCode) {
            // The QR popup shows the newest checked model, or the newest history row when no model
            // was built.
            val popupCheckQRCode = PopupCheckQRCode(
                listAddCheck.firstOrNull() ?: listDataResult[0],
                dateSort,
                REQUEST_QR_SCAN,
            )
            popupCheckQRCode.show(
                childFragmentManager,
                "PopupCheckQRCode",
            )
        } else {
            // The non-QR popup gets the queue, the history, both date lists and the latest prize
            // strings; the date lists must already be loaded.
            val popupCheckQR = PopupCheckQR(
                listDataAdd,
                listDataResult,
                listData!!,
                dateSort,
                listDataDate!!,
                listDataFd!!,
                pos,
                lot_one,
                lot_one_by,
                lot_two_end,
                lot_first_three_end,
                lot_three_end,
                lot_two,
                lot_three,
                lot_four,
                lot_five
            )
            popupCheckQR.show(childFragmentManager, "PopupCheckQR")
        }
        // Clearing content stops setAddQrCode, which runs at the end of the result callback, from
        // repeating the scan path. The reload at the end also swaps in the history adapter when
        // rows exist.
        content = ""
        this.booQrCode = false
        listDataAdd.clear()
        listAddCheck.clear()
        listText.clear()
        listTextResult.clear()
        getDataFromDBFirst()
    }

    /**
     * Hides the keyboard only when some view in the activity has focus.
     */
    fun hideSoftKeyboard() {
        if (requireActivity().currentFocus != null) {
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Toggles the soft keyboard with SHOW_FORCED.
     */
    fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onResume() {
        super.onResume()

        // Asks the shared banner helper for its small banner each time the screen resumes; it is
        // skipped when the helper is null.
        Consts.bannerShow?.getShowBannerSmall(0)
    }

    /**
     * Reads all CheckLotto dates, newest first, into listDataFd and formats each one into
     * listDataDate with year + 543. For example, "2024-05-16" is stored with 2567 as its year. An
     * empty table returns before either list is created. A date that fails to parse throws out of
     * this method.
     */
    private fun setDataDateLotto() {
        Const.log(TAG, "setDataDateLotto run")
        mCursor?.close()
        mCursor = mDb!!.rawQuery("SELECT * FROM CheckLotto ORDER BY date DESC", null)
        if (mCursor != null) {
            if (mCursor!!.count == 0) {
                return
            }
        }
        listDataDate = ArrayList()
        listDataFd = ArrayList()
        mCursor?.moveToFirst()
        while (!mCursor!!.isAfterLast) {
            sug_date = mCursor!!.getString(mCursor!!.getColumnIndex("date"))
            listDataFd?.add(sug_date)
            val tm = SimpleDateFormat("yyyy-MM-dd").parse(sug_date)
            val format = SimpleDateFormat("dd MMMM " + (tm.year + 543 + 1900), Locale("th", "THA"))
            dateNew = format.format(tm)
            listDataDate?.add(dateNew)
            mCursor?.moveToNext()
        }
    }

    /**
     * Every call, including the direct ones from back navigation, deletes all HistoryLotto rows.
     * It then empties the lists, recounts, hides the keyboard and removes the back callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mDb != null) {
            mDb!!.execSQL("DELETE FROM HistoryLotto;")
        }
        listDataResult.clear()
        listDataAll.clear()
        listText.clear()
        setTextSathi()
        hideSoftKeyboard()
        if (subCheckResultAdapter != null) {
            subCheckResultAdapter!!.notifyDataSetChanged()
        }

        if (callback != null) callback!!.remove()
    }

    /**
     * Lists the queued numbers, with a native ad row at every fifth position after the first (5,
     * 10, ...).
     */
    inner class SubCheckAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        private val mInflater: LayoutInflater
        val VIEW_TYPE_ROW_NB = 1
        val VIEW_TYPE_ROW_ADS = 2
        val LIST_AD_DELTA = 5 // the delta for showing advertisement


        inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(
            view
        ) {
            var mTvNumber: TextView = view.findViewById(R.id.mTvNumber)
            var mTvBlade: TextView = view.findViewById(R.id.mTvBlade)
            var btn_delect: TextView = view.findViewById(R.id.btn_delect)
        }

        inner class AdsViewHolder constructor(v: LinearLayout) : RecyclerView.ViewHolder(
            v
        )

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                lot_position = position
                val holderView = holder
                // The label counts down: with 3 queued numbers, positions 0, 1 and 2 read 3, 2 and
                // 1.
                val strBlade = resources.getString(R.string.sub_check_number) + " " + (listDataAdd.size - position)
                holderView.mTvBlade.text = strBlade
                holderView.mTvNumber.text = " : " + listDataAdd[getRealPosition(position)]
                holderView.btn_delect.setOnClickListener {
                    // Removes listDataAdd[position] using the raw adapter position; this call
                    // doesn't redraw the list.
                    listDataAdd.removeAt(position)
                }
            } else {
                val holderView = holder as AdsViewHolder?
            }
        }

        /**
         * Maps an adapter position to a queue index by subtracting the ad rows before it; position
         * 6 maps to 6 - 6 / 5 = 5.
         */
        private fun getRealPosition(position: Int): Int {
            return if (LIST_AD_DELTA == 0) {
                position
            } else position - position / LIST_AD_DELTA
        }

        override fun getItemViewType(position: Int): Int {
            return if (position > 0) {
                if (position % LIST_AD_DELTA == 0) {
                    return VIEW_TYPE_ROW_ADS
                }
                VIEW_TYPE_ROW_NB
            } else {
                VIEW_TYPE_ROW_NB
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            if (viewType == VIEW_TYPE_ROW_ADS) {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.ads_native, parent, false) as LinearLayout
                // Each ad row is filled by the shared bannerShow2 helper as it is created.
                Consts.bannerShow2!!.showNativeList("23", 1, v, 0)
                holder = AdsViewHolder(v)
            } else {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_subcheck, parent, false)
                holder = ViewHolder(v)
            }
            return holder
        }

        override fun getItemCount(): Int {
            var count = 0
            if (listDataAdd.size > 0) {
                // Adds (size - 2) / 4 ad rows once more than five numbers are queued: 7 numbers
                // give 7 + 1 = 8 rows, and 5 numbers give 5 rows.
                count = if (LIST_AD_DELTA > 0 && listDataAdd.size > LIST_AD_DELTA) {
                    (listDataAdd.size - 2) / (LIST_AD_DELTA - 1)
                } else {
                    0
                }
            }
            return listDataAdd.size + count
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        init {
            // Needs mContext to be set, as onViewCreated does before creating this adapter.
            mInflater = mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }

    /**
     * Lists history rows from listDataResult, with a native ad row at every eighth position after
     * the first.
     */
    inner class SubCheckResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        private val mInflater: LayoutInflater
        val VIEW_TYPE_ROW_NB = 1
        val VIEW_TYPE_ROW_ADS = 2
        val LIST_AD_DELTA = 8 // the delta for showing advertisement

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val mTvNumber: TextView
            val mTvBlade: TextView
            val mTvText_01: TextView
            val mTvText_02: TextView
            val mTvText_03: TextView
            val btn_delect: Button
            val img_qrcode: ImageView
            val mLColor: LinearLayout

            init {
                mTvNumber = v.findViewById(R.id.mTvNumber)
                mTvBlade = v.findViewById(R.id.mTvBlade)
                mTvText_01 = v.findViewById(R.id.mTvText_01)
                mTvText_02 = v.findViewById(R.id.mTvText_02)
                mTvText_03 = v.findViewById(R.id.mTvText_03)
                btn_delect = v.findViewById(R.id.btn_delect)
                img_qrcode = v.findViewById(R.id.img_qrcode)
                mLColor = v.findViewById(R.id.mLColor)
            }
        }

        inner class AdsViewHolder(v: LinearLayout) : RecyclerView.ViewHolder(v)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == VIEW_TYPE_ROW_NB) {
                if (holder is ViewHolder) {
                    lot_position = position
                    val holderView = holder
                    // Text lines are taken from listText entries whose strPosition equals the
                    // row's real position. This relies on getDataFromDBFirst keying them by cursor
                    // row.
                    holderView.mTvText_01.text = listDataResult[getRealPosition(position)].strDate
                    val listTextResult: ArrayList<String> = ArrayList<String>()
                    for (i in this@SubCheckFragment.listText.indices) {
                        if (this@SubCheckFragment.listText[i].strPosition == getRealPosition(position)) listTextResult.add(this@SubCheckFragment.listText[i].strText)
                    }
                    holderView.mTvText_02.text = listDataResult[getRealPosition(position)].strNumber + " : " + listTextResult.toString().replace("[", "").replace("]", "")
                    // Won rows ("T") get the greeny background; "F" and "W" rows get white.
                    if (listDataResult[getRealPosition(position)].strResult == "T") {
                        holderView.mLColor.setBackgroundResource(R.color.greeny)
                    } else {
                        holderView.mLColor.setBackgroundResource(R.color.white)
                    }
                    // The QR icon is hidden with INVISIBLE, so the row keeps its space.
                    if (listDataResult[getRealPosition(position)].booQrCode) {
                        holderView.img_qrcode.visibility = View.VISIBLE
                    } else {
                        holderView.img_qrcode.visibility = View.INVISIBLE
                    }
                }
            } else {
                val holderView = holder as AdsViewHolder?
            }
        }

        /**
         * Same mapping as the queue adapter, with a spacing of 8: position 9 maps to 9 - 9 / 8 =
         * 8.
         */
        private fun getRealPosition(position: Int): Int {
            return if (LIST_AD_DELTA == 0) {
                position
            } else position - position / LIST_AD_DELTA
        }

        override fun getItemViewType(position: Int): Int {
            return if (position > 0) {
                if (position % LIST_AD_DELTA == 0) {
                    return VIEW_TYPE_ROW_ADS
                }
                VIEW_TYPE_ROW_NB
            } else {
                VIEW_TYPE_ROW_NB
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder
            if (viewType == VIEW_TYPE_ROW_ADS) {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.ads_native, parent, false) as LinearLayout
                Consts.bannerShow2!!.showNativeList("23", 1, v, 0)
                holder = AdsViewHolder(v)
            } else {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_subcheck_result, parent, false)
                holder = ViewHolder(v)
            }
            return holder
        }

        override fun getItemCount(): Int {
            var count = 0
            if (listDataResult.size > 0) {
                // Adds (size - 2) / 7 ad rows once there are more than eight rows: 10 rows give 10
                // + 1 = 11 positions, with the ad at position 8.
                count = if (LIST_AD_DELTA > 0 && listDataResult.size > LIST_AD_DELTA) {
                    (listDataResult.size - 2) / (LIST_AD_DELTA - 1)
                } else {
                    0
                }
            }
            return listDataResult.size + count
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        init {
            mInflater = mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
    }
}
