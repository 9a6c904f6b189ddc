/*
 * Shows the server's matching results for a scanned lottery number and lets the user share them as
 * an image. onViewCreated reads the number from the arguments and, when online, starts
 * ExecuteCallData to fill the list adapter. It also fetches the vote period on its own and shows
 * that date in Thai with a Buddhist Era year. The share button hands the center layout to
 * ShareImageTask, which draws it to a bitmap, saves it under Pictures and sends it with an
 * ACTION_SEND intent, while both back paths navigate to ScanFragment with the number under
 * CONTENT.
 */
package com.sollemex.lottothai.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.adapter.SubScanAdapter
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.api.IndexPro
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.SubScanBinding
import com.sollemex.lottothai.models.OfficeModels
import com.sollemex.lottothai.models.VoteModels
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubScanFragment : Fragment() {
    /**
     * Inflated once per fragment instance on first access, which onCreateView triggers, and reused
     * by every callback below.
     */
    private val binding by lazy { SubScanBinding.inflate(layoutInflater) }
    private lateinit var chkInternet : ChkInternet
    private lateinit var subScanAdapter: SubScanAdapter
    private var listData = arrayListOf<OfficeModels>()
    /**
     * Collects every NumberLot built from the server rows; each listData entry wraps this same
     * list object.
     */
    private var listDatalist = arrayListOf<OfficeModels.NumberLot>()
    /**
     * Holds the suggest_date of the last row ExecuteCallData reads; the vote callback declares its
     * own local strDate instead.
     */
    private var strDate = ""

    private var text_subget = ""
    private var text_subget_nooff = ""
    private var callback : OnBackPressedCallback?=null
    private val TAG = this::class.java.simpleName
    /**
     * Result bundle sent to ScanFragment by both back paths; they write the same two keys, so
     * repeated presses just overwrite them.
     */
    val bundles = Bundle()
    val mFragment = Fragment()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chkInternet = ChkInternet(requireContext())

        text_subget = resources.getString(R.string.text_subget)
        text_subget_nooff = resources.getString(R.string.text_subget_nooff)
        val bundle = requireArguments()
        listData = arrayListOf()
        // An absent or null argument yields the empty string, which is then sent as the number to
        // match.
        val strNumberScan = bundle.getString("strNumberScan","")

        binding.mLlPro.visibility = View.GONE
        binding.mTvNumberScanTitle.text = getString(R.string.scan_number_title)+" "+bundle.getString("strNumberScan")

        binding.buttonShare.setOnClickListener {
                // From API 31 the share runs at once; on older releases it runs only when
                // Consts.allowPermission returns true for the activity.
                if(Build.VERSION.SDK_INT >= 31){
                    ShareImageTask(requireContext(), binding.mLayoutScanCenter).execute()
                }else{
                    if (Consts.allowPermission(requireActivity())) {
                        ShareImageTask(requireContext(), binding.mLayoutScanCenter).execute()
                    }
                }

        }


        // Offline, the adapter is never created and ExecuteCallData is not called, so only the
        // no-network text is shown.
        if (chkInternet.isOnline() == true){
            listData = arrayListOf()

            subScanAdapter = SubScanAdapter(requireContext(), listData)
            binding.mLvScanTest.adapter = subScanAdapter


            var url_search = Consts.url_Index +  IndexPro.url_srv
            ExecuteCallData(strNumberScan!!)
        }else{
            binding.mTvPro.text = Consts.text_nonet
        }


        // Sends RESULT_OK and the scanned number back to ScanFragment, the same payload the system
        // back callback below sends.
        binding.btnBack.setOnClickListener {
            bundles.putInt("resultCode", Activity.RESULT_OK)
            bundles.putString("CONTENT", strNumberScan)
            mFragment.arguments = bundles
            findNavController().navigate(R.id.action_SubScanFragment_to_ScanFragment,bundles)
            onDestroy()

        }

        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                bundles.putInt("resultCode", Activity.RESULT_OK)
                bundles.putString("CONTENT", strNumberScan)
                mFragment.arguments = bundles
                findNavController().navigate(R.id.action_SubScanFragment_to_ScanFragment,bundles)
                onDestroy()
            }
        }
        // The callback goes with this view; onDestroy also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,callback!!)


        // This vote request runs independently of ExecuteCallData, on a client built with the
        // ":9943" port string, and only updates mTvDateScan.
        val apiClient = ApiClient().getBaseLink(":9943").create(Api::class.java)


        val call : Call<VoteModels> = apiClient.getLottoVote()
        call.enqueue(object : retrofit2.Callback<VoteModels>{
            override fun onResponse(call: Call<VoteModels>, response: Response<VoteModels>) {

                // A null body, as Retrofit gives for an unsuccessful HTTP response, leaves the
                // date line unchanged.
                val data = response.body() ?: return

                // status is compared as the text "True", not as a boolean.
                if (data.status == "True"){
                    var strDate =""
                    try {
                        val dateStr = data.datarow[0].period_date
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val dt = sdf.parse(dateStr)

                        // Buddhist Era year
                        val dt1YearBe: Int = (dt.year + 543 + 1900)

                        // The year is a plain number inside the pattern, so SimpleDateFormat
                        // copies it as literal text: period_date 2024-03-16 gives year field 124,
                        // then 124 + 543 + 1900 = 2567, formatted as "16 มีนาคม 2567".
                        val sdfTH = SimpleDateFormat("dd MMMM $dt1YearBe", Locale("th","THA"))
                        strDate = sdfTH.format(dt)
                    }catch (e: ParseException){
                        // Only a parse failure is caught; strDate then stays empty and the label
                        // shows just the prefix.
                        Const.log(TAG, "data.LottoDate[0] : catch ${e.message}")
                    }
                    // The response can arrive after the fragment is detached, when getString would
                    // throw, so the label is set only while it is added.
                    if (isAdded) binding.mTvDateScan.text = getString(R.string.text_date_off) + " $strDate"
                }
            }
            override fun onFailure(call: Call<VoteModels>, t: Throwable) {
                TODO("Not yet implemented")
            }
        })
    }

    override fun onDestroy() {
        callback?.remove()
        super.onDestroy()
    }
    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, re-laying it out at
     * its own bounds first. A view with width or height 0 makes Bitmap.createBitmap throw.
     */
    fun loadBitmapFromView(v: View): Bitmap {
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)
        return b
    }
    inner class ShareImageTask(context: Context,mLayoutScanCenter: LinearLayout) :
        ViewModel() {

        /**
         * viewModelScope runs on the main dispatcher, so the first and last steps touch views on
         * the UI thread while doInBackground suspends during its IO part.
         */
        fun execute() = viewModelScope.launch {
            onPreExecute()
            val result = doInBackground()
            onPostExecute(result)
        }

        val NameOfFolder = "/storage/emulated/0/Pictures"
        val NameOfFile = "lotto_share"
        private var pDialog: ProgressDialog? = null
        var file: File?=null
        private val app_name = resources.getString(R.string.app_name)
        private  val check_text = resources.getString(R.string.title_scan)
        private var share: Intent? = null


        internal fun onPreExecute() {
            try {
                if (file != null){
                    file!!.delete()
                }
                // Non-cancelable, so the user cannot leave it while the image is written;
                // onPostExecute dismisses it.
                pDialog = ProgressDialog(requireContext())
                pDialog!!.setMessage("Share loading Image ...")
                pDialog!!.isIndeterminate = false
                pDialog!!.setCancelable(false)
                pDialog!!.show()
            }catch (e : Exception){
            }
        }


        internal suspend  fun doInBackground(vararg args: String): String {
            // The bitmap is captured before switching to Dispatchers.IO because drawing a view
            // must happen on the main thread; only the file write runs on IO.
            val bitmap = loadBitmapFromView(binding.mLayoutScanCenter!!)
            return withContext(Dispatchers.IO){

            try {
                val fileDir = File(NameOfFolder)
                // The result of mkdirs is not checked; if the folder is still missing,
                // FileOutputStream below throws an IOException that the catch handles.
                if (!fileDir.exists()) fileDir.mkdirs()

                file = File(
                    NameOfFolder, "$NameOfFile"+".jpg"
                ) //Create the bitmap file

                val out = FileOutputStream(file!!)
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.flush()
                out.close()
            } catch (e: IOException) {
                Const.log(TAG, "ShareImageTask write failed : ${e.message}")
                // On a write error the partial file is removed and file is set to null, which
                // tells onPostExecute to skip the share.
                file?.delete()
                file = null
                return@withContext ""
            }
            //Call The Intent to Scan Media Files So Photos Goes to the gallery
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)

            requireContext().sendBroadcast(intent)
            ""
            }
        }

        /**
         * The returned string is always empty and not read, so a null file is the only failure
         * signal here.
         */
        internal fun onPostExecute(args: String){
            pDialog!!.dismiss()
            if (file == null) return
            share = Intent(Intent.ACTION_SEND)
            // The authority must match a provider declared for the app whose paths cover the
            // folder, or getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(requireContext(), "com.sollemex.lottothai.provider",file!!)
            share!!.setType("image/*")
            share!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            share!!.setAction(Intent.ACTION_SEND)
            share!!.putExtra(Intent.EXTRA_STREAM,uri)
            // The shared text is the scan title followed by a hashtag of the app name.
            share!!.putExtra(Intent.EXTRA_TEXT, "$check_text #$app_name")
            startActivity(share!!)
        }
    }


    /**
     * Shows mLlPro and asks the server for rows matching num_matching, filling listData for the
     * adapter. On a null body, an error status or a network failure it puts a message in mTvPro
     * and hides only the progress bar.
     */
    private fun ExecuteCallData(num_matching: String) {
        binding.mLlPro.visibility = View.VISIBLE

        val apiClient = ApiClient().getBaseLink(":443").create(Api::class.java)
        val call : Call<OfficeModels> = apiClient.getLottoGetNumber(num_matching)
        call.enqueue(object : Callback<OfficeModels>{
            override fun onResponse(call: Call<OfficeModels>, response: Response<OfficeModels>) {
                val data = response.body() ?: run {
                    binding.mTvPro.text = Consts.text_nonet
                    binding.progressBar.visibility = View.GONE
                    return
                }
                if (data.status == "True"){
                    // Each row is copied field by field into a NumberLot and appended to
                    // listDatalist, then listData gets, at index i, an OfficeModels wrapping that
                    // same list, so three rows give three entries that each hold all three lots.
                    val size = data!!.datarow.size
                    for (i in 0 until size) {
                        val list = OfficeModels.NumberLot(
                            suggest_id = data.datarow[i].suggest_id,
                            suggest_date = data.datarow[i].suggest_date,
                            suggest_name = data.datarow[i].suggest_name,
                            top_second = data.datarow[i].top_second,
                            bottom_second = data.datarow[i].bottom_second,
                            top_third = data.datarow[i].top_third,
                            creationdate = data.datarow[i].creationdate,
                            modificationdate = data.datarow[i].modificationdate,
                            compare_lotto_resault = data.datarow[i].compare_lotto_resault
                        )
                        listDatalist.add(list!!)
                        listData.add(i, OfficeModels(data.status, data.errorCode, listDatalist!!))
                        strDate = data.datarow[i].suggest_date

                    }

                    subScanAdapter.notifyDataSetChanged()
                    // mLlPro is hidden only on success; the failure branches below leave it
                    // visible with the message text.
                    binding.mLlPro.visibility = View.GONE
                }else{
                    // Code 105 gets the no-office message; 101 and any other code get the
                    // general one. The spinner is hidden in every case.
                    if(data!!.errorCode == "101"){
                        binding.mTvPro.text = text_subget
                        binding.progressBar.visibility = View.GONE
                    }else if(data!!.errorCode == "105"){
                        binding.mTvPro.text = text_subget_nooff
                        binding.progressBar.visibility = View.GONE
                    }else{
                        binding.mTvPro.text = text_subget
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }

            // Network or conversion failures end here; the list keeps its contents and the
            // no-network text is shown.
            override fun onFailure(call: Call<OfficeModels>, t: Throwable) {
                Const.log(TAG, "ExecuteCallData onFailure : $t")
                binding.mTvPro.text = Consts.text_nonet
                binding.progressBar.visibility = View.GONE
            }

        })
    }
    override fun onResume() {
        super.onResume()
        // Refreshes the small banner each time the fragment resumes; when Consts.bannerShow is
        // null the call is skipped.
        Consts.bannerShow?.getShowBannerSmall(0)
    }
}
