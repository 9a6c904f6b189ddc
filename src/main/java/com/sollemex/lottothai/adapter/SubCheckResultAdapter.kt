/*
 * Lists checked ticket numbers with their result texts, interleaving ad rows that are not stored
 * in listDataResult. getItemViewType, getItemCount and the index shift in onBindViewHolder must
 * agree: the first picks which positions are ads, the second adds exactly that many rows, and the
 * third removes them again to reach the data index. Ad holders load their ad once at creation and
 * are left alone on bind.
 */
package com.sollemex.lottothai.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.models.AddListTextInfo
import com.sollemex.lottothai.models.SubCheckModels

/**
 * Shows each checked ticket number with its result texts. Every fifth position from 5 onward is a
 * native ad placed between the entries.
 */
class SubCheckResultAdapter(private val mContext: Context, private val listDataResult: ArrayList<SubCheckModels>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = javaClass.simpleName
    val mInflater : LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Any type other than VIEW_TYPE_ROW_ADS inflates an entry row.
     */
    var VIEW_TYPE_ROW_NB = 1
    var VIEW_TYPE_ROW_ADS = 2

    inner class ViewHolder(var view : View):RecyclerView.ViewHolder(view){
        var mTvText_01: TextView = view.findViewById(R.id.mTvText_01)
        var mTvText_02: TextView = view.findViewById(R.id.mTvText_02)
        var mTvText_03: TextView = view.findViewById(R.id.mTvText_03)
        var mLColor: LinearLayout = view.findViewById(R.id.mLColor)

    }
    /**
     * The ad is requested once when the holder is created, not per bind, so a recycled ad holder
     * keeps the ad it already holds.
     */
    inner class AdsViewHolder(v: LinearLayout) : RecyclerView.ViewHolder(v) {
        init {
            val bannerApter = Consts.bannerShow2
            bannerApter!!.showNativeList(
                "24",
                0,
                v,
                0
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View

        // The root of ads_native must be a LinearLayout, or this cast throws.
        return if (viewType == VIEW_TYPE_ROW_ADS) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.ads_native, parent, false)
            val holder = AdsViewHolder(view as LinearLayout)
            holder
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_subcheck_result, parent, false)
            val holder = ViewHolder(view)
            holder
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Map the adapter position to the data index by skipping the ad rows before it.
            val position = position - position / 5
            val addListText: MutableList<String> =
                ArrayList()
            val i = listDataResult[position].text.size
            for (j in 0 until i) {
                // Every element of text must be an AddListTextInfo, or the cast throws; only its
                // strText is kept.
                addListText.add((listDataResult[position].text[j] as AddListTextInfo).strText)

            }
            Const.log(
                TAG,
                "listDataResult[position].text : " + listDataResult[position].text
            )

            holder.mTvText_01.text =
                mContext.getString(R.string.sub_check_number_ticket) + " : " + listDataResult[position].strNumber
            // The list prints as "[a, b]"; stripping the brackets leaves "a, b", though brackets
            // inside a text are removed as well.
            holder.mTvText_02.text = addListText.toString().replace("[", "").replace("]", "")
            holder.mLColor.setBackgroundResource(R.color.ya_popup)
            holder.mTvText_03.setVisibility(View.GONE)

            val strResult = listDataResult[position].strResult

            // T colours the text blue, W teal, and every other value, null included, red.
            if (strResult == "T") {
                holder.mTvText_02.setTextColor(Color.BLUE)
            } else if (strResult == "W") {
                holder.mTvText_02.setTextColor(Color.parseColor("#6bcbca"))
            } else {
                holder.mTvText_02.setTextColor(Color.RED)
            }


        } else {
            // Nothing to fill here, since the ad was placed in AdsViewHolder's init.
            val adsHolder = holder as AdsViewHolder
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is excluded, so ads fall at 5, 10, 15 and so on. With 10 entries, positions 5
        // and 10 are ads and the entries follow them, for 12 rows in total.
        return if (position > 1 && position % 5 == 0) VIEW_TYPE_ROW_ADS else VIEW_TYPE_ROW_NB
    }

    override fun getItemCount(): Int {
        // Adds one row per ad position: 6 entries give 6 + 4 / 4 = 7 rows with the ad at 5, and
        // position 6 then maps to 6 - 1 = index 5; 0 or 1 entries give 0 or 1 rows, since the
        // negative numerator truncates to zero.
        return listDataResult.size + (listDataResult.size - 2) / 4
    }

    /**
     * Ids are plain positions, so an entry's id changes whenever rows before it shift.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

}
