/*
 * Shows vote tallies for one lottery period at a time and lets the user share a picture of them.
 * On view creation, CallDataDate fetches the period list into two parallel lists. setSpinVote then
 * loads the first period through ExecuteCallData, which hands the response to a SubVoteAdapter
 * together with the display mode in pos. A popup picker chooses other periods by index into the
 * same two lists, and three checkable buttons switch the mode. ShareImageTask draws mLlView into
 * an image file and opens a share chooser for it.
 */
package com.sollemex.lottothai.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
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

import com.sollemex.Const
import com.sollemex.lottothai.MemoryCache
import com.sollemex.lottothai.R
import com.sollemex.lottothai.adapter.SpinnerCustomAdapter
import com.sollemex.lottothai.adapter.SubVoteAdapter
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.SubVoteBinding
import com.sollemex.lottothai.models.SubVoteModels
import com.sollemex.lottothai.models.VoteModels

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubVoteFragment : Fragment() {
    private val binding by lazy { SubVoteBinding.inflate(layoutInflater) }
    /**
     * listDataDate and listDataFd are parallel: index i in both describes the same period.
     * listDataFd holds the raw period_date sent to the API and listDataDate its display label.
     * Both are first assigned in CallDataDate.onPostExecute, so setSpinVote and the picker must
     * not run before that.
     */
    lateinit var listDataDate: ArrayList<String>
    lateinit var listDataFd: ArrayList<String>
    /**
     * Holds at most one SubVoteModels after a successful load; the adapter is given this list and
     * chooses what to show from pos.
     */
    private var listData = ArrayList<SubVoteModels>()
    /**
     * These three lists are cleared at the start of every ExecuteCallData and refilled from a
     * successful response.
     */
    private var listDatatop_second = ArrayList<SubVoteModels.TopSecond>()
    private var listDatabottom_second = ArrayList<SubVoteModels.BottomSecond>()
    private var listDatatop_third = ArrayList<SubVoteModels.TopThird>()
    /**
     * Index of the chosen period; the picker highlights it and scrolls to it when opened again.
     */
    private var positionSpinner = 0
    private val memoryCache = MemoryCache()
    private lateinit var chkInternet: ChkInternet
    private lateinit var subVoteAdapter: SubVoteAdapter
    private var appPreferents: AppPreferentsLotto? = null
    val TAG = javaClass.simpleName
    /**
     * Mode passed to SubVoteAdapter: 2 for mRaiTop3, 0 for mRaiTop2, 1 for mRaiDown2.
     * ExecuteCallData reuses it, so changing the period keeps the chosen mode.
     */
    private var pos = 2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binding is lazy, so the view is inflated on first access, and this fragment instance
        // returns that same view tree on every later call.
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appPreferents = AppPreferentsLotto(requireContext())
        chkInternet = ChkInternet(requireContext())

        Bundle().getString("startAb", "true")

        // The period list is fetched only when online; offline, a toast is shown and nothing is
        // requested.
        if (chkInternet.isOnline) {
            CallDataDate().execute()
        } else {
            Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
            onCreate(null)
        }
        // Each of the three buttons rebuilds the adapter over the current listData with its own
        // mode and stores that mode in pos. It checks itself and unchecks the other two, which
        // keeps the three mutually exclusive by hand.
        binding.mRaiTop3.setOnClickListener { view ->
            subVoteAdapter = SubVoteAdapter(requireContext(), listData, 2)
            binding.mLvSubVote.adapter = subVoteAdapter
            pos = 2
            subVoteAdapter.notifyDataSetChanged()
            binding.mRaiTop3.isChecked = true
            binding.mRaiTop2.isChecked = false
            binding.mRaiDown2.isChecked = false
        }
        binding.mRaiTop2.setOnClickListener { view ->
            subVoteAdapter = SubVoteAdapter(requireContext(), listData, 0)
            binding.mLvSubVote.adapter = subVoteAdapter
            pos = 0
            subVoteAdapter.notifyDataSetChanged()
            binding.mRaiTop3.isChecked = false
            binding.mRaiTop2.isChecked = true
            binding.mRaiDown2.isChecked = false
        }
        binding.mRaiDown2.setOnClickListener { view ->
            subVoteAdapter = SubVoteAdapter(requireContext(), listData, 1)
            binding.mLvSubVote.adapter = subVoteAdapter
            pos = 1
            subVoteAdapter.notifyDataSetChanged()
            binding.mRaiTop3.isChecked = false
            binding.mRaiTop2.isChecked = false
            binding.mRaiDown2.isChecked = true
        }

        // On API 31 (S) and above the capture runs straight away; below that it runs only when
        // Consts.allowPermission returns true for the activity.
        binding.buttonShares.setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ShareImageTask(requireContext()).execute()
            } else {
                if (Consts.allowPermission(requireActivity())) {
                    ShareImageTask(requireContext()).execute()
                }
            }
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }


    /**
     * Called only after the period lists are filled: it loads index 0 and labels the picker with
     * it. Both the image and the text open the same popup.
     */
    fun setSpinVote() {
        // Nothing is loaded when no period was returned.
        if (listDataFd.isEmpty()) return
        ExecuteCallData(listDataFd[0])

        binding.spinSubVote.text = listDataDate[0]

        binding.imageView9.setOnClickListener {
            spinnerPopupWindow(binding.spinSubVote)
        }
        binding.spinSubVote.setOnClickListener {
            spinnerPopupWindow(binding.spinSubVote)
        }
    }

    /**
     * The popup lists listDataDate and marks positionSpinner. Tapping row 3, for example, stores
     * 3, requests listDataFd[3] only if online, and shows listDataDate[3] whether or not a request
     * was sent.
     */
    private fun spinnerPopupWindow(anchorView: View) {
        val popup = PopupWindow(requireContext())
        val layout = layoutInflater.inflate(R.layout.layout_listview, null)
        val listView = layout.findViewById<ListView>(R.id.listView)
        listView.adapter = SpinnerCustomAdapter(requireContext(), listDataDate, positionSpinner)
        listView.setSelection(positionSpinner)

        listView.setOnItemClickListener { adapterView, view, position, id ->
            positionSpinner = position
            if (chkInternet.isOnline) {
                ExecuteCallData(listDataFd[position])
            }

            binding.spinSubVote.text = listDataDate[position]
            popup.dismiss()
        }
        popup.contentView = layout
        popup.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Make it dismiss on tap outside
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        // Show anchored to button
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.showAsDropDown(anchorView)
    }

    /**
     * Requests the tallies for one period string asynchronously through Retrofit's enqueue, so
     * this method returns at once. The progress bar stays visible until a callback hides it.
     */
    fun ExecuteCallData(data: String) {
        listDatatop_second.clear()
        listDatabottom_second.clear()
        listDatatop_third.clear()
        binding.progressBar.visibility = View.VISIBLE
        Const.log(TAG, "ExecuteCallData : " + data)
        var apiClient = ApiClient()
        var api: Api = apiClient.getBaseLink(":9943").create(Api::class.java)
        api.getLottoVoteSub(data).enqueue(object : Callback<SubVoteModels> {
            override fun onResponse(
                call: Call<SubVoteModels>,
                response: Response<SubVoteModels>
            ) {
                // The response can arrive after the fragment is detached, and requireContext below
                // would then throw, so nothing is done.
                if (!isAdded) return
                listData.clear()
                // An empty body, as Retrofit gives for a non-2xx reply, hides the progress bar and
                // leaves listData empty.
                val model = response.body() ?: run {
                    binding.progressBar.visibility = View.GONE
                    return
                }
                Const.log(TAG, "ExecuteCallData " + model)
                // status is compared to the exact string "True"; any other value skips the list
                // update and only hides the progress bar.
                if (model.status == "True") {
                    for (j in 0 until model.top_second.size) {
                        listDatatop_second.add(
                            SubVoteModels.TopSecond(
                                model.top_second[j].top_second, model.top_second[j].amount
                            )
                        )
                    }
                    for (j in 0 until model.bottom_second.size) {
                        listDatabottom_second.add(
                            SubVoteModels.BottomSecond(
                                model.bottom_second[j].bottom_second, model.bottom_second[j].amount
                            )
                        )
                    }
                    for (j in 0 until model.top_third.size) {
                        listDatatop_third.add(
                            SubVoteModels.TopThird(
                                model.top_third[j].top_third, model.top_third[j].amount
                            )
                        )
                    }

                    // A single wrapper is built from the response's own three lists, so listData
                    // ends up with exactly one element.
                    listData.add(
                        SubVoteModels(
                            model.status,
                            model.top_second,
                            model.bottom_second,
                            model.top_third
                        )
                    )

                    // A new adapter is built with the current pos, so a period change keeps the
                    // mode the user picked.
                    subVoteAdapter = SubVoteAdapter(requireContext(),listData,pos)

                    binding.mLvSubVote.adapter = subVoteAdapter
                    subVoteAdapter.notifyDataSetChanged()

                }
                binding.progressBar.visibility = View.GONE
            }

            // The progress bar is hidden before the isAdded check because the lazy binding stays
            // valid after detach; the toast needs a context, so it comes after the check.
            override fun onFailure(call: Call<SubVoteModels>, t: Throwable) {
                Const.log(TAG, "ExecuteCallData onFailure : " + t)
                binding.progressBar.visibility = View.GONE
                if (!isAdded) return
                Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
            }

        })

    }

    /**
     * Constructed directly as CallDataDate(), so viewModelScope belongs to this object only. The
     * launched block just enqueues a request and returns.
     */
    inner class CallDataDate : ViewModel() {
        var dateNew = ""
        fun execute() = viewModelScope.launch {
            onPostExecute()
        }

        protected fun onPostExecute() {
            // Fresh lists replace any earlier ones, so a repeated call does not append duplicates.
            listDataDate = ArrayList()
            listDataFd = ArrayList()

            var apiClient = ApiClient()
            var api = apiClient.getBaseLink(":9943").create(Api::class.java)

            api.getLottoVote().enqueue(object : Callback<VoteModels> {
                override fun onResponse(
                    call: Call<VoteModels>,
                    response: Response<VoteModels>
                ) {
                    if (!isAdded) return
                    val model = response.body() ?: return
                    if (model.status == "True") {

                        // Each datarow element is cast to DatarowDate; an element of another type
                        // throws ClassCastException.
                        for (i in 0 until model.datarow.size) {
                            val date =
                                (model.datarow[i] as VoteModels.DatarowDate).period_date
                            // Adding at index i to a list that already has i elements appends, so
                            // both lists stay aligned.
                            listDataFd.add(
                                i,
                                (model.datarow[i] as VoteModels.DatarowDate).period_date
                            )
                            // The period must be in yyyy-MM-dd form, or parse throws.
                            val formatter = SimpleDateFormat("yyyy-MM-dd")
                            val parsingDate = formatter.parse(date)
                            // Buddhist-era year for the Thai date label
                            dateNew =
                                SimpleDateFormat(
                                    " dd MMMM ${parsingDate.year + 543 + 1900}",
                                    Locale("th", "THA")
                                ).format(parsingDate)

                            // Each label is two spaces plus text_date_off followed by the
                            // formatted date.
                            listDataDate.add(
                                i,
                                "  ${
                                    resources.getString(R.string.text_date_off)
                                }${dateNew}"
                            )
                        }

                        // The picker is filled only on success; onFailure only logs, which leaves
                        // the picker empty.
                        setSpinVote()

                    }

                }

                override fun onFailure(call: Call<VoteModels>, t: Throwable) {
                    Const.log(TAG, "CallDataDate onFailure : " + t)
                }

            })
        }
    }

    /**
     * Runs on every resume, not only the first. It does nothing when Consts.bannerShow is null.
     */
    override fun onResume() {
        super.onResume()
        val bannerShow = Consts.bannerShow
        bannerShow?.getShowBannerSmall(0)

    }

    /**
     * Captures mLlView into a bitmap and writes it to a fixed file in the public Pictures folder.
     * The file is then shared through a FileProvider content URI.
     */
    inner class ShareImageTask(private val context: Context) : ViewModel() {
        private var pDialog: ProgressDialog? = null
        var file: File? = null
        var share: Intent? = null
        var nameOfFolder = "/storage/emulated/0/Pictures"
        var nameOfFile = "lotto_"
        /**
         * These strings are read from the fragment's resources when the task is constructed, so
         * the fragment must be attached at that point.
         */
        var app_name = resources.getString(R.string.app_name)
        var check_text = resources.getString(R.string.title_sub_vote)
        fun execute() = viewModelScope.launch {
            // onPreExecute shows the dialog before the view is captured and written. The dialog is
            // dismissed once the write has been tried, whether or not it succeeded.
            onPreExecute()
            onPostExecute()
        }

        private fun onPreExecute() {
            file?.apply {
                delete()
            }
            // start progress dialog
            pDialog = ProgressDialog(context)
            pDialog!!.setMessage("Share loading Image ...")
            pDialog!!.setIndeterminate(false)
            pDialog!!.setCancelable(false)
            pDialog!!.show()
        }

        protected fun onPostExecute() {
            val bmp = loadBitmapFromView(binding.mLlView)
            val dir = File(nameOfFolder)
            if (!dir.exists())
                dir.mkdirs()
            // The file name is always lotto_.jpg, so each share overwrites the previous image.
            file = File(dir, nameOfFile + ".jpg")
            try {
                val fOut = FileOutputStream(file)
                // The data is written as PNG, which is lossless, so the quality value 85 has no
                // effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 85, fOut)
                fOut.flush()
                fOut.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                pDialog!!.dismiss()
                return
            } catch (e: IOException) {
                e.printStackTrace()
                pDialog!!.dismiss()
                return
            }
            pDialog!!.dismiss() //dismissing the progress dialog after the task is complete

            share = Intent(Intent.ACTION_SEND)
            share!!.type = "image/*"
            // getUriForFile throws IllegalArgumentException unless this authority matches a
            // FileProvider configured to cover the file's path.
            val uri = FileProvider.getUriForFile(requireContext(),"com.sollemex.lottothai.provider",file!!)
            share!!.putExtra(Intent.EXTRA_STREAM,uri)
            // The shared text is the title_sub_vote string, a space, "#" and the app name.
            share!!.putExtra(Intent.EXTRA_TEXT, "$check_text #$app_name")
            startActivity(Intent.createChooser(share, "Share Image"))

        }

        /**
         * The bitmap takes the view's current size, so a view that has not been laid out (width or
         * height 0) makes createBitmap throw. The view is laid out at its existing bounds and then
         * drawn onto a canvas backed by the bitmap.
         */
        fun loadBitmapFromView(v: View): Bitmap {
            val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            v.layout(v.left, v.top, v.right, v.bottom)
            v.draw(c)
            return b
        }


    }

}
