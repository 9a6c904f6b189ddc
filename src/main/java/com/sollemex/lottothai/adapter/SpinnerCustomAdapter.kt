/*
 * Builds the rows of a spinner from a list of strings, making each one start with the
 * text_date_off label. The row at positionSelect is highlighted with the ora_sacn colour and white
 * text, and the others use the btn_list_spinner drawable.
 */
package com.sollemex.lottothai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.sollemex.lottothai.R

class SpinnerCustomAdapter(
    private val context: Context,
    private val listData: ArrayList<String>,
    private val positionSelect: Int
) : BaseAdapter() {
    private val mInflater: LayoutInflater

    private lateinit var viewHolder: ViewHolder

    class ViewHolder {
        var mTvText: TextView? = null
    }


    init {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return listData.size
    }

    /**
     * Returns the index itself, not the string at that index.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        // Every call makes a new holder and inflates a new view, without reusing convertView. The
        // viewHolder field only ever refers to the most recent row.
        viewHolder = ViewHolder()
        val v: View = mInflater.inflate(R.layout.item_spinner, null)
        viewHolder.mTvText = v.findViewById(R.id.mTvText)

        // Text that already holds the label is replaced by itself, so it stays unchanged. Any
        // other text gets the label and a space put in front, so "5 May" becomes the label
        // followed by " 5 May".
        if (listData[position].contains(context.getString(R.string.text_date_off))) {
            viewHolder.mTvText!!.text = listData[position].replace(
                context.getString(R.string.text_date_off),
                context.getString(R.string.text_date_off)
            )
        } else {
            viewHolder.mTvText!!.text =
                context.getString(R.string.text_date_off) + " " + listData[position]
        }

        // Only the row whose index equals positionSelect changes its text colour. Other rows keep
        // the layout's text colour.
        if (positionSelect == position) {
            viewHolder.mTvText!!.setBackgroundResource(R.color.ora_sacn)
            viewHolder.mTvText!!.setTextColor(context.getColor(R.color.white))
        } else {
            viewHolder.mTvText!!.setBackgroundResource(R.drawable.btn_list_spinner)

        }
        return v
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
