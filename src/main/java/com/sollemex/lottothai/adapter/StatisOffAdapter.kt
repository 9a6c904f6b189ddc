/*
 * Binds office result rows to a RecyclerView, where any row whose suggest_name is "AD" becomes a
 * native ad slot instead of data. getItemViewType reads that marker, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder either fills five texts or hands the row to
 * Consts.bannerShow2. Dates become day, Thai month and the last two digits of the Buddhist year,
 * and blank numbers show as a dash.
 */
package com.sollemex.lottothai.adapter

import android.content.Context
import android.net.ParseException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.AdsNativeBinding
import com.sollemex.lottothai.models.StatisOffModels
import java.text.SimpleDateFormat
import java.util.Locale

class StatisOffAdapter(val context: Context,
                       private val listData: ArrayList<StatisOffModels.DataRowOff>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only for data rows; ad rows inflate through the parent's context instead.
     */
    private val mInflater : LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Holds the date text for the row being bound; it is left empty if the row's date fails to
     * parse.
     */
    private var dateNew: String = ""

    private var ITEM_TYPE_DATA: Int = 0
    private var ITEM_TYPE_AD: Int = 1

    inner class ViewHolder(val view : View) : RecyclerView.ViewHolder(view) {
        /**
         * A lookup yields null if the layout lacks that id, and the !! in onBindViewHolder would
         * then throw, so item_statistics_teacher must hold all five ids.
         */
        var item_date: TextView? = view.findViewById(R.id.item_date) as TextView?
        var item_Office: TextView? = view.findViewById(R.id.item_Office) as TextView?
        var item_three: TextView? = view.findViewById(R.id.item_three) as TextView?
        var item_two_up: TextView? = view.findViewById(R.id.item_two_up) as TextView?
        var item_two_down: TextView? = view.findViewById(R.id.item_two_down) as TextView?

    }
    inner class AdViewHolder(val adBinding:AdsNativeBinding) : RecyclerView.ViewHolder(adBinding.root)
    private var colors = intArrayOf(-1426076468, -1432761089)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_DATA) {
            val view = mInflater.inflate(R.layout.item_statistics_teacher, parent, false)
            return ViewHolder(view)
        }else{
            val adBinding = AdsNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdViewHolder(adBinding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Ad slots are placeholder entries inside listData, so getItemCount includes them and
        // positions map one to one onto the list.
        return if (listData[position].suggest_name == "AD"){
            ITEM_TYPE_AD
        }else{
            ITEM_TYPE_DATA
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The field is shared across rows, so without this reset a row whose date fails to
            // parse would show the previous row's date.
            dateNew = ""
            try {
                val parser = SimpleDateFormat("yy-MM-dd")
                val date = parser.parse(listData[position].suggest_date)!!
                // Thai Buddhist year, of which only the last two digits are shown
                val year = (date.year + 543 + 1900).toString().split("")
                // date.year counts from 1900, hence the added 1900; split("") puts an empty string
                // before the digits, so indices 3 and 4 are the last two: 2024 gives 2567, split
                // into ["", "2", "5", "6", "7", ""], and the pattern becomes "dd MMM 67".
                val formatter =
                    SimpleDateFormat("dd MMM " + year[3] + year[4], Locale("th", "THA"))
                dateNew = formatter.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: java.text.ParseException) {
                e.printStackTrace()
            }
            holder.item_date!!.text = dateNew
            holder.item_Office!!.text = listData[position].suggest_name
            holder.item_three!!.text = listData[position].top_third
            holder.item_two_up!!.text = listData[position].top_second
            holder.item_two_down!!.text = listData[position].bottom_second

            if (listData[position].top_third.equals("")) {
                holder.item_three!!.text = "-"
            }
            if (listData[position].top_second.equals("")) {
                holder.item_two_up!!.text = "-"
            }
            if (listData[position].bottom_second.equals("")) {
                holder.item_two_down!!.text = "-"
            }

            // Stripes follow the adapter position, which counts ad rows too, so data rows at 0 and
            // 2 around an ad at 1 are both cream.
            if (position % 2 == 0) {
                holder.view.setBackgroundColor(context.getColor(R.color.cream))
            } else {
                holder.view.setBackgroundColor(context.getColor(R.color.cream_dark))
            }
        }else if (holder is AdViewHolder){
            // Runs on every bind of an ad row, and Consts.bannerShow2 must be set before the first
            // ad row appears or the !! throws.
            val bannerApter = Consts.bannerShow2
            bannerApter!!.showNativeList(
                "17",
                4,
                holder.adBinding.root,
                0
            )
        }

    }

}
