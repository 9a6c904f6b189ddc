/*
 * Shows a paged list of draw results (date, number, three, two and two-bottom fields) and an
 * on/off switch for their push notifications. ExecuteCallData fetches one page through Retrofit,
 * turns each row's date into a Thai-locale string with a Buddhist-era year, and appends entries to
 * two lists that LaoAdapter reads at the same position. Scrolling to the bottom advances page and
 * fetches again, pull-to-refresh clears both lists and restarts at page 1, and a generation
 * counter drops responses from requests that have been superseded. The push choice is stored in
 * AppPreferentsLotto as 1 or 2 and is only sent to RegistrationIntentService when the fragment is
 * destroyed.
 */
package com.sollemex.lottothai.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.ActivityLaoBinding
import com.sollemex.lottothai.databinding.ItemLaoTitleBinding
import com.sollemex.lottothai.models.LaoModels
import com.sollemex.lottothai.models.LaoModels.NumberLotLao
import com.sollemex.lottothai.pushnotification.RegistrationIntentService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LaoFragment : Fragment() {

    /**
     * Inflated on first access; onCreateView returns its root, and every other method reaches
     * views through this same binding.
     */
    private val binding by lazy { ActivityLaoBinding.inflate(layoutInflater) }
    private val bindingitem by lazy { ItemLaoTitleBinding.inflate(layoutInflater) }
    /**
     * Set whenever the user picks or toggles the push setting; onDestroy reads it to decide
     * whether to register again.
     */
    private var editPush = false
    private lateinit var laoAdapter: LaoAdapter
    private lateinit var appPreferents: AppPreferentsLotto
    /**
     * arrayList is what the adapter counts; each entry is built with arrayListLao, and both lists
     * grow by one per displayed row, so one position indexes both.
     */
    var arrayList: ArrayList<LaoModels> = ArrayList()
    var arrayListLao: ArrayList<NumberLotLao> = ArrayList()
    /**
     * Page sent to the API; raised before a scroll fetch and stepped back by one when that fetch
     * fails or returns no body.
     */
    var page = 1
    /**
     * isLoading blocks a second bottom-of-list fetch while one is in flight; isLastPage blocks
     * fetches after an empty page until a refresh clears it.
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Incremented by every ExecuteCallData call; a callback whose captured value no longer matches
     * returns early, so after a refresh a response still arriving for an older page is dropped.
     */
    private var requestGen = 0
    val TAG = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }


    /**
     * Written on every scroll event; only pastVisiblesItems decides anything.
     */
    private var pastVisiblesItems = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appPreferents = AppPreferentsLotto(requireContext())
        editPush = false
        Const.log(TAG, "ExecuteCallData onViewCreated : ")
        // The first page is requested before laoAdapter exists; Retrofit runs the callback later
        // on the main thread, after onViewCreated has assigned the adapter.
        ExecuteCallData("" + page)
        bindingitem.laosTitle.visibility = View.GONE
        binding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.listView.itemAnimator = DefaultItemAnimator()
        val layoutManager = LinearLayoutManager(requireContext())
        // This manager replaces the one set two lines up, and it is the one the scroll listener
        // queries.
        binding.listView.layoutManager = layoutManager
        laoAdapter = LaoAdapter()
        binding.listView.adapter = laoAdapter
        binding.swiperefreshlayout.setOnRefreshListener {
            // Both lists are reset here; page returns to 1 so the next response is treated as
            // the first page again.
            arrayList = ArrayList()
            arrayListLao = ArrayList()
            laoAdapter.notifyDataSetChanged()
            page = 1
            isLastPage = false
            Const.log(TAG, "ExecuteCallData swiperefreshlayout : ")
            ExecuteCallData("" + page)
            // The spinner is hidden after a fixed 2 seconds, whether or not the response has
            // arrived.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.swiperefreshlayout.isRefreshing = false
            }, 2000)
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }


        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount
                Const.log(TAG, "pastVisiblesItems onScrolled : $pastVisiblesItems")
                Const.log(TAG, "visibleItemCount onScrolled : $visibleItemCount")
                Const.log(TAG, "totalItemCount onScrolled : $totalItemCount")

                // Example: with item 11 as the first visible, the up button appears; at position
                // 10 or less it is hidden.
                if (pastVisiblesItems > 10) {
                    binding.btnUp.visibility = View.VISIBLE
                } else {
                    binding.btnUp.visibility = View.GONE
                }

                if (pastVisiblesItems > 1) {
                    binding.laosTitleMain.visibility = View.VISIBLE
                } else {
                    binding.laosTitleMain.visibility = View.GONE
                }

                // reached the bottom: load the next page
                if (!recyclerView.canScrollVertically(1) && !isLoading && !isLastPage) {
                    // page is raised before the request; ExecuteCallData captures it and rolls it
                    // back if the request fails, so the next bottom scroll retries the same page.
                    page++
                    Const.log(TAG, "ExecuteCallData onScrolled : ")
                    ExecuteCallData("" + page)
                }

                super.onScrolled(recyclerView, dx, dy)
            }
        })

        binding.btnUp.setOnClickListener {
            binding.listView.scrollToPosition(0)
        }

        setPushSwitch()
    }

    /**
     *  กดปิด - เปิด การแสดงการแจ้งเตือน
     */
    private fun setPush() {
        // Starts RegistrationIntentService with a plain intent and no extras.
        val intent = Intent(requireContext(), RegistrationIntentService::class.java)
        requireActivity().startService(intent)

    }

    override fun onDestroy() {
        // Registration runs once here rather than on each toggle, and editPushLao is stored as
        // true before the service starts.
        if (editPush) {
            appPreferents.editPushLao = true
            setPush()
        }
        super.onDestroy()
    }


    /**
     *  ตั้งค่าการกดปิด - เปิด การแสดงการแจ้งเตือน
     */
    private fun setPushSwitch() {

        binding.btnPushSwitch.visibility = View.VISIBLE
        // 1 shows the open switch and 2 the closed one; any other stored value hides the switch
        // and asks the user to choose.
        if (appPreferents.pushLao == 1) {
            binding.btnPushSwitch.setBackgroundResource(R.mipmap.btn_switch_open)
        } else if (appPreferents.pushLao == 2) {
            binding.btnPushSwitch.setBackgroundResource(R.mipmap.btn_switch_close)
        } else {
            binding.btnPushSwitch.visibility = View.GONE
            try {
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                alertDialog.setTitle(getString(R.string.lao_title_popup_push))
                alertDialog.setMessage(getString(R.string.lao_des_popup_push))

                // The negative button stores 1 (on) and the positive stores 2 (off); each then
                // calls setPushSwitch again, which now finds a stored choice and shows the switch
                // with the matching image.
                alertDialog.setNegativeButton(getString(R.string.lao_on_popup_push)) { dialogInterface, i ->
                    editPush = true
                    appPreferents.pushLao = 1
                    setPushSwitch()
                }

                alertDialog.setPositiveButton(getString(R.string.lao_off_popup_push)) { dialogInterface, i ->
                    editPush = true
                    appPreferents.pushLao = 2
                    setPushSwitch()
                }
                // Not cancelable, so the dialog only closes through one of the two buttons.
                alertDialog.setCancelable(false)
                alertDialog.create()
                val alert11 = alertDialog.show()
                // The message view exists only after show(); any exception while building or
                // styling the dialog is caught and ignored.
                val messageText = alert11.findViewById<View>(android.R.id.message) as TextView
                messageText.gravity = Gravity.CENTER
                messageText.minHeight = 120
                alert11.show()
            } catch (e: Exception) {

            }
        }


        // Re-registered on each setPushSwitch call, replacing the earlier listener; any stored
        // value other than 1 flips to 1.
        binding.btnPushSwitch.setOnClickListener {
            editPush = true
            if (appPreferents.pushLao == 1) {
                binding.btnPushSwitch.setBackgroundResource(R.mipmap.btn_switch_close)
                Toast.makeText(requireContext(), getString(R.string.lao_off), Toast.LENGTH_SHORT).show()
                appPreferents.pushLao = 2
            } else {
                binding.btnPushSwitch.setBackgroundResource(R.mipmap.btn_switch_open)
                Toast.makeText(requireContext(), getString(R.string.lao_on), Toast.LENGTH_SHORT).show()
                appPreferents.pushLao = 1
            }
        }

    }


    /**
     * data is the page as a string and goes straight to getLottoLao; requestPage and gen are
     * captured so the callbacks use this call's values, not what page and requestGen hold later.
     */
    fun ExecuteCallData(data: String) {
        val requestPage = page
        val gen = ++requestGen
        isLoading = true
        val apiService = ApiClient().getBaseLink(":443").create(Api::class.java)
        val call = apiService.getLottoLao(data)
        call.enqueue(object : Callback<LaoModels?> {
            override fun onResponse(call: Call<LaoModels?>, response: Response<LaoModels?>) {
                if (gen != requestGen) return
                isLoading = false
                try {
                    val jSonData: LaoModels = response.body() ?: run {
                        // No body: undo the page++ so the next bottom scroll asks for the same
                        // page again; page 1 is left as it is.
                        if (requestPage > 1) page = requestPage - 1
                        return
                    }
                    Const.log(TAG, "jSonData : $jSonData")
                    if (jSonData.status == "True") {
                        val size2: Int = jSonData.datarow.size
                        // An empty page ends paging until a refresh; if status is not "True",
                        // nothing is added but the adapter is still notified below.
                        if (size2 == 0) isLastPage = true
                        for (i in 0 until size2) {

                            var date_result: String? = jSonData.datarow[i].result_date
                            var lao_number: String? = jSonData.datarow[i].lao_number
                            var three: String? = jSonData.datarow[i].three
                            var two: String? = jSonData.datarow[i].two
                            var two_bottom: String? = jSonData.datarow[i].two_bottom
                            // Every field must be non-null here, since !! throws otherwise; trim
                            // drops leading and trailing characters up to and including the space
                            // character, control characters among them.
                            date_result = date_result!!.trim { it <= ' ' }
                            lao_number = lao_number!!.trim { it <= ' ' }
                            three = three!!.trim { it <= ' ' }
                            two = two!!.trim { it <= ' ' }
                            two_bottom = two_bottom!!.trim { it <= ' ' }
                            date_result = try {
                                val sdf = SimpleDateFormat("yyyy-MM-dd")
                                val d: Date = sdf.parse(date_result)!!
                                // Buddhist-era year; its last two digits go into the pattern
                                val year: Int = d.year
                                // Example: a date in 2024 gives d.year 124, so 124 + 543 + 1900 =
                                // 2567; split("") yields "", "2", "5", "6", "7", "", so indexes 3
                                // and 4 are "6" and "7".
                                val year2 = (year + 543 + 1900).toString().split("")
                                if (i == 0 && requestPage == 1) {
                                    // SimpleDateFormat copies digits in a pattern as literal text,
                                    // so the year shows as "67"; the first row of page 1 gets the
                                    // full Thai weekday and month name, and every other row gets
                                    // the short day and month form.
                                    SimpleDateFormat("EEEE  dd  MMMM ${year2[3]}${year2[4]}", Locale("th", "THA")).format(d)
                                } else {
                                    SimpleDateFormat("dd MMM ${year2[3]}${year2[4]}", Locale("th", "THA")).format(d)
                                }

                            } catch (e: ParseException) {
                                e.printStackTrace()
                                // On a parse failure the trimmed raw string is shown as it is.
                                date_result
                            }
                            if (i == 0 && requestPage == 1) {
                                Const.log(TAG, "page : $page")
                                // The first row of page 1 adds three entries: the lead result, an
                                // ad slot and a section title. arrayList gets one entry for each,
                                // so both lists stay the same length.
                                arrayListLao.add(NumberLotLao(0, date_result, lao_number, three, two, two_bottom))
                                // getItemViewType compares lotto_lao_id with 2 and 3, the same
                                // values given here to the ad and title entries; the adapter binds
                                // no row data to those two.
                                arrayListLao.add(NumberLotLao(2, "ADS", lao_number, three, two, two_bottom))
                                arrayListLao.add(NumberLotLao(3, "Title", lao_number, three, two, two_bottom))
                                repeat(3) { arrayList.add(LaoModels(jSonData.status, arrayListLao)) }
                            } else {
                                Const.log(TAG, "page2 : $page")
                                // Every row after the first of page 1 goes in with code 1 and the
                                // short date form.
                                arrayListLao.add(NumberLotLao(1, date_result, lao_number, three, two, two_bottom))
                                arrayList.add(LaoModels(jSonData.status, arrayListLao))
                            }
                        }
                    }

                    // Redraws the whole list rather than only the appended range.
                    laoAdapter.notifyDataSetChanged()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<LaoModels?>, t: Throwable) {
                Const.log(TAG, "t : $t")
                if (gen != requestGen) return
                isLoading = false
                // Same rollback as a missing body; the toast is skipped when the fragment is no
                // longer attached and context is null.
                if (requestPage > 1) page = requestPage - 1
                context?.let { Toast.makeText(it, Consts.text_nonet, Toast.LENGTH_SHORT).show() }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only the first, and only when Consts.bannerShow is set.
        Consts.bannerShow?.getShowBannerSmall(0)
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    inner class LaoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        /**
         * Codes 1, 2 and 3 come from getItemViewType; it returns 4 for every other row.
         */
        var VIEW_TYPE_ROW_NB = 1
        var VIEW_TYPE_ROW_ADS = 2
        var VIEW_TYPE_ROW_TITLE = 3
        /**
         * Resolved once when the adapter is built and alternated by position in onBindViewHolder.
         */
        private val colors = intArrayOf(requireContext().getColor(R.color.pink_almost_red), requireContext().getColor(R.color.pink_almost_white))

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val vh: RecyclerView.ViewHolder
            // ads_native is cast to LinearLayout, so its root must be one; code 4 uses
            // item_lao_sub with the same ViewHolder, so that layout must hold the same five
            // TextView ids as item_lao.
            if (viewType == VIEW_TYPE_ROW_ADS) {
                val v = LayoutInflater
                    .from(requireContext()).inflate(R.layout.ads_native, viewGroup, false) as LinearLayout
                vh = AdsViewHolder(v)
            } else {
                if (viewType == VIEW_TYPE_ROW_NB) {
                    val v = LayoutInflater
                        .from(requireContext()).inflate(R.layout.item_lao, viewGroup, false)
                    vh = ViewHolder(v)
                } else {
                    if (viewType == VIEW_TYPE_ROW_TITLE) {
                        val v = LayoutInflater
                            .from(requireContext()).inflate(R.layout.item_lao_title, viewGroup, false)
                        vh = TitleViewHolder(v)
                    } else {
                        val v = LayoutInflater
                            .from(requireContext()).inflate(R.layout.item_lao_sub, viewGroup, false)
                        vh = ViewHolder(v)
                    }
                }
            }
            return vh
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // Ad and title holders get nothing at bind time; their content is fixed when the
            // holder is created.
            if (viewHolder is AdsViewHolder) {
            } else if (viewHolder is TitleViewHolder) {
            } else {
                val vh = viewHolder as ViewHolder
                // Both lists are read at the adapter position; this holds only because
                // ExecuteCallData adds one arrayList entry for every arrayListLao entry.
                vh.mTvDate.text = arrayList[position].datarow[position].result_date
                Const.log("DATE", "date lao " + arrayList[position].datarow[position].result_date)
                vh.mTv_1.text = arrayList[position].datarow[position].lao_number
                vh.mTv_3.text = arrayList[position].datarow[position].three
                vh.mTv_2.text = arrayList[position].datarow[position].two
                vh.mTvlao_down.text = arrayList[position].datarow[position].two_bottom
                // now we have to display the background colors. note how weve used modulus here
                val colorPos = position % colors.size
                vh.view.setBackgroundColor(colors[colorPos])
            }
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }

        override fun getItemViewType(position: Int): Int {
            var viewType: Int
            // Position 0 always uses the lead layout, whatever its code; the first entry of page 1
            // carries code 0 and lands here.
            if (position == 0) {
                viewType = VIEW_TYPE_ROW_NB
            } else {
                if (arrayList[position].datarow[position].lotto_lao_id == 2) {
                    viewType = VIEW_TYPE_ROW_ADS
                } else if (arrayList[position].datarow[position].lotto_lao_id == 3) {
                    viewType = VIEW_TYPE_ROW_TITLE
                } else {
                    viewType = 4
                }
            }
            return viewType
        }

        override fun getItemId(position: Int): Long {
            // The id is the position itself, so it changes for a row whenever the rows before it
            // change.
            return position.toLong()
        }

        /**
         * Looks up the five text views once per created view; used for both the lead row and the
         * plain rows.
         */
        inner class ViewHolder : RecyclerView.ViewHolder {
            var mTvDate: TextView
            var mTv_1: TextView
            var mTv_3: TextView
            var mTv_2: TextView
            var mTvlao_down: TextView
            var view: View

            constructor(v: View) : super(v) {
                view = v
                mTvDate = v.findViewById<View>(R.id.mTvDatelao) as TextView
                mTv_1 = v.findViewById<View>(R.id.mTvlao_1) as TextView
                mTv_3 = v.findViewById<View>(R.id.mTvlao_3) as TextView
                mTv_2 = v.findViewById<View>(R.id.mTvlao_2) as TextView
                mTvlao_down = v.findViewById<View>(R.id.mTvlao_down) as TextView

            }
        }

        inner class AdsViewHolder constructor(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

            init {
                // The native ad is requested once when the holder is created and is not requested
                // again when a recycled holder is bound; bannerShow2 must be set or !! throws.
                Consts.bannerShow2!!.showNativeList("19", 1, itemView, 0)
            }
        }

        /**
         * Keeps its view; nothing is bound to it in onBindViewHolder.
         */
        inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var view: View

            init {
                this.view = view
            }
        }
    }
}
