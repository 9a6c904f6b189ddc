/*
 * Handles a tap on a date row: shows the fragment's progress bar, stores the picked date and
 * position on SubCheckFragment, asks it to load results for that date, then redraws the list.
 */
package com.sollemex.lottothai.fragment

import android.view.View
import com.sollemex.Const
import com.sollemex.lottothai.adapter.DateArrayAdapter

class DateClickListener(private var fragment: SubCheckFragment) : DateArrayAdapter.OnClickListener {

    override fun onClick(position: Int) {
        fragment.binding.progressBar.visibility = View.VISIBLE

        fragment.date = fragment.listData!![position].strDataFd
        fragment.pos = position
        fragment.setCallBackAPIresult(fragment.date)

        Const.log(fragment.TAG, "date : " + "int select : " + fragment.listData!![position].strDataFd)
        // Refresh the date list so the new selection is shown
        fragment.dateArrayAdapter?.notifyDataSetChanged()
    }
}
