/*
 * Lists the successful entries of one TheProfessorModels.DatarowOff in a non-cancelable dialog, or
 * shows a short toast and closes when there are none. iPosition picks the row of listArray. The
 * inner adapter gets the same index and list and shows details from 0 until count_success, one
 * date and one number string per line. Rows are recycled through a ViewHolder kept in each view's
 * tag. While the list is open, only the close button dismisses it.
 */
package com.sollemex.lottothai.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListAdapter
import android.widget.TextView
import android.widget.Toast
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.PopupListviewThrproBinding
import com.sollemex.lottothai.models.TheProfessorModels

class PopupListviewThepro(
    private val strTitle: String = "",
    private var iPosition: Int = 0,
    private val listArray: ArrayList<TheProfessorModels.DatarowOff> = ArrayList()
) : DialogFragment() {
    private val binding by lazy { PopupListviewThrproBinding.inflate(layoutInflater)}
    private var appPreferents: AppPreferentsLotto? = null

    private val TAG = javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system makes this dialog again after a restore, with none of its data: it closes.
        if (savedInstanceState != null) return dismiss()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        appPreferents = AppPreferentsLotto(requireContext())

        Consts.bannerShow2!!.showNativeList("22",0,view,1)

        // count_success decides both whether the dialog stays open and how many rows the adapter
        // reports, and iPosition must be a valid index into listArray.
        if(listArray[iPosition].count_success > 0){
            // Back presses and outside taps are ignored, so btnClose is the only way to close the
            // list.
            isCancelable = false
            binding.mTvTitle.text = strTitle
            binding.mListView.adapter = PopupTheProfessorAdapter(iPosition,listArray)

            binding.btnClose.setOnClickListener {
                dismiss()
            }
        }else{
            // A zero or negative count ends here. The toast text is the title, a space, then a
            // localized suffix.
            Toast.makeText(requireContext(), strTitle+" " +getString(R.string.the_pro_no_number),Toast.LENGTH_SHORT).show()
            dismiss()
        }
        showsDialog = true
    }

    inner class PopupTheProfessorAdapter(
        private val pos: Int,
        private val listArray: ArrayList<TheProfessorModels.DatarowOff>
    ): BaseAdapter() {

        /**
         * Taken from the host activity when the adapter is constructed, so the dialog must be
         * attached at that point.
         */
        private var mInflater: LayoutInflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private val colors = intArrayOf(-0x55000627, -0x55002425)

        override fun getCount(): Int {
            // The row count comes from count_success, not from details.size, so details needs at
            // least that many entries or getView throws.
            return listArray[pos].count_success
        }

        override fun getItem(position: Int): Any {
            // Returns the row index itself, not the detail object.
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

		override fun getView(itemPosition: Int, itemView: View?, parent: ViewGroup?): View {
            var position = itemPosition
            val holder: ViewHolder
			var convertView = itemView
            // A null convertView means there is no row to recycle, so a new one is inflated with a
            // fresh holder. Otherwise the holder stored in its tag is reused.
            if (convertView == null) {
                convertView = this.mInflater.inflate(R.layout.item_theprofessor_sub, null)
                holder = ViewHolder()
                holder.mTvNumber = convertView?.findViewById<View>(R.id.mTvNumber) as TextView?
                holder.mTvDate = convertView!!.findViewById<View>(R.id.mTvDate) as TextView?
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val track = listArray[pos].details[position]
            holder.mTvDate!!.text = track.suggest_date
            // Each space becomes a comma and a space, so "12 34 56" shows as "12, 34, 56", and a
            // double space gives an empty entry, as in "1, , 2".
            holder.mTvNumber!!.text = track.suggest_number_success.replace(" ",", ")
            return convertView
        }

        /**
         * Holds the two TextViews of a row, so findViewById runs only when a row is first
         * inflated.
         */
        inner class ViewHolder {
			var mTvNumber: TextView? = null
            var mTvDate: TextView? = null
        }

    }


}
