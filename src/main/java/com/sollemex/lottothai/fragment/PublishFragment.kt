/*
 * Shows a list of notices loaded by NoticeAdsListView for the stored user ID, and shows an error
 * label only when loading fails. Success hides the label again, and clicks on notices are ignored.
 */
package com.sollemex.lottothai.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollemex.bannersdk.NoticeAdsListView
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.databinding.PublishBinding

class PublishFragment : Fragment() {

    private val binding by lazy { PublishBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root;
    }

    private lateinit var appPreferents:AppPreferentsLotto;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appPreferents = AppPreferentsLotto(requireContext())

        binding.listView.setNoticeAdsListener(object : NoticeAdsListView.NoticeAdsListViewListener {
            override fun onSuccess(strJson: String?) {
                binding.mTvError.visibility = View.GONE;
            }

            override fun onFailed(strErrorMessage: String?) {
                binding.mTvError.visibility = View.VISIBLE;
            }

            override fun onNoticeClick(strJson: String?) {

            }

        })
        // Requires userID to be non-null; the !! throws if no ID was stored.
        binding.listView.loadAds(appPreferents.userID!!);
    }

}
