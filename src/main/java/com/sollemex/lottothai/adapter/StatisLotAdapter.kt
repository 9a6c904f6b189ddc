package com.sollemex.lottothai.adapter

import android.content.Context
import java.text.ParseException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.AdsNativeBinding
import com.sollemex.lottothai.models.StatisLotModels

import java.text.SimpleDateFormat
import java.util.Locale

class StatisLotAdapter(
    val context: Context,
    private val listData: ArrayList<StatisLotModels.DataRow>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var ITEM_TYPE_DATA: Int = 0
    private var ITEM_TYPE_AD: Int = 1
    private var TAG = javaClass.simpleName
    private val mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var dateNew: String? = null
    private var colors: IntArray? = null
    private var colorss = 0
    private var headerId = 0

    /**
     * Return the view type of the item at position for the purposes
     * of view recycling.
     *
     *
     * The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * position. Type codes need not be contiguous.
     */
    override fun getItemViewType(position: Int): Int {
        // An entry whose lotto_id is "AD" is a native ad slot. Every other entry is a result row.
        return if (listData[position].lotto_id == "AD") {
            ITEM_TYPE_AD
        } else {
            ITEM_TYPE_DATA
        }
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val text_date: TextView = view.findViewById(R.id.text_date)
        val text_one: TextView = view.findViewById(R.id.text_one)
        val text_three: TextView = view.findViewById(R.id.text_three)
        val text_two: TextView = view.findViewById(R.id.text_two)
        val text_first_three: TextView? = view.findViewById(R.id.text_first_three)
        val tableRow1: TableRow = view.findViewById(R.id.tableRow1)

    }

    /**
     * Native Ads Holder View
     */
    inner class AdViewHolder(val adBinding: AdsNativeBinding) : RecyclerView.ViewHolder(adBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder

        if (viewType == ITEM_TYPE_DATA) {
            val view = mInflater.inflate(R.layout.item_statistics_lot, parent, false)
            viewHolder = ViewHolder(view)
        } else {
            val adBinding = AdsNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = AdViewHolder(adBinding)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Const.log(TAG, "listData.size : " + listData.size)
        if (holder is ViewHolder) {
            dateNew = ""
            try {
                val result_date = listData[position].result_date
                // dateNew is a field shared by all rows, so it is emptied first. If the caught
                // ParseException is thrown, the row shows no date.
                val date = SimpleDateFormat("yy-MM-dd").parse(result_date)!!
                // Date.year counts from 1900, so adding 1900 gives the Gregorian year and adding
                // 543 more gives the Buddhist Era year, for example 2024 becomes 2567. split("")
                // yields ["", "2", "5", "6", "7", ""], so indexes 3 and 4 are the last two digits,
                // "67".
                val currentDateTimeString =
                    (date.year + 543 + 1900).toString().split("")
                // Digits are not pattern letters, so they are copied into the output as literal
                // text, giving for example "05 <Thai month> 67".
                dateNew = SimpleDateFormat("dd MMM "+currentDateTimeString[3] + currentDateTimeString[4], Locale("th","THA")).format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            holder.text_date.text = dateNew
            holder.text_two.text = listData[position].last_two
            holder.text_one.text = listData[position].first

            if (listData[position].form_new) {
                holder.text_first_three!!.text = listData[position].first_three
                holder.text_three.text = listData[position].last_three
            } else {
                // Old form keeps first and last three numbers together in last_three, space separated
                val ss = listData[position].last_three.split(" ")
                // At least four space-separated tokens are required. "123 456 789 012" shows "123
                // 456" here and "789 012" below.
                holder.text_first_three!!.text = ss[0] + " " + ss[1]
                holder.text_three.text = ss[2] + " " + ss[3]
            }

            if (position%2 == 0) {
                // Stripes follow the adapter position, and ad rows count toward it.
                holder.itemView.rootView.setBackgroundColor(context.getColor(R.color.pink))
            } else {
                holder.itemView.rootView.setBackgroundColor(context.getColor(R.color.pink_almost_white))

            }

        } else if (holder is AdViewHolder) {
            // bannerShow2 must already be set before any ad row is bound, or the non-null
            // assertion throws.
            Consts.bannerShow2!!.showNativeList("17", 4, holder.adBinding.root, 0)
        }


    }
}
