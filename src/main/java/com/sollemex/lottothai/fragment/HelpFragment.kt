/*
 * Builds a help and settings screen: it shows the app version, expands or collapses one help
 * section, and only when the device reports being online wires rows to sharing, store rating, a
 * web link, the push-notification setting, two bundled help pages and the policy screen. The
 * notification switch and its row both read and write pushOpen on AppPreferentsLotto, so the
 * stored value and the switch stay in step. Offline, the rows get no listeners and the switch is
 * held at the stored value.
 */
package com.sollemex.lottothai.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.ChkSeverNew
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.ActivityHelpBinding
import com.sollemex.setting.SettingSDK

class HelpFragment : Fragment() {

    /**
     * Inflated once on first access and then reused for the fragment's lifetime, so onCreateView
     * returns the same root view each time it runs.
     */
    private val binding by lazy { ActivityHelpBinding.inflate(layoutInflater) }
    private lateinit var appPref: AppPreferentsLotto;
    private lateinit var chkInternet: ChkInternet


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chkInternet = ChkInternet(requireContext())
        // appPref must exist before setChkNotice runs on the next call, because that method reads
        // pushOpen from it.
        appPref = AppPreferentsLotto(requireContext())

        setChkNotice()

        val bundle = requireArguments()
        // The title argument is required
        bundle.getString("text_title")!!


        val version = ChkSeverNew.getAppVersion(requireContext())
        binding.mTvVerSion.text = "Version \n$version"

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.mHelpA.setOnClickListener {
            // Toggles only between VISIBLE and GONE; a section left INVISIBLE by the layout would
            // not respond to taps.
            if (binding.mHelpACon.visibility == View.VISIBLE) {
                binding.mHelpACon.visibility = View.GONE;
            } else if (binding.mHelpACon.visibility == View.GONE) {
                binding.mHelpACon.visibility = View.VISIBLE;
            }
        }
        // Connectivity is checked once, when the view is created; if the network comes back later,
        // the listeners below are not attached until the view is built again.
        val onLineCheck = chkInternet.isOnline

        if (onLineCheck) {

            binding.mHelpB.setOnClickListener {
                SettingSDK(requireContext()).setPublic()
            }
            binding.mHelpC.setOnClickListener {

                // Sends plain text made of two string resources joined by one space, through a
                // chooser, so the user picks the target app.
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                val strShare =
                    resources.getString(R.string.text_share) + " " + resources.getString(R.string.text_share_app)
                share.putExtra(Intent.EXTRA_TEXT, strShare)

                startActivity(Intent.createChooser(share, "Share App"))
                Toast.makeText(requireContext(), "Share App...", Toast.LENGTH_SHORT).show()
            }
            binding.mHelpD.setOnClickListener {
                try {
                    // With the Play Store package installed, the market URI is sent straight to
                    // its handler activity; otherwise the web details page opens. If no activity
                    // is found, the web page is tried; other exceptions are only printed.
                    if (Const.appInstalledOrNot(requireContext(), "com.android.vending")) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "market://details?id=" + requireActivity().packageName
                            )
                        )
                        intent.setClassName(
                            "com.android.vending",
                            "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
                        )
                        startActivity(intent)
                    } else {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                                )
                            )
                        )
                    }
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                            )
                        )
                    )
                    anfe.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            binding.mHelpE.setOnClickListener {
                val callIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.glo.or.th"))
                startActivity(callIntent)
            }
            binding.mHelpN.setOnClickListener {
                // Flips the stored flag, treating null as off: null or false becomes true, and
                // true becomes false.
                val bolsoud: Boolean = appPref.pushOpen != true;
                appPref.pushOpen = bolsoud;
                // Setting isChecked fires the switch listener below when the state changes, and
                // that listener writes the same value back to pushOpen.
                binding.noti.isChecked = appPref.pushOpen!!

            }



            // Keeps the preference equal to the switch whenever the user toggles it directly.
            binding.noti.setOnCheckedChangeListener { buttonView, isChecked ->

                appPref.pushOpen = isChecked
                binding.noti.isChecked = appPref.pushOpen!!

            }


            binding.mHelpF.setOnClickListener {

                // Both help rows pass a title and a bundled asset page under the keys text_title
                // and str_Url; the bundle given to navigate is what the web fragment receives.
                val title = resources.getString(R.string.title_helplot_L6);
                val bundle = Bundle()
                val newFragment: Fragment = Fragment()
                bundle.putString("text_title", title)
                bundle.putString("str_Url", "file:///android_asset/lot_con_l6.html")

                newFragment.arguments = bundle
                findNavController().navigate(R.id.action_HelpFragment_to_WebFragment, bundle);

            }
            binding.mHelpH.setOnClickListener {

                val title = resources.getString(R.string.title_helplot)
                val bundle = Bundle()
                val newFragment: Fragment = Fragment()
                bundle.putString("text_title", title)
                bundle.putString("str_Url", "file:///android_asset/lot_con.html")

                newFragment.arguments = bundle
                findNavController().navigate(R.id.action_HelpFragment_to_WebFragment, bundle);

            }

            binding.mHelpP.setOnClickListener {
                // PolicyFragment shows only a back button here once keyFirstPolicy is true.
                findNavController().navigate(R.id.action_HelpFragment_to_PolicyFragment);
            }

        } else {
            // Offline: only a toast is shown, and tapping the rows does nothing. The switch goes
            // back to the stored setting.
            Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
            binding.noti.setOnCheckedChangeListener { _, _ -> binding.noti.isChecked = appPref.pushOpen == true }
        }
    }


    private fun setChkNotice() {
        // Requires pushOpen to be non-null at this point; the !! throws otherwise.
        binding.noti.isChecked = appPref.pushOpen!!
    }
}
