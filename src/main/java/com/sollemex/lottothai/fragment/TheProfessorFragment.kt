/*
 * Shows rows fetched from a Retrofit service, each with a name, a total count, a success count and
 * a percent. They appear in a RecyclerView that puts an ad slot at every 11th position, and a
 * dropdown of five choices reorders them. ExecuteNew builds fresh lists from the reply, rewrites
 * each detail date into Thai day-month form with a Buddhist Era year, and collects the rows whose
 * details hold the reply's lastResult date into listLastResult. After each row is added, setSort
 * reapplies the choice at posSort and attaches a new TheProfessorAdapter, showing either the
 * sorted rows or the lastResult subset. Pull to refresh empties the lists and calls ExecuteNew
 * again.
 */
package com.sollemex.lottothai.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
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
import com.sollemex.lottothai.databinding.ActivityTheprofessorBinding
import com.sollemex.lottothai.dialog.PopupListviewThepro
import com.sollemex.lottothai.models.TheProfessorModels
import com.sollemex.lottothai.models.TheProfessorModels.DatarowOff
import com.sollemex.lottothai.models.TheProfessorModels.DatarowOff.Detail
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TheProfessorFragment : Fragment() {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so every call to onCreateView
     * returns the same root view.
     */
    private val binding by lazy {  ActivityTheprofessorBinding.inflate(layoutInflater) }
    private lateinit var theProfessorAdapter : TheProfessorAdapter
    /**
     * Labels and selected flags for the five sort choices; setSort matches a choice by its label
     * text, not by its index, and SortAdapter highlights the flagged entries.
     */
    private lateinit var listSort : ArrayList<TheProInfo>

    /**
     * Gets one entry per row of a reply; ExecuteNew swaps in a new list for each request, so the
     * reply callback can tell by object identity whether its request is still the current one.
     */
    private var arrayList: ArrayList<TheProfessorModels> = ArrayList()
    /**
     * Rows shown for sort choices one to four; ExecuteNew replaces this object on each request,
     * and setSort attaches an adapter built from the new one.
     */
    private var arrayListRow: ArrayList<TheProfessorModels.DatarowOff> = ArrayList()
    private var arrayListDetails: ArrayList<TheProfessorModels.DatarowOff.Detail> = ArrayList()
    /**
     * Rows whose details contain the reply's lastResult date, shown when the fifth sort choice is
     * picked; each shares its details list with the matching row in arrayListRow.
     */
    private var listLastResult: ArrayList<TheProfessorModels.DatarowOff> = ArrayList()
    private var listNumber: ArrayList<String> = ArrayList()

    private var appPreferents: AppPreferentsLotto? = null
    /**
     * Index into listSort of the last picked choice, starting at 0; ExecuteNew reapplies it to
     * every fresh reply.
     */
    private var posSort = 0
    private val TAG = TheProfessorFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = binding.root
        return root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listSort = ArrayList()
        listSort.add(TheProInfo(getString(R.string.sort_1),true))
        listSort.add(TheProInfo(getString(R.string.sort_2),false))
        listSort.add(TheProInfo(getString(R.string.sort_3),false))
        listSort.add(TheProInfo(getString(R.string.sort_4),false))
        listSort.add(TheProInfo(getString(R.string.sort_5),true))

        appPreferents = AppPreferentsLotto(requireContext())

        binding.cvListSort.visibility = View.GONE
        sortAdapter = SortAdapter()
        binding.listSort.setAdapter(sortAdapter)

        binding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.listView.itemAnimator = DefaultItemAnimator()
        // This adapter wraps the arrayListRow object that exists now; since ExecuteNew replaces
        // that object, new rows reach the screen only through the adapter that setSort builds
        // later.
        theProfessorAdapter = TheProfessorAdapter(arrayListRow)
        binding.listView.adapter = theProfessorAdapter

        var textView = TextView(requireContext())
        textView.text = getString(R.string.the_pro_des)
        textView.setTextColor(Color.WHITE)
        textView.setBackgroundResource(com.sollemex.bannersdk.R.color.red)
        textView.setPadding(5,5,5,5)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // This timer hides the refresh spinner after 2 seconds, whether or not the request has
            // finished.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }.start()

            // Clearing the lists that the current adapter holds empties the screen at once;
            // ExecuteNew then swaps in new list objects.
            arrayListRow.clear()
            arrayListDetails.clear()
            listLastResult.clear()
            arrayList.clear()
            theProfessorAdapter.notifyDataSetChanged()
            ExecuteNew()
        }

        binding.btnList.setOnClickListener {
            if (binding.cvListSort.visibility == View.VISIBLE) {
                binding.cvListSort.visibility = View.GONE
            } else {
                binding.cvListSort.visibility = View.VISIBLE
            }
        }

        // posSort is kept so that a later refresh sorts the new rows the same way.
        binding.listSort.setOnItemClickListener { parent, view, position, id ->
            posSort = position
            setSort(position)
            binding.cvListSort.visibility = View.GONE
            theProfessorAdapter.notifyDataSetChanged()
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnUps.setOnClickListener {
            binding.listView.smoothScrollToPosition(0)
        }

        ExecuteNew()
    }

    /**
     * Sorts arrayListRow in place for choices one to four, or takes listLastResult unsorted for
     * the fifth. It then flags only the picked choice and attaches a new adapter. Example: success
     * counts 3, 9 and 5 show as 9, 5, 3 under the first choice.
     */
    private fun setSort(position: Int) {

        for(index in 0 until listSort.size) {
            listSort[index].boolean = false
        }

       if(listSort[position].strData.equals(getString(R.string.sort_5)))  {
           theProfessorAdapter = TheProfessorAdapter(listLastResult)
       } else {
           if(listSort[position].strData.equals(getString(R.string.sort_1))) {
               arrayListRow.sortWith(Comparator { x, y -> y.count_success.compareTo(x.count_success) })
           } else if(listSort[position].strData.equals(getString(R.string.sort_2))) {
               arrayListRow.sortWith(Comparator { x, y -> y.count_all.compareTo(x.count_all) })
           } else if(listSort[position].strData.equals(getString(R.string.sort_3))) {
               // Percent is compared with < and > rather than compareTo; equal values give 0 and
               // keep their order, since sortWith is stable.
               arrayListRow.sortWith(Comparator { x, y -> if (y.percent < x.percent) -1 else if (y.percent > x.percent) 1 else 0 })
           } else {
               // Any label other than sort_1, sort_2, sort_3 or sort_5 lands here, so sort_4
               // orders names A to Z by String.compareTo, which compares character codes.
               arrayListRow.sortWith(Comparator { x, y -> x.suggest_name.compareTo(y.suggest_name) })
           }
           theProfessorAdapter = TheProfessorAdapter(arrayListRow)
       }
        listSort[position].boolean =  true

        sortAdapter.notifyDataSetChanged()
        theProfessorAdapter.notifyDataSetChanged()

        // A new layout manager and adapter are set on each call, so the list is drawn again from
        // its first item.
        binding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.listView.itemAnimator = DefaultItemAnimator()
        binding.listView.adapter = theProfessorAdapter
    }

    private lateinit var sortAdapter: SortAdapter
    /**
     * Backs the sort dropdown ListView; getItem returns the position itself, not a TheProInfo.
     */
    inner class SortAdapter : BaseAdapter() {
        private var viewHolder: ViewHolder? = null
        private val mInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getCount(): Int {
            return listSort.size
        }

        override fun getItem(arg0: Int): Any {
            return arg0
        }

        override fun getItemId(arg0: Int): Long {
            return arg0.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            // A recycled row keeps its ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_stati_select, null)
                viewHolder = ViewHolder()
                viewHolder!!.mTv_st = convertView!!.findViewById(R.id.mTv_st)

                convertView.tag = viewHolder

            } else {
                viewHolder = convertView.tag as ViewHolder
            }

            viewHolder!!.mTv_st.text = listSort[position].strData

            // The picked choice gets the drop-down selection drawable, and every other entry gets
            // a plain color.
            if(listSort[position].boolean == true) {
                viewHolder!!.mTv_st.setBackgroundResource(R.drawable.bg_drop_down_select)
            } else {
                viewHolder!!.mTv_st.setBackgroundResource(R.color.bg_drop_down_ranking)
            }


            return convertView
        }

        inner class ViewHolder {
            lateinit var mTv_st: TextView
        }
    }

    inner class TheProfessorAdapter(private val listArray: ArrayList<TheProfessorModels.DatarowOff>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Ad slots sit at adapter positions 11, 22, 33 and so on; every other position is a data
         * row.
         */
        private val VIEW_TYPE_ROW_NB = 1
        private val VIEW_TYPE_ROW_ADS = 2
        private val LIST_AD_DELTA = 11
        /**
         * Two packed ARGB colors, alternated by adapter position, so ad slots also count in the
         * stripe pattern.
         */
        private val colors = intArrayOf(-10795, -135699)

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Row count plus one ad slot after the first 11 rows and after each further block of 10
         * rows; lists of 11 rows or fewer get no ads. Example: 23 rows give (23 - 2) / 10 = 2
         * ads, so 25 items.
         */
        override fun getItemCount(): Int {
            var adCount = 0
            if (listArray.size > 0) {
                if (LIST_AD_DELTA > 0) {
                    if (listArray.size > LIST_AD_DELTA) {
                        adCount = (listArray.size - 2) / (LIST_AD_DELTA - 1)
                    }
                }
            }
            return listArray.size + adCount
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == VIEW_TYPE_ROW_ADS) {

                val view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.ads_native, viewGroup, false)

                val v1 = view !! as LinearLayout
                return AdsViewHolder(v1)

            } else {
                val view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_theprofessor, viewGroup, false)
                return ViewHolder(view)
            }
        }

        /**
         * Ad slots get no binding here, since AdsViewHolder requests its content when it is
         * created.
         */
        override fun onBindViewHolder(genericHolder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == VIEW_TYPE_ROW_NB) {
                val mGenericViewHolder = genericHolder as ViewHolder

                with(genericHolder) {

                    mTvNumber = view.findViewById(R.id.mTvNumber)
                    mTvTeacher = view.findViewById(R.id.mTvTeacher)
                    mTvNumberAll = view.findViewById(R.id.mTvNumberAll)
                    mTvNumberTrue = view.findViewById(R.id.mTvNumberTrue)
                    mTvPercent = view.findViewById(R.id.mTvPercent)

                    // The row number is the row's place in the list shown, so rows run 1, 2, 3… in
                    // sorted order.
                    mTvNumber.text = (getRealPosition(position) + 1).toString()
                    mTvTeacher.text = listArray[getRealPosition(position)].suggest_name
                    mTvNumberAll.text = listArray[getRealPosition(position)].count_all.toString()
                    mTvNumberTrue.text = listArray[getRealPosition(position)].count_success.toString()
                    // Keeps one decimal and drops a trailing .0, so 75.0 shows as 75 and 66.666 as
                    // 66.7.
                    mTvPercent.text = String.format("%.1f", listArray[getRealPosition(position)].percent).replace(".0", "")
                    genericHolder.view.setBackgroundColor(colors[position % colors.size])

                    genericHolder.view.setOnClickListener {
                        // The popup gets the row's name, its index in listArray and the whole list
                        // currently shown.
                        PopupListviewThepro(listArray[getRealPosition(position)].suggest_name, getRealPosition(position), listArray).show(childFragmentManager, "PopupListviewThepro")
                    }
                }
            } else {
                val mAdsViewHolder = genericHolder as AdsViewHolder
            }
        }

        /**
         * Maps an adapter position to a listArray index by subtracting one for each ad slot before
         * it. Example: position 12 has one ad before it, at 11, so it shows row 11, while position
         * 10 shows row 10.
         */
        private fun getRealPosition(position: Int): Int {
            return if (LIST_AD_DELTA == 0) {
                position
            } else {
                position - position / LIST_AD_DELTA
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Position 0 is a data row, even though 0 % 11 is 0.
            if (position > 0 && position % LIST_AD_DELTA == 0) {
                return VIEW_TYPE_ROW_ADS
            }
            return VIEW_TYPE_ROW_NB
        }

        inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
            var mTvNumber : TextView = view.findViewById(R.id.mTvNumber)
            var mTvTeacher : TextView = view.findViewById(R.id.mTvTeacher)
            var mTvNumberAll : TextView = view.findViewById(R.id.mTvNumberAll)
            var mTvNumberTrue : TextView = view.findViewById(R.id.mTvNumberTrue)
            var mTvPercent : TextView = view.findViewById(R.id.mTvPercent)
        }

        inner class AdsViewHolder(v: LinearLayout) :
                RecyclerView.ViewHolder(v) {
            var view: View = v

            init {
                // Ad content is requested once, when the holder is made, not on each bind;
                // Consts.bannerShow2 must be set by then, because !! throws on null.
                Consts.bannerShow2!!.showNativeList("22",1,view,0)
            }
        }
    }

    fun ExecuteNew() {
        val newList = ArrayList<TheProfessorModels>()
        arrayList  = newList
        arrayListRow   = ArrayList()
        arrayListDetails   = ArrayList()
        listLastResult   = ArrayList()
        val apiService = ApiClient().getBaseLink(":9943").create(Api::class.java)

        apiService.getLottoThePro().enqueue(object : Callback<TheProfessorModels> {
            override fun onResponse(
                theprofessorsCall: Call<TheProfessorModels?>,
                response: Response<TheProfessorModels?>
            ) {
                // A reply to a request that a later refresh replaced is dropped.
                if (arrayList !== newList) return
                val mdl = response.body()
                // A null body or any status other than "True" leaves the list empty and the
                // loading view visible.
                if(mdl != null && mdl.status.equals("True")) {
                    for (i in 0 until mdl.datarow.size) {
                        var boo = false
                        arrayListDetails = ArrayList()
                        for (l in 0 until mdl.datarow[i].details.size) {
                            // This check must run before the date is rewritten below, because
                            // lastResult is compared with the date text as received.
                            if(mdl.lastResult.equals(mdl.datarow[i].details[l].suggest_date)) {
                                boo = true
                            }

                            var date = SimpleDateFormat("yyyy-MM-dd").parse(mdl.datarow[i].details[l].suggest_date)
                            // Buddhist Era year
                            val time = date.year + 543 + 1900
                            // The year goes into the pattern as digits, which are not pattern
                            // letters and so print as literal text; Date.year counts from 1900.
                            // Example: 2024-03-16 gives 124 + 543 + 1900 = 2567, shown as 16, the
                            // Thai month name, then 2567.
                            val format = SimpleDateFormat("dd MMMM $time", Locale("th", "THA"))
                            val datefinel = format.format(date)
                            // The reply model is changed in place, so any later read of this
                            // detail sees the Thai date.
                            mdl.datarow[i].details[l].suggest_date = datefinel
                            // arrayListDetails is a new list for each row, so every row added
                            // below keeps only its own details.
                            arrayListDetails.add(Detail(mdl.datarow[i].details[l].suggest_date, mdl.datarow[i].details[l].suggest_number_success,"0"))

                        }

                        arrayListRow.add(DatarowOff(mdl.datarow[i].count,
                                mdl.datarow[i].suggest_name,
                                mdl.datarow[i].count_all,
                                mdl.datarow[i].count_success,
                                mdl.datarow[i].percent,
                                arrayListDetails))

                        // An entry is added for every row, each built with the same growing
                        // arrayListRow.
                        arrayList.add(TheProfessorModels(mdl.status,
                                mdl.lastBuild,
                                mdl.lastResult,
                                arrayListRow))

                        // A row joins listLastResult if any of its details matched lastResult; it
                        // is built with the same details list object as its arrayListRow entry.
                        if(boo) {
                            listLastResult.add(DatarowOff(
                                mdl.datarow[i].count,
                                mdl.datarow[i].suggest_name,
                                mdl.datarow[i].count_all,
                                mdl.datarow[i].count_success,
                                mdl.datarow[i].percent,
                                arrayListDetails))
                        }

                        try {
                            // Runs once per row, so the rows are sorted again and a new adapter is
                            // attached after each one; any exception is printed and the loop goes
                            // on.
                            setSort(posSort)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }


                        // The loading view is hidden only when the reply has at least one row,
                        // since this line sits inside the loop.
                        binding.layoutLoading.visibility = View.GONE
                    }
                }


            }

            override fun onFailure(TheProfessorCall: Call<TheProfessorModels?>, t: Throwable) {
                // A failed request is only logged, so the loading view stays and the lists stay
                // empty.
                Const.log(TAG, "ExecuteNew onFailure : $t")
            }
        })
    }

    /**
     * One dropdown entry, holding its label and whether it is the picked one; setBoo does the same
     * as setting boolean directly.
     */
    inner class TheProInfo(var strData: String, var boolean: Boolean) {
        fun setBoo(boolean: Boolean) {
            this.boolean = boolean
        }
    }

    override fun onResume() {
        super.onResume()

        // Skipped when Consts.bannerShow is null.
        Consts.bannerShow?.let { it.getShowBannerSmall(0) }
    }
}
