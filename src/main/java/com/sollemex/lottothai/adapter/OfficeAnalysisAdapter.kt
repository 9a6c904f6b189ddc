/*
 * Shows one of three lists of office lottery numbers that are parsed from a JSON string when the
 * adapter is built. intradioCheck picks the list, and getItemCount and onBindViewHolder must make
 * the same pick so that the row count and the rows read the same data. Each bound row gets an
 * alternating background and three text fields. Its click listener calls the caller's
 * OnItemClickListener and then disables the row for one second. A row whose result does not have
 * the expected number of digits has its child views cleared.
 */
package com.sollemex.lottothai.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.sollemex.lottothai.R
import com.sollemex.lottothai.models.OfficeNumberModels

class OfficeAnalysisAdapter(
    private val intradioCheck: Int,
    jSonData: String,
    private val onItemClickListener: OnItemClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = javaClass.simpleName
    /**
     * The JSON is parsed once, at construction, and every later count and bind reads this one
     * parsed object.
     */
    private var dataApi = Gson().fromJson(jSonData, OfficeNumberModels::class.java)

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var tableRow: TableRow = view.findViewById(R.id.tableRow)
        var num_lucky: TextView = view.findViewById(R.id.num_lucky)
        var number: TextView = view.findViewById(R.id.number)
        var suggest: TextView = view.findViewById(R.id.suggest)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_office_analysis, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as ViewHolder

        // Even positions are white and odd ones yellow, so positions 0, 1, 2 get white, yellow,
        // white.
        if (position % 2 == 0) {
            holder?.tableRow?.setBackgroundResource(R.color.white)
        } else {
            holder?.tableRow?.setBackgroundResource(R.color.bg_yellow_analysis)
        }

        // A value of 1 reads datarow_TopSecond and 2 reads datarow_BottomSecond. Any other value
        // falls through to datarow_TopThird, matching the branches in getItemCount.
        if (intradioCheck == 1) {
            holder.num_lucky.setText(dataApi.datarow_TopSecond.get(position).result)
            holder.number.setText(dataApi.datarow_TopSecond.get(position).count_suggest)
            holder.suggest.setText(dataApi.datarow_TopSecond.get(position).suggest_name)
            // The click goes to the listener first. The row is then disabled and re-enabled 1000
            // ms later on the main looper, so repeated taps within that second are ignored.
            holder.view.setOnClickListener { v ->
                onItemClickListener.onItemClick(v, position)
                holder.view.setEnabled(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.view.setEnabled(true)
                }, 1000)
            }
            // The first test is already covered by the second, so any result whose length is not
            // exactly 2, such as "7" or "123", clears the row's children and leaves it blank.
            if ((dataApi.datarow_TopSecond[position].result.length == 0) || dataApi.datarow_TopSecond[position].result.length != 2) holder.tableRow.removeAllViews()

        } else if (intradioCheck == 2) {
            holder.num_lucky.setText(dataApi.datarow_BottomSecond.get(position).result)
            holder.number.setText(dataApi.datarow_BottomSecond.get(position).count_suggest)
            holder.suggest.setText(dataApi.datarow_BottomSecond.get(position).suggest_name)
            holder.view.setOnClickListener { v ->
                onItemClickListener.onItemClick(v, position)
                holder.view.setEnabled(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.view.setEnabled(true)
                }, 1000)
            }
            if ((dataApi.datarow_BottomSecond[position].result.length == 0) || dataApi.datarow_BottomSecond[position].result.length != 2) holder.tableRow.removeAllViews()

        } else {
            holder.num_lucky.setText(dataApi.datarow_TopThird.get(position).result)
            holder.number.setText(dataApi.datarow_TopThird.get(position).count_suggest)
            holder.suggest.setText(dataApi.datarow_TopThird.get(position).suggest_name)
            holder.view.setOnClickListener { v ->
                onItemClickListener.onItemClick(v, position)
                holder.view.setEnabled(false)
                Handler(Looper.getMainLooper()).postDelayed({
                    holder.view.setEnabled(true)
                }, 1000)
            }
            // Third-place results must have exactly 3 characters, so "45" clears the row while
            // "456" keeps it.
            if ((dataApi.datarow_TopThird[position].result.length == 0) || dataApi.datarow_TopThird[position].result.length != 3) holder.tableRow.removeAllViews()

        }


    }


    override fun getItemCount(): Int {

        return if (intradioCheck == 1) {
            dataApi.datarow_TopSecond.size
        } else if (intradioCheck == 2) {
            dataApi.datarow_BottomSecond.size
        } else {
            dataApi.datarow_TopThird.size
        }
    }

    /**
     * Ids equal positions, so an item's id changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
