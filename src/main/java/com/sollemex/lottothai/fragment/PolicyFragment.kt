/*
 * Shows the privacy policy in a WebView and acts either as a plain viewer or as a first-run
 * consent gate, depending on whether the policy was accepted before. Accepting records
 * keyFirstPolicy, starts SvCenterShow's first-install timer, sets Consts.policy and moves to the
 * splash screen; declining closes the activities of the task. The inner WebViewClient replaces the
 * page with a message on SSL errors and hides the progress bar when a page finishes.
 */
package com.sollemex.lottothai.fragment

import android.app.Activity
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.sollemex.data.SvCenterShow
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.ActivityPolicyBinding

class PolicyFragment : Fragment() {
    private val TAG = javaClass.simpleName;

    private val binding by lazy { ActivityPolicyBinding.inflate(layoutInflater) }
    private lateinit var appPref: AppPreferentsLotto;
    private var svCenterShow: SvCenterShow? = null;


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        appPref = AppPreferentsLotto(requireContext())
        svCenterShow = SvCenterShow(requireActivity())

        setWebView()

        // Requires keyFirstPolicy to be non-null; true means consent was given before, so only the
        // back button works.
        if (appPref.keyFirstPolicy!!) {
            binding.btnOk.visibility = View.GONE;
            binding.btnNo.visibility = View.GONE;
            binding.btnBack.setOnClickListener {
                findNavController().popBackStack()
            }

        } else {
            // Back is hidden so that on first run the user can leave only by accepting or
            // declining.
            binding.btnBack.visibility = View.INVISIBLE;
            binding.btnOk.visibility = View.VISIBLE;
            binding.btnOk.setOnClickListener {
                appPref.keyFirstPolicy = true;
                svCenterShow?.setTimerFirstInstall();
                Consts.policy = true
                // Popping up to PolicyFragment inclusively removes this screen from the back
                // stack, so Back from the splash screen does not return to the consent page.
                val nbuilder = NavOptions.Builder().setPopUpTo(R.id.PolicyFragment, true).build()
                findNavController().navigate(
                    R.id.action_PolicyFragment_to_SplashScreenFragment,
                    null,
                    nbuilder
                );

            }

            binding.btnNo.visibility = View.VISIBLE;
            binding.btnNo.setOnClickListener {
                // finishAffinity closes this activity and the ones below it in the task, ending
                // the app's visible screens.
                ActivityCompat.finishAffinity(requireActivity() as Activity)
            }

        }

    }

    private fun setWebView() {
        // ตั้งค่าการใช้งาน JavaScript
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        // Loading starts asynchronously, so the CustomWebViewClient assigned right after still
        // receives this page's callbacks.
        binding.webView.loadUrl("https://www.app-vendor.example/term/privacy.html")

        // กำหนด WebViewClient เพื่อจัดการการโหลดหน้าเว็บ
        binding.webView.webViewClient = CustomWebViewClient()
    }

    inner class CustomWebViewClient : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Shows a short HTML page made of the no-connection text and the mapped SSL message in
            // place of the policy.
            binding.webView.loadData(
                requireContext().getString(R.string.text_noconnect) +
                        " " +
                        getSslErrorMessage(error),
                "text/html",
                "UTF-8"
            )
        }

        // ฟังก์ชันสำหรับอ่านข้อความจากข้อผิดพลาด SSL
        private fun getSslErrorMessage(error: SslError): String {
            // Maps the primary SSL error code to a readable sentence; any other code gets the
            // generic message.
            return when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
                SslError.SSL_EXPIRED -> "The certificate has expired."
                SslError.SSL_IDMISMATCH -> "The certificate hostname mismatch."
                SslError.SSL_UNTRUSTED -> "The certificate is untrusted."
                SslError.SSL_DATE_INVALID -> "The certificate date is invalid."
                SslError.SSL_INVALID -> "The certificate is invalid."
                else -> "SSL Certificate error."
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Runs for the error page too, so the progress bar is hidden either way.
            binding.progressBar.visibility = View.GONE;
            super.onPageFinished(view, url);
        }
    }
}
