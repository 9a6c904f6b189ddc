/*
 * Shows one of two statistics tables in a tab, picked by the tab position kept in the fragment
 * arguments. Position 0 shows the lottery-result layout and fills it through callDataLot, and
 * position 1 shows the suggestion layout and fills it through ExecuteNewBack. Each loader makes an
 * asynchronous Retrofit call built from ApiClient().getBaseLink(":9943") and copies the rows of
 * the response into a list. It puts a placeholder row first and gives the list to a RecyclerView
 * adapter. checkStrDay and checkStrMonth turn day and month codes into localized text.
 */
package com.sollemex.lottothai.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.adapter.StatisLotAdapter
import com.sollemex.lottothai.adapter.StatisOffAdapter
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.FmStatisticsLotBinding
import com.sollemex.lottothai.databinding.FmStatisticsTeacherBinding
import com.sollemex.lottothai.models.StatisLotModels
import com.sollemex.lottothai.models.StatisOffModels

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class StatisView : Fragment() {
    /**
     * Both bindings are inflated lazily from the fragment's layoutInflater. Only the one chosen in
     * onCreateView becomes the view, but touching the other one's tableRow1 there inflates it as
     * well.
     */
    private val bindingLot: FmStatisticsLotBinding by lazy { FmStatisticsLotBinding.inflate(layoutInflater) }
    private val bindingTeacher: FmStatisticsTeacherBinding by lazy { FmStatisticsTeacherBinding.inflate(layoutInflater) }

    /**
     * Tab index read from the arguments in onCreate; it is null until then and decides the layout
     * in onCreateView.
     */
    private var positionTab: Int? = null
    private val ARG_POSITION = "positionTab"

    private lateinit var rootView: View
    private var appPreferents: AppPreferentsLotto? = null
    /**
     * The row lists are what the adapters display. listDataLot and listDataOff get one entry per
     * response row, and every entry refers to the same row list.
     */
    private var listDataLot = arrayListOf<StatisLotModels>()
    private var listDataLotRow = arrayListOf<StatisLotModels.DataRow>()
    private var listDataOff = arrayListOf<StatisOffModels>()
    private var listDataOffRowDay = arrayListOf<StatisOffModels.DataRowOff>()
    /**
     * Assigned only inside a successful onResponse, so they must not be read before a load
     * completes.
     */
    private lateinit var mStatisLotAdapter: StatisLotAdapter
    private lateinit var mStatisOffAdapter: StatisOffAdapter
    private val TAG = this.javaClass.simpleName
    /**
     * Set by ExecuteNewBack to the localized day and month of the last row, and only when
     * Consts.strTypeStatis is empty.
     */
    private var result_day = ""
    private var result_month = ""

    /**
     * Builds a new StatisView and stores the position under ARG_POSITION, which onCreate reads
     * back.
     */
    fun newInstance(position: Int): androidx.fragment.app.Fragment {
        val fragment = StatisView()
        val b = Bundle()
        b.putInt(ARG_POSITION, position)
        fragment.arguments = b
        return fragment
    }

    override fun onCreate(_savedInstanceState: Bundle?) {
        super.onCreate(_savedInstanceState)
        // requireArguments throws IllegalStateException if no arguments were set; if the key is
        // missing, getInt gives 0, which selects the lottery tab.
        positionTab = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        appPreferents = AppPreferentsLotto(requireContext())
        // Only 0 and 1 assign rootView. Any other value leaves the lateinit field unset, so
        // reading it on return throws.
        when (positionTab) {
            0 -> {

                rootView = bindingLot.root

                bindingTeacher.tableRow1.visibility = View.GONE
                // New lists are made so that a re-created view does not add rows onto those of an
                // earlier load.
                listDataLot = arrayListOf<StatisLotModels>()
                listDataLotRow = arrayListOf<StatisLotModels.DataRow>()
                callDataLot()
            }

            1 -> {

                rootView = bindingTeacher.root
                bindingLot.tableRow1.visibility = View.GONE
                listDataOff = arrayListOf<StatisOffModels>()
                listDataOffRowDay = arrayListOf<StatisOffModels.DataRowOff>()
                ExecuteNewBack()
            }

        }
        return rootView
    }

    private fun ExecuteNewBack() {

        val loadApplication = ApiClient().getBaseLink(":9943")
        val api = loadApplication!!.create(Api::class.java)

        // Consts.strTypeStatis is passed to the request, and the same value later decides whether
        // day and month get localized.
        val callToken = api.getLottoStaticOff(Consts.strTypeStatis)
        callToken!!.enqueue(object : Callback<StatisOffModels> {
            override fun onResponse(
                call: Call<StatisOffModels>,
                response: Response<StatisOffModels>
            ) {
                // A null body, a null result_month or a failure to read resources throws into the
                // empty catch. The whole table is then left unchanged.
                try {
                    val models = response.body()!!
                    // Only a status of exactly "True" fills the table; any other status leaves the
                    // view untouched.
                    if (models.status == "True") {
                        for (i in models.datarow.indices) {
                            bindingTeacher.mProgressBar.visibility = View.VISIBLE
                            var dataRow = models.datarow[i]
                            // Conversion runs only when strTypeStatis is empty. result_day is
                            // skipped when it is null, but result_month is forced non-null.
                            if (Consts.strTypeStatis == "") {
                                if (dataRow.result_day != null) {
                                    result_day = checkStrDay(dataRow.result_day!!)!!
                                }
                                result_month = checkStrMonth(dataRow.result_month!!)!!
                            }
                            // Each response row is copied field by field into listDataOffRowDay,
                            // the list the adapter gets.
                            listDataOffRowDay.add(
                                StatisOffModels.DataRowOff(
                                    dataRow.result_day,
                                    dataRow.result_month,
                                    dataRow.log_suggest_number_id,
                                    dataRow.suggest_number_id,
                                    dataRow.suggest_date,
                                    dataRow.suggest_name,
                                    dataRow.top_second,
                                    dataRow.bottom_second,
                                    dataRow.top_third,
                                    dataRow.creationdate,
                                    dataRow.modificationdate
                                )
                            )
                            // This adds one wrapper per row, and all of them share
                            // listDataOffRowDay. Five rows give five wrappers around the same
                            // list.
                            listDataOff.add(StatisOffModels(models.status, listDataOffRowDay))
                        }
                        // The placeholder at index 0 moves the real rows down by one. Five
                        // response rows become six items, and the first item carries "AD" as its
                        // suggest_name.
                        listDataOffRowDay.add(
                            0,
                            StatisOffModels.DataRowOff(
                                "",
                                "",
                                0,
                                0,
                                "",
                                "AD",
                                "",
                                "",
                                "",
                                "",
                                "",
                            )
                        )

                        bindingTeacher.mProgressBar.visibility = View.GONE
                        bindingTeacher.tableRow1.visibility = View.VISIBLE
                        // The adapter is built after the insert, so the placeholder is its first
                        // item.
                        mStatisOffAdapter =
                            StatisOffAdapter(requireContext(), listDataOffRowDay)
                        bindingTeacher.mLvStatis.layoutManager = LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.VERTICAL, false
                        )
                        bindingTeacher.mLvStatis.adapter = mStatisOffAdapter
                    }
                } catch (ex: java.lang.Exception) { }
            }

            // On failure the error is only logged, so the progress bar and table stay as they
            // were.
            override fun onFailure(call: Call<StatisOffModels>, t: Throwable) {
                Const.log("TAG","API onFailure : $t")
            }
        })

    }

    /**
     * Needs an exact uppercase match: "JAN" gives mou_1 and "DEC" gives mou_12. Any other text,
     * such as "Jan", gives "", and the result is never null despite the declared type.
     */
    fun checkStrMonth(mou: String): String? {
        var result_month = ""
        when (mou) {
            "JAN" -> {
                result_month = resources.getString(R.string.mou_1)
            }
            "FEB" -> {
                result_month = resources.getString(R.string.mou_2)
            }
            "MAR" -> {
                result_month = resources.getString(R.string.mou_3)
            }
            "APR" -> {
                result_month = resources.getString(R.string.mou_4)
            }
            "MAY" -> {
                result_month = resources.getString(R.string.mou_5)
            }
            "JUN" -> {
                result_month = resources.getString(R.string.mou_6)
            }
            "JUL" -> {
                result_month = resources.getString(R.string.mou_7)
            }
            "AUG" -> {
                result_month = resources.getString(R.string.mou_8)
            }
            "SEP" -> {
                result_month = resources.getString(R.string.mou_9)
            }
            "OCT" -> {
                result_month = resources.getString(R.string.mou_10)
            }
            "NOV" -> {
                result_month = resources.getString(R.string.mou_11)
            }
            "DEC" -> {
                result_month = resources.getString(R.string.mou_12)
            }
        }
        return result_month
    }

    /**
     * The string resources are numbered from Sunday: "SUN" gives day_1, "MON" gives day_2 and
     * "SAT" gives day_7. Unmatched text gives "".
     */
    fun checkStrDay(day: String): String? {
        var result = ""
        when (day) {
            "MON" -> {
                result = resources.getString(R.string.day_2)
            }
            "TUE" -> {
                result = resources.getString(R.string.day_3)
            }
            "WED" -> {
                result = resources.getString(R.string.day_4)
            }
            "THU" -> {
                result = resources.getString(R.string.day_5)
            }
            "FRI" -> {
                result = resources.getString(R.string.day_6)
            }
            "SAT" -> {
                result = resources.getString(R.string.day_7)
            }
            "SUN" -> {
                result = resources.getString(R.string.day_1)
            }
        }
        return result
    }

    private fun callDataLot() {

        // Builds the same base link and Api service as ExecuteNewBack, but calls
        // getLottoStaticLot.
        val apiService = ApiClient().getBaseLink(":9943")
        val api = apiService!!.create(Api::class.java)

        val callToken = api.getLottoStaticLot(Consts.strTypeStatis)
        // Retrofit on Android delivers these callbacks on the main thread, so the bindings can be
        // changed directly inside them.
        callToken!!.enqueue(object : Callback<StatisLotModels> {

            override fun onResponse(
                call: Call<StatisLotModels>,
                response: Response<StatisLotModels>
            ) {
                try {
                    val models = response.body()!!
                    if (models.status == "True") {

                        for (i in models.datarow.indices) {
                            val datarow = models.datarow[i]
                            // Rows whose first equals "xxxxxx" are left out of the table.
                            if (datarow.first != "xxxxxx") {
                                listDataLotRow.add(
                                    StatisLotModels.DataRow(
                                        datarow.result_day,
                                        datarow.result_month,
                                        datarow.lotto_id,
                                        datarow.result_date,
                                        datarow.first,
                                        datarow.first_three,
                                        datarow.last_three,
                                        datarow.last_two,
                                        datarow.form_new
                                    )
                                )
                            }
                            // The wrapper is added even for a skipped row, so listDataLot gets one
                            // entry per response row and not one per shown row.
                            listDataLot.add(
                                StatisLotModels(
                                    models.status,
                                    listDataLotRow
                                )
                            )
                        }
                    }
                    // The progress bar is hidden whatever the status.
                    bindingLot.mProgressBar.visibility = View.GONE
                    // The placeholder row is inserted whatever the status. With four rows and one
                    // "xxxxxx" row the adapter gets four items: the placeholder and three real
                    // rows. With a status other than "True" it gets only the placeholder.
                    listDataLotRow.add(
                        0, StatisLotModels.DataRow(
                            "",
                            "",
                            "AD",
                            "",
                            "",
                            "",
                            "",
                            "",
                            true
                        )
                    )

                    bindingLot.tableRow1.visibility = View.VISIBLE
                    // This adapter is rebuilt on every response, and it replaces any adapter set
                    // earlier on mLvStatisLot.
                    mStatisLotAdapter =
                        StatisLotAdapter(requireContext(), listDataLotRow)
                    bindingLot.mLvStatisLot.layoutManager =
                        LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    bindingLot.mLvStatisLot.adapter = mStatisLotAdapter

                } catch (ex: java.lang.Exception) {
                    // Any exception, such as a null body or a detached fragment's requireContext,
                    // is only printed, and the table stays as it was.
                    ex.printStackTrace()
                }

            }

            override fun onFailure(call: Call<StatisLotModels>, t: Throwable) {
                // Failures are only logged, so the progress bar is not hidden on this path.
                Const.log(TAG,"API onFailure : $t")
            }
        })


    }
}
