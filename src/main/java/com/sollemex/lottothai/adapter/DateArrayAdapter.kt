package com.sollemex.lottothai.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.lottothai.databinding.ItemDateCheckLottoBinding
import com.sollemex.lottothai.models.DateInfo

/**
 * Lists the draw dates. Each row shows the Thai-formatted date (strDataFm), and the check mark is
 * shown only on the row whose booCheck is true. Tapping a row makes it the only checked one and
 * then reports its position to the OnClickListener.
 */
class DateArrayAdapter(
    private val mContext: Context,
    private val listData: ArrayList<DateInfo>
) : RecyclerView.Adapter<DateArrayAdapter.ViewHolder>() {

    private var onClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(position: Int)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    inner class ViewHolder(val binding: ItemDateCheckLottoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDateCheckLottoBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dateInfo = listData[position]
        holder.binding.mTvDate.text = dateInfo.strDataFm
        holder.binding.checkMark.visibility = if (dateInfo.booCheck) View.VISIBLE else View.INVISIBLE

        holder.binding.root.setOnClickListener {
            // The bound position can be stale once the list changes, so the current one is read.
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            for (i in listData.indices) {
                listData[i].booCheck = (i == clicked)
            }
            // The listener refreshes the list itself; without one the adapter does it.
            val listener = onClickListener
            if (listener != null) {
                listener.onClick(clicked)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = listData.size
}
