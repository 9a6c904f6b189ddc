/*
 * Lets the user enter lottery numbers for the current draw period. It keeps them in the local
 * LeaveReview SQLite table and lists them in a RecyclerView with native ad rows placed between
 * them. When the view is created, a network call fetches the period date. Only after a response
 * with a body does setDB open the database and load the stored rows into listDataAdd, which the
 * inner adapter reads directly. The add button appends to that list and inserts the same number
 * through saveLotto, and each row's delete button removes it from both the table and the list. A
 * "BooClose" argument that reads as true makes setDB empty the table and the lists instead of
 * loading them.
 */
package com.sollemex.lottothai.fragment

import android.app.AlertDialog
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sollemex.Const
import com.sollemex.ConstVisionInstallSDK
import com.sollemex.lottothai.R
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.commonclass.DataBaseLotto
import com.sollemex.lottothai.databinding.ActivityLeavereviewBinding
import com.sollemex.lottothai.models.AddCheckModels
import com.sollemex.lottothai.models.SubCheckModels
import com.sollemex.lottothai.models.VoteModels

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mDb is assigned only in setDB, which runs only after period_date has been filled. addItems
 * refuses to add while period_date is empty, so saveLotto's mDb!! is reached only after that
 * point.
 */
class LeaveReviewFragment : Fragment() {
    /**
     * Lazy inflation means every onCreateView call on this instance returns the same root view.
     */
    private val binding by lazy { ActivityLeavereviewBinding.inflate(layoutInflater) }
    private var leaveReviewAdapter: LeaveReviewAdapter? = null
    private val TAG = javaClass.simpleName
    private var date_leave = ""
    /**
     * Holds the API's first datarow period_date as text. It stays empty until a response succeeds,
     * and it is both the gate in addItems and the date stored with each number.
     */
    private var period_date = ""

    /**
     * When true, the next add clears listDataResult and saveLotto deletes every stored row before
     * inserting; saveLotto then resets it to false.
     */
    private var chkAddDataNew = false

    private var mCursor: Cursor? = null
    private var mHelper: DataBaseLotto? = null
    private var mDb: SQLiteDatabase? = null

    private val listDataResult = ArrayList<SubCheckModels>()
    /**
     * Backing list for the adapter. strRank holds the 1-based position and is rewritten after each
     * add or delete.
     */
    private var listDataAdd = ArrayList<AddCheckModels>()

    private var appPreferents: AppPreferentsLotto? = null
    private var imei: String = ""

    /**
     * Compared with toBoolean, so only the text "true" in any case clears data. The default ""
     * counts as false.
     */
    private var booClose=""

    private var callback: OnBackPressedCallback? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imei = ConstVisionInstallSDK.getUUID(requireContext())!!
        appPreferents = AppPreferentsLotto(requireContext())

        val args = requireArguments()
        // A missing key falls back to "", so setDB loads the stored rows rather than deleting
        // them. requireArguments itself throws if the fragment has no arguments bundle.
        booClose = args.getString("BooClose", "")
        Const.log(TAG, "booClose : $booClose")

        binding.btnAddLot.setOnClickListener {
            Const.log(TAG, "click add")

            // Only a pending chkAddDataNew clears listDataResult before the new number is handled.
            if (listDataResult.size > 0 && chkAddDataNew) {
                listDataResult.clear()
            }

            addItems()
        }

        binding.btnBack.setOnClickListener {
            val b = Bundle()
            val result = Fragment()
            b.putString("text_title", resources.getString(R.string.title_award))
            result.arguments = b
            // The bundle b is what the destination receives as its arguments.
            findNavController().navigate(R.id.action_LeaveReviewFragment_to_CheckFragment, b)
            // Calling onDestroy here runs its cleanup at once: it removes the back callback and
            // closes the cursor, helper and database.
            onDestroy()
        }

