/*
 * Shows a background image scaled to the screen with three random digits placed at random spots on
 * it. It also lets the user enter a three-digit number, which opens a SubGetLottery dialog when
 * online, and shares a snapshot of a view as an image. In onViewCreated, setScreen stores the
 * display size and waits for absoluteLayout to be measured before calling random_number, while
 * setGetLotGame decodes and scales the background. ShareImageTask runs in steps: it draws lnTree
 * on the main thread, writes the picture on the IO dispatcher, asks the media scanner to index it,
 * then opens a share chooser through FileProvider. onDestroy recycles both bitmaps.
 */
package com.sollemex.lottothai.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsoluteLayout
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.ActivityGetlotteryBinding
import com.sollemex.lottothai.dialog.SubGetLottery

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetLotteryFragment : Fragment() {

    /**
     * Inflated from the fragment's layoutInflater on first access and kept for the fragment
     * instance; onCreateView returns its root.
     */
    private val binding by lazy { ActivityGetlotteryBinding.inflate(layoutInflater) }
    private lateinit var chkInternet: ChkInternet

    /**
     * Measured size of absoluteLayout, set in the pre-draw callback of setScreen and passed on to
     * random_number.
     */
    private var headerLayoutHeight = 0
    private var headerLayoutWidth = 0

    /**
     * Display size in pixels, set by setScreen; it sets the background's scaled size, the paint
     * alpha and the digit margins.
     */
    private var SCREEN_H = 0
    private var SCREEN_W = 0

    /**
     * mBgBitmap holds the decoded resource and mFgBitmap its copy scaled to the screen; both are
     * recycled in onDestroy.
     */
    private var mBgBitmap: Bitmap? = null
    private var mFgBitmap: Bitmap? = null
    /**
     * Held only between opening and decoding in setGetLotGame, then closed and reset to null so a
     * later call reopens it.
     */
    private var mInput_stream: InputStream? = null

    private var text_no3 = ""
    private var text_title_share1 = ""
    private var text_title_share2 = ""
    private val TAG = javaClass.simpleName

    /**
     * Character pool for getRandomString; each digit is one character drawn from it.
     */
    val RANDOM_CODE = "0123456789"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chkInternet = ChkInternet(requireContext())
        binding.mGetLotteryView.setGetLotteryView(requireContext())

        text_no3 = getResources().getString(R.string.text_no3)
        text_title_share1 = getResources().getString(R.string.title_lot_subget_sh1)
        text_title_share2 = getResources().getString(R.string.title_lot_subget_sh2)

        // setScreen has to run before setGetLotGame, because the scaled bitmap uses SCREEN_W and
        // SCREEN_H, which stay 0 until then.
        setScreen()

        setGetLotGame()

        binding.button1.setOnClickListener(View.OnClickListener {
            if (chkInternet.isOnline) {
                // Only exactly three characters pass; "12" or "1234" shows the text_no3 toast
                // instead, and the field is cleared only after the dialog opens.
                if (binding.mEtGetLo.getText().toString().length == 3) {
                    SubGetLottery(
                        requireContext(),
                        requireActivity(),
                        binding.mEtGetLo.getText().toString()
                    ).show(childFragmentManager, "SubGetlottery")
                    binding.mEtGetLo.setText("")
                } else {
                    Toast.makeText(requireContext(), text_no3, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(requireContext(), Consts.text_nonet, Toast.LENGTH_SHORT)
                    .show()
            }
        })

        binding.mShare.setOnClickListener(View.OnClickListener {
            //share game
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // do task to share Image
                ShareImageTask(requireContext()).execute()
            } else {
                if (Consts.allowPermission(requireActivity())) {
                    // do task to share Image
                    ShareImageTask(requireContext()).execute()
                }
            }

        })

        binding.btnBack.setOnClickListener {
            // With inclusive set to false, the back stack is popped down to HomeFragment, which
            // stays on it.
            findNavController().popBackStack(R.id.HomeFragment, false)
            this.onDestroy()
        }
    }

    private fun setGetLotGame() {

        if (mInput_stream == null) {
            mInput_stream = resources.openRawResource(R.drawable.bg_getlot_out)
        }

        // decodeStream reads the whole stream, so it can be closed right after.
        mBgBitmap = BitmapFactory.decodeStream(mInput_stream)
        mInput_stream?.close()
        mInput_stream = null

        // Stretched to the exact display size whatever the image's aspect ratio; the !! throws if
        // decoding returned null.
        mFgBitmap = Bitmap.createScaledBitmap(mBgBitmap!!, SCREEN_W, SCREEN_H, true)

        binding.mImgView.setImageBitmap(mFgBitmap)

        // A width above 1000 px, such as 1080, gives alpha 95, while 720 gives 99.
        if (SCREEN_W > 1000) {
            binding.mGetLotteryView.setPaintAlpha(95)
            Log.e("1000+", "50")
        } else {
            binding.mGetLotteryView.setPaintAlpha(99)
            Log.e("1000-", "99")
        }
    }

    private fun setScreen() {
        var dm = DisplayMetrics()
        // The new DisplayMetrics is replaced at once by the resources' own metrics.
        dm = resources.displayMetrics
        SCREEN_W = dm.widthPixels
        SCREEN_H = dm.heightPixels
        Log.e("setScreen", "SCREEN_H : " + SCREEN_H)
        // end get screen size

        binding.absoluteLayout.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removing the listener first makes the callback run once per view creation,
                    // so the digits are placed once and not on every frame; returning true lets
                    // this draw go ahead.
                    binding.absoluteLayout.getViewTreeObserver().removeOnPreDrawListener(this)
                    headerLayoutHeight =
                        binding.absoluteLayout.measuredHeight;
                    headerLayoutWidth =
                        binding.absoluteLayout.measuredWidth;

                    //call method when got the height and width
                    random_number(headerLayoutWidth, headerLayoutHeight);
                    return true;
                }
            })
    }

    /**
     * Picks three random digits and places each at a random x and y inside the measured layout,
     * less a margin chosen by screen width so the text stays inside.
     */
    fun random_number(w_keep: Int, h_keep: Int) {

        //data
        val rdm1: String = getRandomString(1, RANDOM_CODE)
        val rdm2: String = getRandomString(1, RANDOM_CODE)
        val rdm3: String = getRandomString(1, RANDOM_CODE)

        //random
        val random = Random()

        val rdm_w: Int
        val rdm_h: Int

        // Only these exact widths get their own margins, and any other width takes the last
        // branch. For example, SCREEN_W 1080 with a 1080x1800 layout gives bounds 1010 and 1600,
        // so x falls in 0..1009 and y in 0..1599.
        if (SCREEN_W == 720 || SCREEN_W == 768 || SCREEN_W == 800) {
            rdm_w = w_keep - 50
            rdm_h = h_keep - 100

        } else if (SCREEN_W == 1080) {
            rdm_w = w_keep - 70
            rdm_h = h_keep - 200

        } else if (SCREEN_W == 1200) {
            rdm_w = w_keep - 100
            rdm_h = h_keep - 220

        } else if (SCREEN_W == 2560) {
            rdm_w = w_keep - 180
            rdm_h = h_keep - 300
        } else {
            rdm_w = w_keep - 40
            rdm_h = h_keep - 80
        }

        // Random.nextInt needs a positive bound, so the layout must be larger than the subtracted
        // margin or this throws IllegalArgumentException.
        val tree1_width = random.nextInt(rdm_w)
        val tree1_height = random.nextInt(rdm_h)

        val tree2_width = random.nextInt(rdm_w)
        val tree2_height = random.nextInt(rdm_h)

        val tree3_width = random.nextInt(rdm_w)
        val tree3_height = random.nextInt(rdm_h)

        // put RANDOM 3 to view
        binding.mTvGetLo.setText(rdm1)
        binding.mTvGetLo2.setText(rdm2)
        binding.mTvGetLo3.setText(rdm3)

        // The casts hold only while the three TextViews sit directly in an AbsoluteLayout;
        // otherwise they throw ClassCastException.
        val layoutParams1 = binding.mTvGetLo.getLayoutParams() as AbsoluteLayout.LayoutParams
        val layoutParams2 = binding.mTvGetLo2.getLayoutParams() as AbsoluteLayout.LayoutParams
        val layoutParams3 = binding.mTvGetLo3.getLayoutParams() as AbsoluteLayout.LayoutParams

        // Move each digit to its random x and y position.
        layoutParams1.x = tree1_width
        layoutParams1.y = tree1_height

        layoutParams2.x = tree2_width
        layoutParams2.y = tree2_height

        layoutParams3.x = tree3_width
        layoutParams3.y = tree3_height

        //put params to view
        binding.mTvGetLo.setLayoutParams(layoutParams1)
        binding.mTvGetLo2.setLayoutParams(layoutParams2)
        binding.mTvGetLo3.setLayoutParams(layoutParams3)
    }


    /**
     * Builds a string of the given length by picking characters uniformly, with repeats allowed; a
     * size of 0 returns an empty string, and an empty set throws because nextInt(0) is invalid.
     */
    private fun getRandomString(sizeOfRandomString: Int, strStringSet: String): String {
        val random = Random()
        val sb = StringBuilder()
        for (i in 0 until sizeOfRandomString) sb.append(strStringSet.get(random.nextInt(strStringSet.length)))
        return sb.toString()
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size; the view must already be
     * laid out with nonzero width and height or createBitmap throws.
     */
    fun loadBitmapFromView(v: View): Bitmap {
        val b: Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)
        return b
    }

    private fun getCurrentDateAndTime(): String {
        val c: Calendar = Calendar.getInstance()
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")

        return df.format(c.time)
    }


    /**
     * Runs an AsyncTask-like sequence in a coroutine: a non-cancelable progress dialog, then
     * saving the snapshot, then dismissing it and sharing. Each share click builds a new instance,
     * so file starts out null.
     */
    inner class ShareImageTask(context: Context) : ViewModel() {
        var NameOfFolder = "/storage/emulated/0/Pictures"
        var NameOfFile = "Image_"
        var file: File? = null

        private var share: Intent? = null
        private lateinit var pDialog: ProgressDialog

        /**
         * viewModelScope runs on the main dispatcher, so the pre and post steps touch the UI on
         * the main thread while doInBackground suspends.
         */
        fun execute() = viewModelScope.launch {
            onPreExecute()

            val result = doInBackground()
            onPostExecute(result)
        }

        private fun onPreExecute() {
            file?.delete()
            pDialog = ProgressDialog(context).apply {
                setMessage("Share loading Image ...")
                isIndeterminate = false
                setCancelable(false)
                show()
            }
        }

        private suspend fun doInBackground(vararg args: String): String = withContext(Dispatchers.IO) {
            //Convet Linearlayout to Bitmap
            val screen_img: Bitmap = withContext(Dispatchers.Main) { loadBitmapFromView(binding.lnTree) }

            val fileFolder = File(NameOfFolder)
            if (!fileFolder.exists()) fileFolder.mkdirs()

            //Save Bitmap to File
            file = File("/storage/emulated/0/Pictures", "$NameOfFile.jpg")

            // On IOException the partial file is deleted and the message is returned; a non-empty
            // result makes onPostExecute stop right after dismissing the dialog.
            try {
                FileOutputStream(file).use { out ->
                    screen_img.compress(Bitmap.CompressFormat.PNG, 85, out)

                    out.flush()
                }
            } catch (e: IOException) {
                Log.e(TAG, "Saving image failed", e)
                file?.delete()
                return@withContext e.toString()
            }

            // The broadcast asks the media scanner to index the saved file so it shows up in
            // gallery apps.
            val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanFileIntent.data = Uri.fromFile(file)
            requireContext().sendBroadcast(scanFileIntent)

            // An empty string tells onPostExecute that saving worked.
            return@withContext ""
        }

        private fun onPostExecute(result: String) {
            pDialog.dismiss()
            if (result.isNotEmpty()) return

            // Builds a content URI through this FileProvider authority; getUriForFile throws
            // IllegalArgumentException if the file lies outside the provider's declared paths.
            // file is set on the success path, so the !! holds here.
            val fileUri = FileProvider.getUriForFile(
                requireContext(),
                "com.sollemex.lottothai.provider",
                file!!
            )

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "image/*"
            sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            // The extra text puts the two share titles around a fixed line, each on its own line.
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT, "\n" +
                        text_title_share1 +
                        "\nhttps://play.google.com/store/apps/details?id=com.sollemex.lottothai\n" +
                        " # " + text_title_share2
            )
            startActivity(Intent.createChooser(sharingIntent, "Share Image"))
        }
    }

    override fun onDestroy() {
        // Recycling frees the pixel memory, and nulling the fields keeps the recycled bitmaps from
        // being used again.
        if (mBgBitmap != null) {
            mBgBitmap!!.recycle()
            mFgBitmap!!.recycle()
            mBgBitmap = null
            mFgBitmap = null
        }
        binding.mGetLotteryView.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On each resume, asks Consts.bannerShow, when it is set, to show the small banner with
        // argument 0.
        Consts.bannerShow?.getShowBannerSmall(0)
    }
}
