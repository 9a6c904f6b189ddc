/*
 * Shows a temple result read from the navigation arguments. The name is always shown; when online,
 * the screen also shows the description, an image loaded by Glide and a slide-in panel with the
 * number, and it adds the button listeners. The reveal button opens a sub-panel at once when
 * SvConst.isUnlock is set, and otherwise only after the banner popup calls back. The share button
 * runs the inner ShareImageTask, which draws mLlView into an image file and starts a send intent.
 * All sounds go through playSound, which keeps one MediaPlayer in mpEffect; both back routes go to
 * the menu and call onDestroy, which stops the sound and removes the back callback.
 */
package com.sollemex.lottothai.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.sollemex.Const
import com.sollemex.data.SvConst
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.EsiimsiResultBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EsiimsiResult : Fragment() {
    private val binding by lazy {
        EsiimsiResultBinding.inflate(layoutInflater)
    }
    private var callback: OnBackPressedCallback? = null
    private lateinit var chkInternet: ChkInternet
    private var text_number: String = ""
    private var text_NameTemple: String = ""
    private var img_number: String = ""
    private var description: String = ""
    private val TAG = javaClass.simpleName
    private var mpEffect: MediaPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        chkInternet = ChkInternet(requireContext())

        // Missing keys become empty strings, but requireArguments throws if the fragment was
        // opened with no arguments at all.
        requireArguments().let {
            text_number = it.getString("number", "")
            text_NameTemple = it.getString("temple_name", "")
            img_number = it.getString("img_number", "")
            description = it.getString("description", "")
        }

        binding.mTvNameTemple.text = text_NameTemple
        // When offline, only the temple name is filled in, and setAnimation_End never runs, so the
        // reveal, close and share buttons get no listeners.
        if (chkInternet.isOnline) {
            binding.mTvdescription.text = description
            Const.log(TAG, "img_number : " + img_number)
            Glide.with(requireContext()).load(img_number).into(binding.mIvDes)
            setAnimation_st()
            setAnimation_End()
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage(Consts.text_nonet)
                .setNeutralButton("OK") { _, _ -> }.setCancelable(false)
                .show()
        }

        // The callback is enabled from the start, so it takes every back press while it is
        // registered.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_EsiimsiResult_to_EsiimsiMenuHome)
                // onDestroy is called directly so the sound stops and this callback is removed at
                // once, before the fragment is destroyed.
                this@EsiimsiResult.onDestroy()
            }
        }

        binding.btnBack.setOnClickListener {
            findNavController().navigate(R.id.action_EsiimsiResult_to_EsiimsiMenuHome)
            this@EsiimsiResult.onDestroy()
        }

        // The callback goes with this view; onDestroy also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback!!
        )
    }

    private fun setAnimation_End() {
        binding.btnZiamzee.setOnClickListener {
            if (SvConst.isUnlock) {
                playSound(requireContext().applicationContext, R.raw.ziamzee_sub_showe)
                binding.mRlZiamZee.visibility = View.VISIBLE
            } else {
                // nothing happens if bannerShow is null; otherwise the same open action is handed
                // to showPopupBannerNow(28) as its callback.
                Consts.bannerShow?.showPopupBannerNow(28) {
                    playSound(requireContext().applicationContext, R.raw.ziamzee_sub_showe)
                    binding.mRlZiamZee.visibility = View.VISIBLE
                }
            }
        }


        binding.btnSubClose.setOnClickListener {
            binding.mRlZiamZee.visibility = View.GONE
        }
        binding.btnSubShare.setOnClickListener {
            binding.mRlBanner.visibility = View.VISIBLE
            // On Android 12 (API 31) and above the share runs without any check; below that it
            // runs only if Consts.allowPermission returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ShareImageTask().execute()
            } else if (Consts.allowPermission(requireActivity())) {
                ShareImageTask().execute()
            }
        }
    }

    private fun setAnimation_st() {
        playSound(requireContext().applicationContext, R.raw.ziamzee_sub)
        binding.mRlShack.visibility = View.VISIBLE
        binding.textNumber.text = text_number

        val animation = AnimationUtils.loadAnimation(requireContext().applicationContext, R.anim.slide_in_bottom)
        // The duration from the animation resource is replaced with 1000 ms before the animation
        // starts.
        animation.duration = 1000
        binding.mRlShack.startAnimation(animation)

        binding.mTvTittleZiamzee.text = getString(R.string.title_sub_ziamzee) + " " + text_number
    }

    // Renders the result view to an image file and opens the share sheet for it.
    inner class ShareImageTask : ViewModel() {
        var file: File? = null
        var share: Intent? = null
        private var pDialog: ProgressDialog = ProgressDialog(requireContext())
        var nameOfFolder = "/storage/emulated/0/Pictures"
        val nameOfFile = "lotto_share"

        /**
         * The three steps run in order in one coroutine on viewModelScope, which runs on the main
         * thread. doInBackground suspends while it works on IO, so onPostExecute only runs after
         * the file has been written.
         */
        fun execute() = viewModelScope.launch {
            onPreExecute()
            doInBackground()
            onPostExecute()
        }

        private fun onPreExecute() {
            try {
                file?.delete()
                binding.mRlBanner.visibility = View.VISIBLE
                pDialog = ProgressDialog(context)
                pDialog.setMessage("Share loading Image ...")
                pDialog.isIndeterminate = false
                pDialog.setCancelable(false)
                pDialog.show()
            } catch (e: Exception) {
                Const.log(TAG, "onPreExecute catch " + e)
            }
        }

        private suspend fun doInBackground() = withContext(Dispatchers.IO) {
            val ll = binding.mLlView
            // A view must be drawn on the main thread, so the bitmap is made there and only the
            // file work stays on IO.
            val bmp = withContext(Dispatchers.Main) { loadBitmapFromView(ll) }

            val dir = File(nameOfFolder)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // Each share overwrites the same lotto_share.jpg in the Pictures folder.
            file = File("/storage/emulated/0/Pictures", "$nameOfFile.jpg")

            try {
                val fOut = FileOutputStream(file)

                // PNG is lossless, so the quality value 85 does not change the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 85, fOut)
                fOut.flush()
                fOut.close()

            } catch (e: FileNotFoundException) {
                // Only FileNotFoundException is caught; the media scan and the share below still
                // run with the same file path.
                e.printStackTrace()
            }

            // This broadcast asks the media scanner to index the new image so that gallery apps
            // can list it.
            val mediaScanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            mediaScanIntent.data = Uri.fromFile(file)
            requireContext().applicationContext.sendBroadcast(mediaScanIntent)
            ""
        }

        private fun onPostExecute() {
            pDialog.dismiss()
            share = Intent(Intent.ACTION_SEND)
            // The authority string must match a FileProvider declared for the app, and file!!
            // relies on doInBackground having set file.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.sollemex.lottothai.provider",
                file!!
            )
            share!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            share!!.action = Intent.ACTION_SEND
            share!!.putExtra(Intent.EXTRA_STREAM, uri)
            share!!.type = "image/*"
            share!!.putExtra(Intent.EXTRA_TEXT, "#" + getString(R.string.app_name))

            startActivity(share!!)

            // Hides the banner area again, which the share click and onPreExecute had made
            // visible.
            binding.mRlBanner.visibility = View.INVISIBLE
        }
    }

    fun playSound(context: Context, resId: Int) {
        // Any effect that is still playing is stopped first, so at most one sound plays at a time.
        // MediaPlayer.create returns null on failure, and let then skips the start.
        stopplaySound()
        mpEffect = MediaPlayer.create(context, resId)
        mpEffect?.let {
            it.start()
            it.setOnCompletionListener {
                // The player releases itself when playback ends, but mpEffect still refers to it
                // afterwards.
                it.release()
            }
        }
    }

    /**
     * A player that is not playing is left as it is, and an IllegalStateException from a player
     * that was already released is ignored.
     */
    fun stopplaySound() {
        try {
            if (mpEffect != null) {
                if (mpEffect!!.isPlaying) {
                    mpEffect!!.stop()
                    mpEffect!!.release()
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun onDestroy() {
        stopplaySound()
        // callback is null if the view was never created, and the safe call skips it.
        callback?.remove()
        super.onDestroy()
    }

    fun loadBitmapFromView(v: View): Bitmap {
        // The bitmap takes the view's current size, so the view must already be laid out; a width
        // or height of zero makes createBitmap throw.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)
        return b
    }

    override fun onResume() {
        super.onResume()
        // The small banner is requested each time this screen comes back to the foreground.
        Consts.bannerShow?.getShowBannerSmall(0)
    }

}
