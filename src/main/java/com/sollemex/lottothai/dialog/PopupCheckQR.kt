/*
 * Shows one check result in a dialog with a transparent background and lets the user open a detail
 * screen for it. All data comes in through the constructor. The first entry of listDataResult
 * fills the date, the number and the result colour, and listTextString fills the result text. On
 * the history button, position picks the matching entries of listDataFd and listDataDate, which go
 * into a bundle with the lot_* strings. Closing may first ask Consts.bannerShow for a popup
 * banner, guarded by the shared Consts.isCheckClose flag.
 */
package com.sollemex.lottothai.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.PopupCheckQrcodeBinding
import com.sollemex.lottothai.models.DateInfo
import com.sollemex.lottothai.models.SubCheckModels

/**
 * Every parameter has a default, so the fragment can be built without arguments. position is not
 * checked until the history button is tapped, when it must be a valid index into both listDataFd
 * and listDataDate.
 */
class PopupCheckQR(
    private val listDataAdd: ArrayList<String> = ArrayList(),
    private val listDataResult: ArrayList<SubCheckModels> = ArrayList(),
    private val listData: ArrayList<DateInfo> = ArrayList(),
    private val listTextString: String = "",
    private val listDataDate: List<String?> = listOf(),
    private val listDataFd: List<String?> = listOf(),
    private val position: Int = 0,
    private val lot_one: String = "",
    private val lot_one_by: String = "",
    private val lot_two_end: String = "",
    private val lot_first_three_end: String = "",
    private val lot_three_end: String = "",
    private val lot_two: String = "",
    private val lot_three: String = "",
    private val lot_four: String = "",
    private val lot_five: String = ""
): DialogFragment() {

    /**
     * Inflated on first use from the fragment's layoutInflater, so onCreateView and onViewCreated
     * work on the same view tree.
     */
    private val binding by lazy { PopupCheckQrcodeBinding.inflate(layoutInflater)  }
    private var appPreferents: AppPreferentsLotto? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system makes this dialog again after a restore, with none of its data: it closes.
        if (savedInstanceState != null) return dismiss()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        appPreferents = AppPreferentsLotto(requireContext())

        // Consts.bannerShow2 must be set before this dialog opens, since the non-null assertion
        // throws otherwise.
        Consts.bannerShow2!!.showNativeList("24",5,view,1)

        Log.e(javaClass.simpleName,"listTextString : "+listTextString)
        isCancelable = true
        binding.textView16.text = "\u0e15\u0e23\u0e27\u0e08\u0e25\u0e2d\u0e15\u0e40\u0e15\u0e2d\u0e23\u0e35"
        // Only the first result is read, so listDataResult must hold at least one entry or this
        // line throws.
        binding.mTvDate.text = listDataResult[0].strDate
        binding.mTvNumber.text = listDataResult[0].strNumber
        // Strips square brackets so a list-style string such as "[12, 34]" shows as "12, 34".
        binding.mTvResult.text = listTextString.toString().replace("[","").replace("]","")
        binding.btnAgain.text = "\u0e40\u0e0a\u0e47\u0e04\u0e1b\u0e23\u0e30\u0e27\u0e31\u0e15\u0e34"
        binding.btnAgain.setOnClickListener {
            val bundle = Bundle()
            val fragment = Fragment()
            bundle.putString("text_title", resources.getString(R.string.title_statistics))
            // datesrv and datedev are read at the same index, so the two lists must line up entry
            // for entry.
            bundle.putString("datesrv", listDataFd[position])
            bundle.putString("datedev", listDataDate[position])
            bundle.putString("lot_one", lot_one)
            bundle.putString("lot_two", lot_two)
            bundle.putString("lot_three", lot_three)
            bundle.putString("lot_four", lot_four)
            bundle.putString("lot_five", lot_five)
            bundle.putString("lot_one_by", lot_one_by)
            bundle.putString("lot_two_end", lot_two_end)
            bundle.putString("lot_three_end", lot_three_end)
            bundle.putString("lot_first_three_end", lot_first_three_end)
            fragment.arguments = bundle
            // findNavController needs this dialog to be hosted by a NavHost, and the current
            // destination must define this action.
            findNavController().navigate(
                R.id.action_CheckFragment_to_SubCheckFragment,
                bundle
            )
        }
        // There are three colour cases: "T", "F", and any other value, including an empty string.
        if(listDataResult[0].strResult == "T"){
            binding.mTvResult.setTextColor(Color.parseColor("#17C617"))
        }else if(listDataResult[0].strResult == "F"){
            binding.mTvResult.setTextColor(Color.parseColor("#ff4444"))
        }else{
            binding.mTvResult.setTextColor(Color.parseColor("#6bcbca"))
        }

        binding.btnClose.setOnClickListener {
            // The banner is requested only while Consts.isCheckClose is false, and its callback
            // sets the flag, so later closes skip it. dismiss runs at once without waiting for the
            // callback.
            if (!Consts.isCheckClose) {
                Consts.bannerShow?.showPopupBannerNow(29) {
                    Consts.isCheckClose = true
                }
            }
            dismiss()
        }

        showsDialog = true
    }

}
