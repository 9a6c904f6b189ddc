/*
 * Lists the vote entries of one category, chosen once by pos: 0 reads top_second, 1 reads
 * bottom_second and 2 reads top_third. Only listData[0] is read. getCount and getView must agree
 * on that mapping so that every position indexes a valid element. Each row shows the number, its
 * amount and a 1-based sequence, with alternating background colours.
 */
package com.sollemex.lottothai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.models.SubVoteModels

@Suppress("DEPRECATION")
class SubVoteAdapter constructor(
    mContext: Context,
    private val listData: ArrayList<SubVoteModels>,
    private val pos: Int
) : BaseAdapter() {
    private val mInflater: LayoutInflater
    private var viewHolder: ViewHolder
    /**
     * The row colour alternates between white and gray_w1 by position parity.
     */
    private val colors = intArrayOf(
        mContext.getColor(R.color.white), mContext.getColor(R.color.gray_w1)
    )
    private val TAG = this.javaClass.simpleName

    init {
        viewHolder = ViewHolder()
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Row count is the size of the list that pos selects from listData[0]. For example, pos 1 with
     * three bottom_second entries gives three rows.
     */
    override fun getCount(): Int {
        with(pos) {
            when(this){
                0 -> return listData[0].top_second.size
                1 -> return listData[0].bottom_second.size
                else -> return listData[0].top_third.size
            }
        }
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convert = convertView
        // Logs the four list sizes each time a row is built.
        Const.log(TAG,"listData : "+listData.size)
        Const.log(TAG,"listData[0].top_second.size : "+listData[0].top_second.size)
        Const.log(TAG,"listData[0].bottom_second.size : "+listData[0].bottom_second.size)
        Const.log(TAG,"listData[0].top_third.size : "+listData[0].top_third.size)
        // A new row is inflated on every call, so convertView is never reused.
        convert = mInflater.inflate(R.layout.item_subvote, null)
        viewHolder = ViewHolder()
        viewHolder.vote_Number = convert!!.findViewById(R.id.mTvNumber) as TextView
        viewHolder.vote_Amount = convert.findViewById(R.id.mTvAmount) as TextView
        viewHolder.mTvSequence = convert.findViewById(R.id.mTvSequence) as TextView
        convert.tag = viewHolder

        with(pos) {
            when (this) {
                0 -> {
                    viewHolder.vote_Number!!.text = listData[0].top_second[position].top_second
                    viewHolder.vote_Amount!!.text = listData[0].top_second[position].amount.toString()
                    // Adding one makes the sequence 1-based, so position 0 shows "1".
                    viewHolder.mTvSequence!!.text = (position+1).toString()
                }
                1 -> {
                    viewHolder.vote_Number!!.text = listData[0].bottom_second[position].bottom_second
                    viewHolder.vote_Amount!!.text = listData[0].bottom_second[position].amount.toString()
                    viewHolder.mTvSequence!!.text = (position+1).toString()
                }
                2 -> {
                    viewHolder.vote_Number!!.text = listData[0].top_third[position].top_third
                    viewHolder.vote_Amount!!.text = listData[0].top_third[position].amount.toString()
                    viewHolder.mTvSequence!!.text = (position+1).toString()
                }
            }
        }

        // position % 2 picks the colour: position 3 gives index 1, which is gray_w1.
        convert.setBackgroundColor(colors[position % colors.size])

        return convert
    }

    class ViewHolder {
        var vote_Number: TextView? = null
        var vote_Amount: TextView? = null
        var mTvSequence: TextView? = null
    }

}
