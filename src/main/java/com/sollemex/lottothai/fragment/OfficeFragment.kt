/*
 * Shows lottery number suggestions for a chosen draw date, an analysis view of the same date, and
 * lets the user share a snapshot of the screen as an image. On view creation the date list is
 * fetched, and its first entry is loaded through ExecuteData. That method fires two requests in
 * parallel: one fills listData for OfficeAdapter, the other keeps its body as the JSON string
 * jSonData, which OfficeAnalysisAdapter and its click handler read. The analyze button swaps the
 * RecyclerView between the two adapters, and three radio buttons set the analysis category in
 * intradioCheck. A sequence counter drops responses from any load that a newer one has replaced.
 */
package com.sollemex.lottothai.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ParseException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.adapter.OfficeAdapter
import com.sollemex.lottothai.adapter.OfficeAnalysisAdapter
import com.sollemex.lottothai.adapter.SpinnerCustomAdapter
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.ActivityOfficeBinding
import com.sollemex.lottothai.dialog.PopupAnyOffice
import com.sollemex.lottothai.models.OfficeDateModels
import com.sollemex.lottothai.models.OfficeModels
import com.sollemex.lottothai.models.OfficeNumberModels

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OfficeFragment : Fragment() {

    private var mOfficeAdapter: OfficeAdapter? = null
    private var mAnalysisAdapter: OfficeAnalysisAdapter? = null
    private lateinit var chkInternet: ChkInternet
    private lateinit var appPreferents: AppPreferentsLotto
    /**
     * Inflated on first access and kept for the life of the fragment instance, so every
     * onCreateView call returns the same root view.
     */
    private val binding: ActivityOfficeBinding by lazy {
        ActivityOfficeBinding.inflate(layoutInflater)
    }
    private val TAG: String = OfficeFragment::class.java.simpleName
    /**
     * Raw date strings from the date service, sent as the request parameter; entry i matches the
     * display label at index i of listDataDate.
     */
    private var listDataFd: ArrayList<String>? = null
    /**
     * Thai display labels for the date popup and the spinner text, index-aligned with listDataFd.
     */
    private var listDataDate: ArrayList<String>? = null
    /**
     * Index of the last date picked in the popup, used to highlight it when the popup opens again.
     */
    private var positionSpinner = 0
    /**
     * True after a date is picked while online; false after a pull-to-refresh, so the popup then
     * highlights the first entry instead of positionSpinner.
     */
    private var checkRefresh = false

    //init
    private var listData = ArrayList<OfficeModels>()
    /**
     * Every OfficeModels added to listData wraps this same list object, so all items share one row
     * list, which ExecuteData clears and rebuilds in place.
     */
    private var listDataRow = ArrayList<OfficeModels.NumberLot>()
    /**
     * Bumped by each ExecuteData call; callbacks compare their captured value against it and
     * ignore responses from an older request.
     */
    private var requestSeq = 0

    /**
     * JSON of the last result response whose status was "True"; analysis adapters are built from
     * it and item clicks parse it again.
     */
    private var jSonData = ""
    private var intradioCheck = 0// 0 = top3 1 = top2 2 = down2
    /**
     * Scroll positions restored when switching between the office list and the analysis list;
     * ExecuteData resets both to 0.
     */
    private var intlistOff = 0
    private var intlistAny = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chkInternet = ChkInternet(requireContext())
        appPreferents = AppPreferentsLotto(requireContext())
        // Without a connection only a toast is shown, and nothing loads until a pull-to-refresh.
        if (chkInternet.isOnline) {
            ExecuteDataDate()
        } else {
            Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
        }

        //setReCycleView
        binding.reCycleView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = DefaultItemAnimator()
        }
        // The adapter is bound to listData itself, so later loads only change that list and call
        // notifyDataSetChanged.
        mOfficeAdapter = OfficeAdapter(listData)
        binding.reCycleView.adapter = mOfficeAdapter
        binding.mTvTitle.setBackgroundResource(R.drawable.text_num_pop)

        // Visibility of layoutAny decides the mode: visible means analysis is showing, so the
        // click returns to the office list with a fresh adapter over the same listData; otherwise
        // it opens analysis.
        binding.btnAnalyze.setOnClickListener {
            if (binding.layoutAny.visibility == View.VISIBLE) {
                Const.log(TAG, "if")
                binding.mTvTitle.setBackgroundResource(R.drawable.text_num_pop)
                binding.layoutAny.visibility = View.GONE
                mOfficeAdapter = OfficeAdapter(listData)
                binding.reCycleView.adapter = mOfficeAdapter
                binding.btnAnalyze.setBackgroundResource(R.drawable.button_office_any)
                binding.reCycleView.scrollToPosition(intlistOff)
            } else {
                Const.log(TAG, "else")
                binding.mTvTitle.setBackgroundResource(R.drawable.text_num_pop_analy)
                binding.layoutAny.visibility = View.VISIBLE
                // Re-checks the radio matching intradioCheck so the checked state agrees with the
                // category the new adapter is built for; category 0 needs no change here.
                if (intradioCheck == 0) {
                    setOfficeAnalysisAdapter()
                } else if (intradioCheck == 1) {
                    binding.mRaiTop2.isChecked = true
                    setOfficeAnalysisAdapter()
                } else {
                    binding.mRaiDown2.isChecked = true
                    setOfficeAnalysisAdapter()
                }
                binding.reCycleView.adapter = mAnalysisAdapter
                binding.btnAnalyze.setBackgroundResource(R.drawable.button_office_number)
                binding.reCycleView.scrollToPosition(intlistAny)
            }
        }

        // Each radio click makes its button the only checked one, highlights it, records its
        // category in intradioCheck and rebuilds the analysis adapter for that category.
        binding.mRaiTop3.setOnClickListener {
            binding.mRaiTop3.isChecked = true
            binding.mRaiTop2.isChecked = false
            binding.mRaiDown2.isChecked = false
            binding.mRaiTop3.setBackgroundResource(R.drawable.bg_tab_num_pop)
            binding.mRaiTop2.setBackgroundResource(R.color.orangeStoke)
            binding.mRaiDown2.setBackgroundResource(R.color.orangeStoke)
            intradioCheck = 0
            setOfficeAnalysisAdapter()
            binding.reCycleView.scrollToPosition(intlistAny)
        }
        binding.mRaiTop2.setOnClickListener {
            binding.mRaiTop3.isChecked = false
            binding.mRaiTop2.isChecked = true
            binding.mRaiDown2.isChecked = false
            binding.mRaiTop3.setBackgroundResource(R.color.orangeStoke)
            binding.mRaiTop2.setBackgroundResource(R.drawable.bg_tab_num_pop)
            binding.mRaiDown2.setBackgroundResource(R.color.orangeStoke)
            intradioCheck = 1
            setOfficeAnalysisAdapter()
            binding.reCycleView.scrollToPosition(intlistAny)
        }
        binding.mRaiDown2.setOnClickListener {
            binding.mRaiTop3.isChecked = false
            binding.mRaiTop2.isChecked = false
            binding.mRaiDown2.isChecked = true
            binding.mRaiTop3.setBackgroundResource(R.color.orangeStoke)
            binding.mRaiTop2.setBackgroundResource(R.color.orangeStoke)
            binding.mRaiDown2.setBackgroundResource(R.drawable.bg_tab_num_pop)
            intradioCheck = 2
            setOfficeAnalysisAdapter()
            binding.reCycleView.scrollToPosition(intlistAny)
        }

        // From API 31 the share starts directly; below that it starts only when
        // Consts.allowPermission returns true.
        binding.buttonShare.setOnClickListener {
            if (Build.VERSION.SDK_INT >= 31) {
                ShareImageTask(requireContext()).execute()
            } else {
                if (Consts.allowPermission(requireActivity())) {
                    ShareImageTask(requireContext()).execute()
                }
            }
        }

        //        setSwipeRefreshLayout
        binding.mLvOffice.setOnChildScrollUpCallback { _, _ -> false }
        // Reloads the date list from scratch and resets the popup highlight; the list and the
        // refresh spinner come back after a fixed 500 ms, whether or not the response has arrived.
        binding.mLvOffice.setOnRefreshListener {
            binding.reCycleView.visibility = View.GONE
            checkRefresh = false
            ExecuteDataDate()
            Handler(Looper.getMainLooper()).postDelayed({
                binding.reCycleView.visibility = View.VISIBLE
                binding.mLvOffice.isRefreshing = false
            }, 500)
        }
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    //Set OnClick
    private fun setClick() {
        // Shows and loads the first date; with an empty date list the index throws, and the catch
        // in ExecuteDataDate absorbs it.
        binding.mSpinner.text = listDataDate!![0]
        if (chkInternet.isOnline) {
            ExecuteData(listDataFd!![0])
            Const.log(TAG, "setClick isOnline : " + listDataFd!![0])
        }
        binding.linearLayout.setOnClickListener {
            spinnerPopupWindow(binding.mSpinner)
        }
    }

    //PopupWindow
    private fun spinnerPopupWindow(anchorView: View) {
        // A new popup and list are built on each open, so they always reflect the current
        // listDataDate.
        val layoutInflater = layoutInflater.inflate(R.layout.layout_listview, null)
        val popupWindow = PopupWindow(requireContext())
        val customAdapter = SpinnerCustomAdapter(requireContext(), listDataDate!!, positionSpinner)

        val customListView = layoutInflater.findViewById<ListView>(R.id.listView)
        customListView.adapter = customAdapter

        // After a refresh the list is rebuilt with 0 as the selected index, matching the first
        // date that setClick loads.
        if (checkRefresh) {
            customListView.setSelection(positionSpinner)
        } else {
            val customAdapter1 = SpinnerCustomAdapter(requireContext(), listDataDate!!, 0)
            customAdapter1.notifyDataSetChanged()
            customListView.adapter = customAdapter1
            customListView.setSelection(0)
        }

        // The chosen label is shown even when offline, but the data reloads and checkRefresh is
        // set only when online.
        customListView.setOnItemClickListener { parent, view, position, id ->
            positionSpinner = position
            if (chkInternet.isOnline) {
                checkRefresh = true
                Const.log(TAG, "spinnerPopupWindow isOnline : " + listDataFd!![position])
                ExecuteData(listDataFd!![position])
            }
            binding.mSpinner.text = listDataDate!![position]
            popupWindow.dismiss()
        }

        popupWindow.contentView = layoutInflater
        popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.isOutsideTouchable = true
        // this is to get rid of popup window if user touches outside popup
        popupWindow.isFocusable = true
        // A background drawable is set so that outside touches can dismiss the popup; transparency
        // keeps the window's full-screen area from covering the screen.
        val drawable = ColorDrawable(Color.TRANSPARENT)
        popupWindow.setBackgroundDrawable(drawable)
        popupWindow.showAsDropDown(anchorView)
    }

    /**
     * Builds a new analysis adapter from the current category and jSonData and attaches it,
     * replacing whichever adapter the RecyclerView held.
     */
    private fun setOfficeAnalysisAdapter() {
        mAnalysisAdapter = OfficeAnalysisAdapter(intradioCheck, jSonData, object : OfficeAnalysisAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, i: Int) {
                val gson = Gson()
                // The stored JSON is parsed again on each click, so the popup text comes from the
                // latest successful result response.
                val objList: OfficeNumberModels = gson.fromJson(jSonData, OfficeNumberModels::class.java)
                if (binding.layoutAny.visibility == View.VISIBLE) {
                    var textNumber = ""
                    var textSubjectNumber = ""
                    // The checked radio picks the source list; when neither top3 nor down2 is
                    // checked, the top2 rows are used.
                    if (binding.mRaiTop3.isChecked) {
                        textNumber = (objList.datarow_TopThird[i] as OfficeNumberModels.DatarowTopThird).result
                        textSubjectNumber = (objList.datarow_TopThird[i] as OfficeNumberModels.DatarowTopThird).suggest_name
                    } else if (binding.mRaiDown2.isChecked) {
                        textNumber = (objList.datarow_BottomSecond[i] as OfficeNumberModels.DatarowBottomSecond).result
                        textSubjectNumber = (objList.datarow_BottomSecond[i] as OfficeNumberModels.DatarowBottomSecond).suggest_name
                    } else {
                        textNumber = (objList.datarow_TopSecond[i] as OfficeNumberModels.DatarowTopSecond).result
                        textSubjectNumber = (objList.datarow_TopSecond[i] as OfficeNumberModels.DatarowTopSecond).suggest_name
                    }
                    val bottomSheetFragment = PopupAnyOffice(textNumber, textSubjectNumber)
                    bottomSheetFragment.show(childFragmentManager, "PopupAnyOffice")
                }
            }
        })
        binding.reCycleView.adapter = mAnalysisAdapter
    }

    /**
     * Resets scroll state, invalidates earlier requests and clears the rows at once, so the list
     * empties and the progress bar shows until the new data arrives.
     */
    fun ExecuteData(date: String) {
        intlistOff = 0
        intlistAny = 0
        val seq = ++requestSeq
        listData.clear()
        listDataRow.clear()
        mOfficeAdapter?.notifyDataSetChanged()
        binding.mProgressBar.visibility = View.VISIBLE
        // Both requests go through the same Api instance and run concurrently; either may answer
        // first.
        val api: Api = ApiClient().getBaseLink(":9943").create(Api::class.java)
        api.getLottoOffice(date).enqueue(object : Callback<OfficeModels?> {
            override fun onResponse(call: Call<OfficeModels?>, response: Response<OfficeModels?>) {
                // A response for a date that is no longer the latest request is discarded before
                // it touches the views or lists.
                if (seq != requestSeq) return
                binding.mProgressBar.visibility = View.GONE
                // The progress bar hides even when the body is null, but the lists then stay
                // empty.
                val getApiLottoOffice = response.body() ?: return
                Const.log(TAG, "getApiLottoOffice : $getApiLottoOffice")
                // Any status other than "True" leaves the lists empty and the other views as they are.
                if (getApiLottoOffice.status == "True") {
                    var itemShow = 0
                    // Five rows trace as r1, r2, r3, r4, a copy of r4 named "ADS", r5, so
                    // listDataRow and listData both end with six entries and itemShow starts again
                    // at 0 after the fourth row.
                    for (i in getApiLottoOffice.datarow.indices) {
                        ++itemShow
                        val numberLot = getApiLottoOffice.datarow[i]
                        listDataRow.add(
                            OfficeModels.NumberLot(
                                numberLot.suggest_id,
                                numberLot.suggest_date,
                                numberLot.suggest_name,
                                numberLot.top_second,
                                numberLot.bottom_second,
                                numberLot.top_third,
                                numberLot.creationdate,
                                numberLot.modificationdate,
                                numberLot.compare_lotto_resault
                            )
                        )
                        // Adds one listData entry per row, each holding the shared listDataRow, so
                        // listData's size tracks listDataRow's size.
                        listData.add(
                            OfficeModels(
                                getApiLottoOffice.status,
                                getApiLottoOffice.errorCode, listDataRow
                            )
                        )
                        // an ad row follows every fourth item
                        if (itemShow >= 4) {
                            listDataRow.add(
                                OfficeModels.NumberLot(
                                    numberLot.suggest_id,
                                    numberLot.suggest_date,
                                    "ADS",
                                    numberLot.top_second,
                                    numberLot.bottom_second,
                                    numberLot.top_third,
                                    numberLot.creationdate,
                                    numberLot.modificationdate,
                                    numberLot.compare_lotto_resault
                                )
                            )
                            listData.add(
                                OfficeModels(
                                    getApiLottoOffice.status,
                                    getApiLottoOffice.errorCode, listDataRow
                                )
                            )
                            itemShow = 0
                        }
                    }

                    // Both adapters are notified because either may be attached; the scroll to
                    // intlistAny runs last, and both positions are 0 after a new load.
                    binding.mProgressBar.visibility = View.GONE
                    try {
                        mOfficeAdapter?.notifyDataSetChanged()
                        binding.btnAnalyze.visibility = View.VISIBLE
                        binding.reCycleView.scrollToPosition(intlistOff)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        mAnalysisAdapter?.notifyDataSetChanged()
                        binding.reCycleView.scrollToPosition(intlistAny)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<OfficeModels?>, t: Throwable) {
                if (seq == requestSeq) binding.mProgressBar.visibility = View.GONE
                Const.log("OfficeFragment", "Load Api onFailure : $t")
            }
        })
        // The result request shares the seq guard, so a stale analysis response cannot overwrite
        // jSonData for the date now shown.
        api.getLottoOfficeResult(date).enqueue(object : Callback<OfficeNumberModels?> {
            override fun onResponse(call: Call<OfficeNumberModels?>, response: Response<OfficeNumberModels?>) {
                if (seq != requestSeq) return
                val jayAnalysisModel = response.body() ?: return
                if (jayAnalysisModel.status == "True") {
                    val gson2 = Gson()
                    // The parsed body is serialized back to a string, and this string is the only
                    // place the analysis data is kept.
                    jSonData = gson2.toJson(response.body()!!, OfficeNumberModels::class.java)
                    binding.mProgressBar.visibility = View.GONE
                    try {
                        mOfficeAdapter?.notifyDataSetChanged()
                        binding.btnAnalyze.visibility = View.VISIBLE
                        binding.reCycleView.scrollToPosition(intlistOff)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        // When analysis is on screen, the adapter is rebuilt because it was
                        // created from the earlier jSonData.
                        if (binding.layoutAny.visibility == View.VISIBLE) {
                            setOfficeAnalysisAdapter()
                        }
                        mAnalysisAdapter?.notifyDataSetChanged()
                        binding.reCycleView.scrollToPosition(intlistAny)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<OfficeNumberModels?>, t: Throwable) {
                Const.log(TAG, "Result Api onFailure")
            }
        })
    }

    //Service Date
    fun ExecuteDataDate() {
        // Has no sequence guard; each call replaces both date lists with new ones when its
        // response arrives.
        val api: Api = ApiClient().getBaseLink(":9943").create(Api::class.java)
        api.getLottoOfficeDate().enqueue(object : Callback<OfficeDateModels?> {
            override fun onResponse(call: Call<OfficeDateModels?>, response: Response<OfficeDateModels?>) {
                try {
                    // A null body throws here and is caught below, which leaves the earlier lists
                    // and views unchanged.
                    val jayOfficeDateModels = response.body()!!
                    // New lists replace the old ones before the status check, so a status other
                    // than "True" leaves both empty and skips setClick.
                    listDataFd = ArrayList()
                    listDataDate = ArrayList()
                    var dateTh = ""
                    var dateEn = ""
                    if (jayOfficeDateModels.status == "True") {
                        for (i in jayOfficeDateModels.datarow.indices) {
                            // Each raw date is kept as sent by the service, while only the label
                            // is reformatted.
                            val date = jayOfficeDateModels.datarow[i].suggestdate
                            listDataFd?.add(date)
                            try {
                                dateEn = date
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                val parse = sdf.parse(dateEn)
                                // Buddhist era year
                                val numberOfDaysException = parse.year + 543 + 1900
                                val showDate = SimpleDateFormat(" dd MMMM $numberOfDaysException", Locale("th", "THA"))
                                dateTh = showDate.format(parse)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            } catch (e: java.text.ParseException) {
                                e.printStackTrace()
                            }
                            // The label is the localized prefix string followed by the formatted
                            // date, at the same index as the raw date.
                            listDataDate?.add("  " + resources.getString(R.string.text_date_off) + dateTh)
                        }
                        // Runs only after both lists are filled, since it reads index 0 of each.
                        setClick()
                    }
                } catch (nullPointer: Exception) {
                    nullPointer.printStackTrace()
                }
            }

            override fun onFailure(call: Call<OfficeDateModels?>, t: Throwable) {
                Const.log(TAG, "Load Api Office Date : onFailure $t")
            }
        })
    }

    //View to Bitmap
    fun loadBitmapFromView(v: View): Bitmap {
        // Draws the view at its current size; a view that has not been laid out has zero width or
        // height, and createBitmap throws for that.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)
        return b
    }

    override fun onResume() {
        // Called before super and only when Consts.bannerShow is non-null.
        Consts.bannerShow?.getShowBannerSmall(0)
        super.onResume()
    }

    //Share Image
    inner class ShareImageTask(private val context: Context) : ViewModel() {
        /**
         * Set to the written image only after it is saved; null tells onPostExecute to skip
         * sharing.
         */
        var file: File? = null
        private var pDialog: ProgressDialog? = null
        var NameOfFolder = "/storage/emulated/0/Pictures"
        var NameOfFile = "lotto_share"
        var app_name = resources.getString(R.string.app_name)
        var check_text = resources.getString(R.string.title_sub_vote)
        /**
         * viewModelScope runs on the main thread, so onPreExecute and onPostExecute touch views
         * there while doInBackground moves its file work to the IO dispatcher.
         */
        fun execute() = viewModelScope.launch {
            onPreExecute()
            val result = doInBackground()
            onPostExecute(result)
        }

        /**
         * Any failure while showing the dialog is swallowed, and the share still goes ahead.
         */
        fun onPreExecute() {
            try {
                if (file != null) file!!.delete()
                pDialog = ProgressDialog(context)
                pDialog!!.setMessage("Share loading Image ...")
                pDialog!!.isIndeterminate = false
                pDialog!!.setCancelable(false)
                pDialog!!.show()
            } catch (e: Exception) {
            }
        }

        suspend fun doInBackground(vararg params: String?) = withContext(Dispatchers.IO) {
            //View to Bitmap
            val icon = withContext(Dispatchers.Main) { loadBitmapFromView(binding.mL1) }
            val myDir = File(NameOfFolder)
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            // Each share writes the same file name, so the previous image is overwritten.
            file = File(myDir, "$NameOfFile.jpg")
            try {
                val out = FileOutputStream(file)
                icon.compress(Bitmap.CompressFormat.PNG, 85, out)
                out.flush()
                out.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                file = null
                return@withContext ""
            }
            // The media scan broadcast makes the saved image visible to gallery apps.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            requireContext().sendBroadcast(intent)
            ""
        }

        fun onPostExecute(args: String?) {
            // The dialog is dismissed whether or not the file was written.
            pDialog!!.dismiss()
            val shareFile = file ?: return
            // getUriForFile needs this authority and the file's folder to match a FileProvider
            // declared for the app; the content URI lets the receiving app read the image.
            val uri = FileProvider.getUriForFile(requireContext(), "com.sollemex.lottothai.provider", shareFile)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.putExtra(Intent.EXTRA_TEXT, "$check_text #$app_name")
            startActivity(Intent.createChooser(shareIntent, "Share Image"))
        }
    }
}
