/*
 * Passes CheckLotto load outcomes to the fragment: on success it fills its lotto data, and on
 * failure it shows a toast.
 */
package com.sollemex.lottothai.fragment

import android.widget.Toast
import com.sollemex.lottothai.commonclass.CheckLotto

class SpinnerLoadCallback(
    private val fragment: CheckFragment
) : CheckLotto.CheckLoad {

    override fun onLoadFinish() {
        fragment.setDataLotto()
    }

    override fun onLoadFailed() {
        // Context is null once the fragment is detached, so no toast is shown then.
        fragment.context?.let { Toast.makeText(it, "กรุณาลองใหม่", Toast.LENGTH_SHORT).show() }
    }
}
