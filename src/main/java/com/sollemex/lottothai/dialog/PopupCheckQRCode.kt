/*
 * Shows the result of one scanned-code check from a single SubCheckModels and offers to scan again
 * or to close. Setup runs in onViewStateRestored, which follows onViewCreated, so the view already
 * exists. The scan-again button dismisses the dialog, then navigates to the scanner screen with a
 * title argument. Closing uses the same Consts.isCheckClose banner guard as the other check
 * dialog.
 */
package com.sollemex.lottothai.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import com.sollemex.lottothai.models.SubCheckModels

class PopupCheckQRCode(
    private val listData: SubCheckModels = SubCheckModels("", ArrayList(), "", "", false),
    private val listTextString: String = "",
    private val REQUEST_QR_SCAN: Int = 0
): DialogFragment() {

    private val binding by lazy { PopupCheckQrcodeBinding.inflate(layoutInflater)  }
    private var appPreferents: AppPreferentsLotto? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The system makes this dialog again after a restore, with none of its data: it closes.
        if (savedInstanceState != null) return dismiss()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        appPreferents = AppPreferentsLotto(requireContext())

        // Consts.bannerShow2 must already be set, since the non-null assertion throws otherwise.
        Consts.bannerShow2!!.showNativeList("24",0,view,1)

        isCancelable = true
        binding.mTvDate.text = listData.strDate
        binding.mTvNumber.text = listData.strNumber
        // Removes square brackets, so "[12, 34]" shows as "12, 34".
        binding.mTvResult.text = listTextString.toString().replace("[","").replace("]","")

        // Only "T" gets the first colour. Every other value, including "F" and an empty string,
        // gets the second.
        if(listData.strResult == "T"){
            binding.mTvResult.setTextColor(Color.parseColor("#17C617"))
        }else{
            binding.mTvResult.setTextColor(Color.parseColor("#ff4444"))
        }
        binding.btnAgain.setOnClickListener {
            // Dismisses the result first, then opens the scanner through intentScanStart.
            dismiss()
            intentScanStart()
        }
        binding.btnClose.setOnClickListener {
            if (!Consts.isCheckClose) {
                Consts.bannerShow?.showPopupBannerNow(29) {
                    Consts.isCheckClose = true
                }
            }
            dismiss()
        }

        showsDialog = true
    }

    /**
     * Puts the localized title into a bundle and navigates by action id. The nav graph must define
     * action_PopupCheckQRCode_to_QrCodeCheckFragment from this dialog's destination.
     */
    private fun intentScanStart(){
        val bundle = Bundle()
        val fragment = Fragment()
        bundle.putString("title", getString(R.string.text_qrcode_title))
        fragment.arguments = bundle
        findNavController().navigate(R.id.action_PopupCheckQRCode_to_QrCodeCheckFragment,
            bundle
        )
    }
}
