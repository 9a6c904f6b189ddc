/*
 * Displays lottery number rows from OfficeModels in a RecyclerView with two view types: number
 * rows that fill four text fields, and ad rows that Consts.bannerShow2 fills. For position p, each
 * method reads listData[p].datarow[p] cast to NumberLot, which is the p-th element of the p-th
 * model. Each model's datarow must therefore have more than p entries. The type is chosen by
 * comparing suggest_name with "ADS".
 */
package com.sollemex.lottothai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.models.OfficeModels

class OfficeAdapter(private val listData: ArrayList<OfficeModels>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each single space in a field is replaced with this two-space string; for example, "12 34"
     * becomes "12  34".
     */
    var string : String = "  "
    override fun getItemCount(): Int {
        return listData.size
    }
    private val TAG = javaClass.simpleName

    /**
     * These are mutable, and onCreateViewHolder compares against them, so changing either after
     * types are assigned would misroute holders.
     */
    var VIEW_TYPE_ROW_NB = 1
    var VIEW_TYPE_ROW_ADS = 2

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var view = view
        var item_off = view.findViewById(R.id.item_off) as TextView
        var item_three = view.findViewById(R.id.item_three) as TextView
        var item_two_up = view.findViewById(R.id.item_two_up) as TextView
        var item_two_down = view.findViewById(R.id.item_two_down) as TextView
    }

    override fun getItemViewType(position: Int): Int {
        // For example, position 2 reads listData[2].datarow[2]. A datarow shorter than three
        // entries would throw an index exception, and a non-NumberLot element would throw on the
        // cast.
        return if ((listData[position].datarow[position] as OfficeModels.NumberLot).suggest_name == "ADS") {
            VIEW_TYPE_ROW_ADS
        } else {
            VIEW_TYPE_ROW_NB
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder

        if (viewType == VIEW_TYPE_ROW_ADS) {
            val bannerView =
                LayoutInflater.from(parent.context).inflate(R.layout.ads_native, parent, false) as LinearLayout
            holder = AdsViewHolder(bannerView)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_office, parent, false)
            holder = ViewHolder(v)
        }

        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val movie: ViewHolder = holder
            // Text is set first, and the checks below then swap empty raw values for "-".
            // Replacing spaces in an empty string still gives an empty string, so the checks test
            // the raw field.
            movie.item_off.text = (listData[position].datarow[position] as OfficeModels.NumberLot).suggest_name.replace(" ",string)
            movie.item_three.text = (listData[position].datarow[position] as OfficeModels.NumberLot).top_third.replace(" ",string)
            movie.item_two_up.text = (listData[position].datarow[position] as OfficeModels.NumberLot).top_second.replace(" ",string)
            movie.item_two_down.text = (listData[position].datarow[position] as OfficeModels.NumberLot).bottom_second.replace(" ",string)

            if ((listData[position].datarow[position] as OfficeModels.NumberLot).top_third == "") {
                movie.item_three.text = "-"
            }
            if ((listData[position].datarow[position] as OfficeModels.NumberLot).top_second == "") {
                movie.item_two_up.text = "-"
            }
            if ((listData[position].datarow[position] as OfficeModels.NumberLot).bottom_second == "") {
                movie.item_two_down.text = "-"
            }

        } else {
            holder as AdsViewHolder

            // Throws if Consts.bannerShow2 is null; it is called on every bind, including rebinds
            // of a recycled ad holder.
            Consts.bannerShow2!!.showNativeList("18", 1, holder.itemView.rootView, 0);
        }


    }

    /**
     * Holds no views of its own, because its content comes from the banner call in
     * onBindViewHolder.
     */
    class AdsViewHolder(v: LinearLayout) : RecyclerView.ViewHolder(v) {

    }

    /**
     * Ids equal positions, so an item's id changes whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
