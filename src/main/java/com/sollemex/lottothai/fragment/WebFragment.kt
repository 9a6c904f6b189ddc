/*
 * Shows a web page whose address and title come from the fragment arguments. The page loads in a
 * WebView with JavaScript on, a loading bar and pull-to-refresh, and argument flags decide what
 * the share button does. onViewCreated reads the arguments, then setWebView installs an
 * AppWebViewClients whose constructor starts the load. The client's callbacks hide the bar when a
 * page finishes, hand some hosts to outside apps and ask the user about certificate errors.
 * ShareImageTask draws mRlView into a bitmap, writes it to a file on the IO dispatcher and offers
 * it through a FileProvider URI, while a layout listener added in onViewCreated and removed in
 * onDestroyView hides mLlhome3 when the root view is far taller than the header.
 */
package com.sollemex.lottothai.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.sollemex.lottothai.MemoryCache
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.ActivityWebBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WebFragment : Fragment() {

    /**
     * Inflated once per fragment instance on first use, so onCreateView returns this same root
     * every time the view is created again.
     */
    private  val binding  by lazy { ActivityWebBinding.inflate(layoutInflater) }
    private lateinit var chkInternet: ChkInternet
    private val memoryCache = MemoryCache();

    /**
     * Filled from the arguments in onViewCreated; str_Url is the page that every AppWebViewClients
     * instance loads.
     */
    private var text_title: String = ""
    private var str_Url: String = ""
    /**
     * These flags choose the share action in a fixed order: chk_News first, then chk_lot, then
     * chk_Predict. With none set, the share button gets no listener here.
     */
    private  var chk_News: Boolean = false
    private var chk_Predict: Boolean = false
    private var chk_lot: Boolean=false
    /**
     * Kept so onDestroyView can remove the exact listener instance that setKeyBoard added.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        chkInternet = ChkInternet(requireContext())

        // The swipe spinner is cleared at once and the progress bar shows loading instead, because
        // the new client's init block reloads str_Url.
        binding.swipeRe.setOnRefreshListener {
            binding.swipeRe.isRefreshing = false
            setWebView()
        }

        /* Get Bundle */
        val bundle = requireArguments()
        // Both keys are required: a missing one makes !! throw, unlike the flags below, which fall
        // back to false.
        text_title = bundle.getString("text_title")!!
        str_Url = bundle.getString("str_Url")!!
        try {
            // The flag arrives as a string; toBoolean gives true only for "true" in any letter
            // case, so null or any other text gives false.
            chk_News = bundle.getString("chk_News").toBoolean();
        } catch (e: Exception ) {
            chk_News = false
            e.printStackTrace();
        } ;
        try {
           // Read as a real Boolean, unlike the two string flags; a missing key gives false.
           chk_lot = bundle.getBoolean("chk_lot");
        } catch (e: Exception ) {
            chk_lot = false
            e.printStackTrace();
        } ;
        try {
            chk_Predict = bundle.getString("chk_Predict").toBoolean();
        } catch (e: Exception ) {
            chk_Predict = false
            e.printStackTrace();
        } ;

        /* chk connect internet */
        if (chkInternet.isOnline()) {
            setWebView()
            /* set title text and image */
            if (text_title.contains("ทำนายฝัน")) {
                binding.imgTitle.visibility = View.VISIBLE
                binding.imgTitle.setImageResource(R.mipmap.txt_title_predict_dream)
            } else if (text_title.contains(getString(R.string.help_e))) {
                binding.imgTitle.setImageResource(R.drawable.img_text_check)
            } else if (text_title.contains(getString(R.string.title_helplot))) {
                binding.imgTitle.setImageResource(R.drawable.img_text_check)
            } else if (text_title.contains(getString(R.string.title_helplot_L6))) {
                binding.imgTitle.setImageResource(R.drawable.img_text_check)
            } else if (text_title.contains("ข่าว")) {
                binding.imgTitle.setImageResource(R.drawable.txt_number_pop)
            }
        } else { // ถ้า ไม่ connect internet
            Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT).show()
        }

        // Registered whether or not the device is online.
        setKeyBoard()

        // Runs after the title checks, so a news flag replaces any title image chosen above.
        if(chk_News){
            binding.imgTitle.setImageResource(R.drawable.txt_number_pop)
            // Shares the page address as plain text, not a picture of the page.
            binding.buttonShare.setOnClickListener {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, str_Url)
                startActivity(Intent.createChooser(intent, "Share News"))
                Toast.makeText(requireContext(), "Share News", Toast.LENGTH_SHORT).show()
            } }else if(chk_lot){
            // An empty listener makes taps do nothing.
            binding.buttonShare.setOnClickListener {  }
        }else if (chk_Predict) {

                binding.buttonShare.setOnClickListener {
                    // From API level 31 the task starts directly; on older versions it starts only
                    // when Consts.allowPermission returns true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ShareImageTask(requireContext()).execute()
                    } else {
                        if (Consts.allowPermission(requireActivity())) {
                            ShareImageTask(requireContext()).execute()
                        }
                    }
                }

        }

        binding.btnBack.setOnClickListener {  findNavController().popBackStack() }
    }


        /* Check keyboard, hide bottom menu while it is shown */
    private fun setKeyBoard(){
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Example: a root 2200 px tall and a header 900 px tall give 1300, which is over the
            // 1000 threshold, so Consts.keyboard becomes true and mLlhome3 is hidden.
            val heightDiff: Int = binding.mLyHeder.getRootView().getHeight() - binding. mLyHeder.getHeight()
            if (heightDiff > 1000) { // if more than 1000 pixels, its probably a keyboard...
                Consts.keyboard = true
                binding.mLlhome3.visibility = View.GONE
            } else {
                Consts.keyboard = false
                binding.mLlhome3.visibility = View.VISIBLE
            }
        }
        keyboardListener = listener
        binding.mLyHeder.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        // Removed before super so the observer stops calling into this view's binding once the
        // view is gone.
        keyboardListener?.let { binding.mLyHeder.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
        super.onDestroyView()
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView(){
        // Each call replaces both clients; the load itself is started by the AppWebViewClients
        // constructor, so calling this also reloads the page.
        val webSetting: WebSettings = binding.webView.getSettings()
        webSetting.javaScriptEnabled = true
        binding.webView.setWebChromeClient(WebChromeClient())
        binding.webView.webViewClient = AppWebViewClients(binding.proBarLoading)
    }




    inner class AppWebViewClients(private val progressBar: ProgressBar) : WebViewClient() {

        /**
         * Constructing the client has side effects: it shows the bar and loads str_Url, so each
         * new instance starts a load.
         */
        init {
            progressBar.visibility = View.VISIBLE
            binding.webView.loadUrl(str_Url)
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            try{
                // A URL containing any of these three host strings opens through an ACTION_VIEW
                // intent, and returning true keeps the WebView from loading it; other URLs return
                // false and load in place. A null request throws at !!, the exception is caught,
                // and false is returned.
                if (request!!.url.toString().contains("play.google.com") || request.url.toString().contains("youtube.com") || request.url.toString().contains("glo.or.th") ) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                    startActivity(intent)
                    return true;
                } else {
                    return false;
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false;
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Hides the bar that init showed; this runs for each finished page.
            progressBar.visibility = View.GONE
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)

            val builder = AlertDialog.Builder(requireContext())
            val alertDialog = builder.create()

            var message = "Certificate error."

            // Only the primary error picks the text; any other code keeps the generic message.
            when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
            }

            message += " Do you want to continue anyway?"

            alertDialog.setTitle("SSL Certificate Error")
            alertDialog.setMessage(message)
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK"
            ) { _, _ ->
                Log.d("CHECK", "Button ok pressed")
                handler.proceed()
            }
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel"
            ){ _, _ ->
                Log.d("CHECK", "Button cancel pressed")
                handler.cancel()
            }
            alertDialog.show()

        }

    }



    /**
     * Runs on the view lifecycle's coroutine scope in the order onPreExecute, doInBackground,
     * onPostExecute. The view is drawn on the main thread, and only the file writing moves to the
     * IO dispatcher.
     */
    @SuppressLint("StaticFieldLeak")
    inner class ShareImageTask(private val context: Context) : ViewModel() {

        /**
         * Set by doInBackground and read by onPostExecute to build the share URI.
         */
        var file: File? = null
        var NameOfFolder = "/storage/emulated/0/Pictures"
        var NameOfFile = "lotto_share"
        var share:Intent?=null
        private var pDialog: ProgressDialog? = null

        /**
         * The finally block dismisses the dialog even when writing or sharing throws, or when the
         * launch is cancelled with the view.
         */
        fun execute()  =  viewLifecycleOwner.lifecycleScope.launch  {
            onPreExecute()
            try {
                val result = doInBackground(arrayOf())
                onPostExecute(result)
            } finally {
                pDialog?.dismiss()
            }
        }

        private fun onPreExecute() {
            // file is null on a new instance, so nothing is deleted on a first run.
            file?.delete()
            pDialog = ProgressDialog(context)
            pDialog!!.setMessage("Share loading Image ...")
            pDialog!!.isIndeterminate = false
            // Not cancelable, so the user waits until the write ends.
            pDialog!!.setCancelable(false)
            pDialog!!.show()
        }

        private suspend  fun  doInBackground(params: Array<String>): String {

            val mRlView = binding.mRlView
            // Captured before switching dispatchers, so the view is drawn on the main thread.
            val getBitmap = loadBitmapFromView(mRlView)
            return withContext(Dispatchers.IO){
            val path = File(NameOfFolder)
            if (!path.exists()) {
                path.mkdirs()
            }
            file = File("/storage/emulated/0/Pictures", "$NameOfFile.jpg")
            try {
                val ostream = FileOutputStream(file)
                getBitmap.compress(Bitmap.CompressFormat.PNG, 85, ostream)
                ostream.flush()
                ostream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // Returning "failed" is a non-empty result, which onPostExecute takes as failure
                // and stops without sharing.
                return@withContext  "failed"
            }
            // Asks the media scanner to index the new file so gallery apps can see it.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            context.sendBroadcast(intent)
            // An empty string signals success.
            return@withContext  ""
            }
        }


        private fun onPostExecute(result: String) {
            pDialog!!.dismiss()
            // Any non-empty result means failure, so no share intent is built.
            if (result.isNotEmpty()) return
            // The authority string must match a provider the app declares, or getUriForFile
            // throws.
            val photoURI = FileProvider.getUriForFile(requireContext(), "com.sollemex.lottothai.provider", file!!)

            share = Intent(Intent.ACTION_SEND)
            share!!.type = "image/*"
            share!!.putExtra(Intent.EXTRA_STREAM, photoURI)
            startActivity(Intent.createChooser(share, "Share Image"))
        }

    }

    override fun onDestroy() {
        text_title = ""
        memoryCache.clear()
        super.onDestroy()
    }

    fun loadBitmapFromView(v: View): Bitmap {
        // Sized from the view's current width and height; a view with zero width or height makes
        // createBitmap throw.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val cs = Canvas(b)
        // Applies the view's current bounds again before drawing it into the canvas.
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(cs)
        return b
    }


    override fun onResume() {
        super.onResume()
        val show:Int=0
        // Called on every resume; when Consts.bannerShow is null the call is skipped.
        Consts.bannerShow?.getShowBannerSmall(show) //*Show Banner Small Ad
    }

}
