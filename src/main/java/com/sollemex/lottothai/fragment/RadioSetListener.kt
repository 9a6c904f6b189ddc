/*
 * Handles RadioService results for one menu row of HomeFragment. Success does nothing; failure
 * shows a toast, clears Consts.radio, sets that row's icon to the off image, stops the service and
 * refreshes the menu. position must be a valid index into listMenu, and radioService must be
 * non-null.
 */
package com.sollemex.lottothai.fragment

import android.widget.Toast
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.sub.RadioService

class RadioSetListener(private val fragment: HomeFragment, private val position: Int) : RadioService.SetListener {
        override fun onSuccess() {}
        override fun onFailed() {
            Toast.makeText(fragment.requireContext(), "Radio Error", Toast.LENGTH_SHORT).show()
            Consts.radio = false
            fragment.listMenu[position].imageInfo = R.mipmap.menu_lister_lotto_off_14
            fragment.radioService!!.stop()
            fragment.menuAdapter.notifyDataSetChanged()
        }
}
