/*
 * Shows a full-width dialog with a fixed title, one number and a list built from a comma-separated
 * teacher string. onCreateView returns the root of a lazily inflated binding, and onViewCreated
 * then sets up the window, fills the views and wires the close button.
 */
package com.sollemex.lottothai.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.PopupListviewBinding

class PopupAnyOffice(private val strNumber: String = "", private val strTeacher: String = "") : DialogFragment() {
    /**
     * Lazy, so inflation happens on first access in onCreateView, once the fragment can supply
     * layoutInflater.
     */
    private val binding by lazy { PopupListviewBinding.inflate(layoutInflater) }
    private var appPreferents: AppPreferentsLotto? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system makes this dialog again after a restore, with none of its data: it closes.
        if (savedInstanceState != null) return dismiss()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        appPreferents = AppPreferentsLotto(requireContext())
        // Consts.bannerShow2 must already be set, or the !! throws here.
        Consts.bannerShow2!!.showNativeList("25", 0, view, 1)

        val lp: WindowManager.LayoutParams = dialog!!.window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The edited attributes only reach the window once they are assigned back.
        dialog!!.window!!.attributes = lp

        binding.mTvTitle.text = getString(R.string.title_lot_teacher_any)
        binding.mTvNumber.text = strNumber
        binding.mTvNumber.visibility = View.VISIBLE

        // Comma-separated teacher entries, with trailing empty entries removed
        val s = strTeacher.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // An empty strTeacher splits to one empty entry, which is dropped, so the list has no
        // rows; "a,b,," gives two rows.
        binding.mListView.adapter = ArrayAdapter(
                requireActivity(),
                R.layout.item_textview_popup_office,
                s
        )
        binding.btnClose.setOnClickListener { dismiss() }
        // Besides the close button, back press and outside touches also dismiss.
        isCancelable =true

        showsDialog = true
    }
}
