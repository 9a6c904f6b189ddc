/*
 * Shows a date in a full-width dialog that cannot be cancelled, and passes the OK tap to a
 * listener set from outside. setOnClick must be called before the user taps OK, because mOnClick
 * is lateinit and reading it unset throws UninitializedPropertyAccessException.
 */
package com.sollemex.lottothai.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sollemex.lottothai.R
import com.sollemex.lottothai.databinding.DialogStartBinding

class StartDialogFragment(
    private val date: String = "",
    private val requireActivity: FragmentActivity? = null,
) : DialogFragment() {

    private val binding by lazy { DialogStartBinding.inflate(layoutInflater) }

    private lateinit var mOnClick: OnClick

    fun setOnClick(listener: OnClick) {
        mOnClick = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system makes this dialog again after a restore, with none of its data: it closes.
        if (savedInstanceState != null) return dismiss()

        // Width fills the parent and height wraps the content, with a transparent window
        // background behind it.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        // Back presses and outside taps do not close it. The dialog never dismisses itself on OK,
        // so the listener decides what follows.
        dialog!!.setCancelable(false)
        showsDialog = true

        binding.tvOk.setOnClickListener {
            mOnClick.onClicks()
        }

        binding.tvDate.text = date
    }

    /**
     * Has a single callback, invoked on each OK tap.
     */
    interface OnClick {
        fun onClicks()
    }



}