        // Enabled from the start, so system back is intercepted and does the same navigation as
        // btnBack.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val b = Bundle()
                val result = Fragment()
                b.putString("text_title", resources.getString(R.string.title_award))
                result.arguments = b
                findNavController().navigate(R.id.action_LeaveReviewFragment_to_CheckFragment, b)
                onDestroy()
            }
        }
        // The callback goes with this view; onDestroy also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback!!
        )

        binding.editText.isFocusable = false
        // Focus is allowed only after the first touch. Returning false lets the default touch
        // handling run, so that same touch can focus the field.
        binding.editText.setOnTouchListener { v, event ->
            binding.editText.isFocusableInTouchMode = true
            false
        }

        // The call is asynchronous, so setListView below attaches an adapter over the still-empty
        // list, and setDB later refreshes it.
        executeCallDataChk()
        setKeyBoard()

        setListView()
    }

    private fun setKeyBoard() {
        // Hide the bottom area while the soft keyboard takes up the screen
        binding.mLyHeder.viewTreeObserver.addOnGlobalLayoutListener {
            // Root height minus the header's height. The result sets the shared Consts.keyboard
            // flag as well as the bottom area's visibility.
            val heightDiff = binding.mLyHeder.rootView.height - binding.mLyHeder.height
            if (heightDiff > 870) {
                Consts.keyboard = true
                binding.mLlhome3.visibility = View.GONE
            } else {
                Consts.keyboard = false
                binding.mLlhome3.visibility = View.VISIBLE
            }
        }
    }

    private fun setDB() {
        Const.log(TAG, "setDB run")

        // The mDb opened here is the handle that saveLotto and the adapter's delete button use
        // later.
        mHelper = DataBaseLotto(requireActivity().baseContext, "MyData", null, 8)
        mDb = mHelper!!.writableDatabase
        mCursor?.close()
        mCursor = mDb!!.rawQuery("SELECT * FROM LeaveReview", null)
        // On an empty table the cursor lands after the last row. The loop then never runs and
        // getString throws, so date_leave falls back to "".
        mCursor?.moveToFirst()

        date_leave = try {
            mCursor!!.getString(mCursor!!.getColumnIndex("dateleave"))
        } catch (e: Exception) {
            ""
        }

        var i = 0

        while (!mCursor!!.isAfterLast) {

            // Before each insert, existing entries are renumbered and i ends equal to the list
            // size. Tracing two stored rows A and B from an empty list: A is added with rank "0",
            // then A is renumbered "1" and B is added with rank "1".
            for (index in listDataAdd.indices) {
                Const.log(TAG, "mCursor!!.isAfterLastsetstrRank i : $index")
                listDataAdd[index].strRank = "${index + 1}"
                i = index + 1
            }

            // With booClose true, each pass runs the full DELETE and nothing is added to the list.
            if (booClose.toBoolean()) {
                mDb!!.execSQL("DELETE FROM LeaveReview;")
            } else
                listDataAdd.add(
                    mCursor!!.position,
                    AddCheckModels(
                        "${i}",
                        mCursor!!.getString(mCursor!!.getColumnIndex("numberleave")),
                        mCursor!!.getString(mCursor!!.getColumnIndex("dateleave"))
                    )
                )

            Const.log(TAG, "number leave : ${mCursor!!.getString(mCursor!!.getColumnIndex("numberleave"))}")

            mCursor?.moveToNext()
        }

        // After deleting, both lists are emptied too, so the adapter shows no rows.
        if (booClose.toBoolean()) {
            listDataResult.clear()
            listDataAdd.clear()
        }

        leaveReviewAdapter?.notifyDataSetChanged()
        binding.mLlprogressBar.visibility = View.GONE

    }

    private fun executeCallDataChk() {

        // Retrofit on Android delivers these callbacks on the main thread, which is why they touch
        // binding directly.
        ApiClient().getBaseLink(":443").create(Api::class.java).getLottoVote()
            .enqueue(object : Callback<VoteModels> {
                override fun onResponse(
                    call: Call<VoteModels>,
                    response: Response<VoteModels>
                ) {
                    // Any exception, including an empty datarow when it is indexed, ends in the
                    // loading text instead of a crash.
                    try {
                        val jsonSchedule = response.body()
                        if (jsonSchedule != null) {
                            jsonSchedule.datarow[0].period_date
                            period_date = jsonSchedule.datarow[0].period_date

                            try {
                                val old_period_date =
                                    SimpleDateFormat("yyyy-MM-dd")
                                val date: Date = old_period_date.parse(period_date)!!
                                // Thai Buddhist-era year
                                val years = 543
                                // Date.year counts from 1900. A year field of 100 gives 100 + 543
                                // + 1900 = 2543.
                                val newyear = date.year + years + 1900
                                // The computed year is written into the pattern as literal digits,
                                // and MMMM formats the month name in the Thai locale.
                                var formatter: SimpleDateFormat =
                                    SimpleDateFormat(
                                        "dd MMMM $newyear",
                                        Locale("th", "THA")
                                    )
                                var period_dateNew = formatter.format(date)
                                binding.mTvTitleDate.text =
                                    resources.getString(R.string.text_date_off) + " $period_dateNew"
                                Const.log(
                                    TAG,
                                    "api period_dateNew : $period_dateNew"
                                )
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }

                            // Runs even when date parsing failed, because that ParseException is
                            // caught just above.
                            setDB()
                            Const.log(
                                TAG,
                                "api jSonData.period_date : ${jsonSchedule.datarow[0].period_date}"
                            )
                        } else {
                            binding.mTvTitleDate.text = getString(R.string.loading)
                        }
                    } catch (e: Exception) {
                        binding.mTvTitleDate.text = getString(R.string.loading)
                    }
                    // Reached on every response path, including the caught-exception ones.
                    binding.mLlprogressBar.visibility = View.GONE
                }

                // Leaves period_date empty, so the add button keeps showing the not-ready dialog.
                override fun onFailure(call: Call<VoteModels>, t: Throwable) {
                    Const.log(TAG, "API onFailure : $t")
                    binding.mLlprogressBar.visibility = View.GONE
                }
            })
    }

    private fun addItems() {

        // Empty text or the text "null" both mean no period yet.
        if ( period_date == "" || period_date== null || period_date== "null") {
            val dialogBuilder = AlertDialog.Builder(requireContext())
            dialogBuilder.setMessage(getString(R.string.sub_check_not_ready))
            dialogBuilder.setNeutralButton("OK") { dialog, whichButton -> }
            dialogBuilder.setCancelable(false)
            dialogBuilder.show()
        } else {
            // Numbers shorter than 6 characters get the incomplete dialog and are not stored.
            if (binding.editText.length() >= 6) {

                // Appended with rank "0"; the loop after saveLotto gives it its real rank.
                listDataAdd.add(
                    AddCheckModels(
                        "0",
                        binding.editText.text.toString(),
                        period_date
                    )
                )

                // A fresh adapter replaces the old one on each add and reads the same listDataAdd.
                setListView()

                leaveReviewAdapter?.notifyDataSetChanged()

                binding.editText.setText("")

                // saveLotto stores the last list element, which is the entry just appended.
                saveLotto()

                for (index in listDataAdd.indices) {
                    Const.log(TAG, "addItems : setstrRank i : $index")
                    listDataAdd[index].strRank = "${index + 1}"
                }

            } else {

                val dialogBuilder = AlertDialog.Builder(requireContext())
                dialogBuilder.setMessage(getString(R.string.sub_check_incomplete))
                dialogBuilder.setNeutralButton("OK") { dialog, whichButton -> }
                dialogBuilder.setCancelable(false)
                dialogBuilder.show()
            }
        }

    }

    private fun setListView() {
        binding.mLvSubCheck.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.mLvSubCheck.itemAnimator = DefaultItemAnimator()
        leaveReviewAdapter = LeaveReviewAdapter()
        binding.mLvSubCheck.adapter = leaveReviewAdapter
    }

    private fun saveLotto() {
        if (listDataAdd.size != 0) {

            if (chkAddDataNew) {
                mDb!!.execSQL("DELETE FROM LeaveReview;")
                chkAddDataNew = false
            }

            // Only the last element is inserted, so each call stores one number paired with the
            // current period_date.
            mDb!!.execSQL(
                "INSERT INTO LeaveReview " +
                        "(numberleave,dateleave) VALUES (?,?);",
                arrayOf<Any?>(listDataAdd[listDataAdd.size - 1].strNumber, period_date)
            )

            Toast.makeText(requireContext(), getString(R.string.leave_toast), Toast.LENGTH_SHORT)
                .show()

            // Clears the stored leave-review popup flag once a number has been saved.
            appPreferents?.setPopupLeaveReview(false)
        } else {
            val dialogBuilder = AlertDialog.Builder(requireContext())
            dialogBuilder.setMessage(getString(R.string.sub_check_notadd))
            dialogBuilder.setNeutralButton("OK") { dialog, whichButton -> }
            dialogBuilder.setCancelable(false)
            dialogBuilder.show()
        }

        mCursor?.close()
        // The table is queried again only to refresh date_leave from its first row.
        mCursor = mDb!!.rawQuery("SELECT * FROM LeaveReview", null)
        mCursor?.moveToFirst()

        date_leave = try {
            mCursor!!.getString(mCursor!!.getColumnIndex("dateleave"))
        } catch (e: Exception) {
            ""
        }


    }

    /**
     * Reads listDataAdd directly. Positions that are non-zero multiples of LIST_AD_DELTA show ad
     * rows, and every other position maps back to a list entry through getRealPosition.
     */
    inner class LeaveReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Overwritten on each bind, so it always refers to the most recently bound number row.
         */
        private lateinit var viewHolder: ViewHolder

        private val VIEW_TYPE_ROW_NB = 1
        private val VIEW_TYPE_ROW_ADS = 2
        // An ad row is inserted after every LIST_AD_DELTA rows
        private val LIST_AD_DELTA = 10

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            return if (viewType == VIEW_TYPE_ROW_ADS) {
                val v = LayoutInflater.from(parent.context).inflate(
                    R.layout.ads_native, parent, false
                )
                // The ads_native root must be a LinearLayout for this cast to succeed.
                AdsViewHolder(v as LinearLayout)
            } else {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subcheck, parent, false)
                ViewHolder(itemView)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == VIEW_TYPE_ROW_NB) {

                viewHolder = holder as ViewHolder

                // The label counts adapter positions, ad slots included, while the number comes
                // from the real index. Position 11 shows label 12 with listDataAdd[10].
                val result = "${getString(R.string.sub_check_number)} ${(position + 1)}"
                viewHolder.mTvBlade.text = result

                viewHolder.mTvNumber.text =
                    " : ${listDataAdd[getRealPosition(position)].strNumber}"


                // The position is captured at bind time; notifyDataSetChanged below rebinds every
                // row, so the captured positions follow the shrunken list. The SQL removes one
                // stored row with this number, as only this one entry leaves the list.
                viewHolder.btn_delect.setOnClickListener {
                    mDb?.execSQL(
                        "DELETE FROM LeaveReview WHERE rowid = " +
                                "(SELECT rowid FROM LeaveReview WHERE numberleave=? LIMIT 1);",
                        arrayOf<Any?>(listDataAdd[getRealPosition(position)].strNumber)
                    )

                    listDataAdd.removeAt(getRealPosition(position))

                    for (index in listDataAdd.indices) {
                        Const.log(TAG, "btn_delect : setstrRank i : $index")
                        listDataAdd[index].strRank = "${index + 1}"
                    }

                    notifyDataSetChanged()

                }

            } else {
                val adViewHolder = holder as AdsViewHolder
            }
        }

        /**
         * Subtracts the ad rows that come before the position. Position 21 gives 21 - 2 = 19. The
         * zero check prevents a division by zero.
         */
        private fun getRealPosition(position: Int): Int {
            if (LIST_AD_DELTA == 0) {
                return position
            } else {
                return position - position / LIST_AD_DELTA
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Positions 10, 20, 30 and so on become ad rows; position 0 never does.
            if (position > 0 && position % LIST_AD_DELTA == 0) {
                return VIEW_TYPE_ROW_ADS
            } else {
                return VIEW_TYPE_ROW_NB
            }
        }

        /**
         * Each row's id is simply its adapter position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemCount(): Int {
            val listItemsCount = listDataAdd.size
            var adItemsCount = 0
            // Ad rows are counted only when the list holds more than LIST_AD_DELTA items: 25 items
            // give (25-2)/9 = 2 ads, 27 rows in all, while 10 items give no ad rows.
            if (listItemsCount > 0 && LIST_AD_DELTA > 0) {
                if (listItemsCount > LIST_AD_DELTA) {
                    val adMgr = (listItemsCount - 2) / (LIST_AD_DELTA - 1)
                    adItemsCount += adMgr
                }
            }
            return listItemsCount + adItemsCount
        }

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val mTvNumber     = v.findViewById(R.id.mTvNumber) as TextView
            val mTvBlade      = v.findViewById(R.id.mTvBlade) as TextView
            val btn_delect    = v.findViewById(R.id.btn_delect) as Button
        }

        inner class AdsViewHolder(v: LinearLayout) : RecyclerView.ViewHolder(v) {
            init {
                // The ad is filled once, when the holder is created. onBindViewHolder does nothing
                // for ad rows, so a recycled ad holder keeps its content.
                Consts.bannerShow2!!.showNativeList("24", 1, v, 0)
            }
        }

    }

    override fun onDestroy() {
        // The cursor is closed before its helper and database.
        callback?.remove()

        mCursor?.close()
        mHelper?.close()
        mDb?.close()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Shows the small banner each time the fragment resumes; if bannerShow is null, nothing
        // happens.
        Consts.bannerShow?.getShowBannerSmall(0)
    }

}
