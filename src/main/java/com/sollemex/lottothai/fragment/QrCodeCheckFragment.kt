/*
 * Shows a camera preview that decodes one code and passes its text on to another screen.
 * onViewCreated reads the "title" argument, which sets both the scan frame's look and where every
 * navigation goes: the SubCheckFragment action when it equals text_qrcode_title, otherwise the
 * ScanFragment action. A decoded result posts a runnable that vibrates, beeps and then navigates
 * with a shared bundle. Camera permission is requested from the scanner's error callback, the
 * preview starts again in onRequestPermissionsResult and onResume, and its resources are released
 * in onPause.
 */
package com.sollemex.lottothai.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.databinding.ActivityQrcodeCheckBinding

class QrCodeCheckFragment : Fragment() {

    private val binding by lazy { ActivityQrcodeCheckBinding.inflate(layoutInflater) }

    /**
     * Request code checked in onRequestPermissionsResult so that only the camera request from the
     * error callback restarts the preview.
     */
    private val RC_PERMISSION = 10
    private val TAG = javaClass.simpleName

    private var REQUEST_QR_SCAN = 0 // request Id for qr scan actually never used
    private var strTitle = ""

    private var mCodeScanner: CodeScanner? = null
    /**
     * Set by the error callback and the permission result; onResume starts the preview when this
     * is true or the live permission check passes.
     */
    private var mPermissionGranted = false

    private val mFragment: Fragment = Fragment()
    /**
     * One Bundle reused for every navigation from this fragment, so keys put earlier, such as
     * CONTENT or text_title, are still present in later navigations.
     */
    private val bundles: Bundle = Bundle()
    /**
     * Kept in fields so onDestroy can remove a navigation that is still pending on the handler.
     */
    private var mRunable: Runnable? = null
    private var handler: Handler = Handler(Looper.getMainLooper())
    private lateinit var mpEffect: MediaPlayer
    private var callback: OnBackPressedCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundlesData: Bundle = requireArguments()

        bundlesData.getInt("REQUEST_QR_SCAN", REQUEST_QR_SCAN)
        // Falls back to "" when the caller passed no title, so the comparisons below see an empty
        // string.
        strTitle = bundlesData.getString("title", "")

        binding.btnBack.setOnClickListener {
            // A matching title goes to SubCheckFragment with text_title set to title_award; any
            // other title goes to ScanFragment with no arguments.
            if (strTitle == getString(R.string.text_qrcode_title)){
                bundles.apply {
                    putString("text_title", resources.getString(R.string.title_award))
                }
                mFragment.arguments = bundles
                findNavController().navigate(R.id.action_QrCodeCheckFragment_to_SubCheckFragment, bundles)
                onDestroy()
            } else {
                findNavController().navigate(R.id.action_QrCodeCheckFragment_to_ScanFragment)
                onDestroy()
            }
        }

        // Follows the same routing as the back button, and adds a fallback for the ScanFragment
        // case.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (strTitle == getString(R.string.text_qrcode_title)){
                    bundles.apply {
                        putString("text_title", resources.getString(R.string.title_award))
                    }
                    mFragment.arguments = bundles
                    findNavController().navigate(R.id.action_QrCodeCheckFragment_to_SubCheckFragment, bundles)
                    onDestroy()
                } else {
                    try {
                        findNavController().navigate(R.id.action_QrCodeCheckFragment_to_ScanFragment)
                        onDestroy()
                    }catch (e: Exception) {
                        findNavController().popBackStack(R.id.HomeFragment, false)
                        onDestroy()
                    }
                }
            }
        }
        // This registers with the view lifecycle as owner, so the callback goes away with the view;
        // onDestroy also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback!!)

        mCodeScanner = CodeScanner(requireActivity(), binding.scanner)
        // The scan-award title gets a small frame, with size 0.3 and corner size 20; every other
        // title gets size 0.7 and corner size 50.
        if (strTitle == getString(R.string.text_qrcode_title)) {
            binding.imgQrcode.setImageResource(R.drawable.img_scan_qrcode)
            binding.scanner.setFrameCornersSize(20)
            binding.scanner.setFrameSize(0.3F)
        }else {
            binding.imgQrcode.setImageResource(R.drawable.img_scan_main)
            binding.scanner.setFrameCornersSize(50)
            binding.scanner.setFrameSize(0.7F)
        }

        mCodeScanner?.setCamera(CodeScanner.CAMERA_BACK)
        mCodeScanner?.setFormats(CodeScanner.ALL_FORMATS)
        mCodeScanner?.setAutoFocusMode(AutoFocusMode.SAFE)
        // SINGLE mode stops decoding after the first result, so each preview start delivers at
        // most one decode callback.
        mCodeScanner?.setScanMode(ScanMode.SINGLE)
        mCodeScanner?.setAutoFocusEnabled(true)
        mCodeScanner?.setFlashEnabled(false)
        mCodeScanner?.startPreview()


        // The library may call this off the UI thread, so the beep and navigation are posted to a
        // main-looper handler instead of running here.
        mCodeScanner?.setDecodeCallback { result ->
            handler = Handler(Looper.getMainLooper())
            mRunable = Runnable {
                playSound(requireActivity(), R.raw.beep)
                bundles.apply {
                    putString("CONTENT", result.text)
                    // For example, a code reading "123" leaves CONTENT = "123" and resultCode =
                    // RESULT_OK (-1) in the bundle for the next screen.
                    putInt("resultCode", Activity.RESULT_OK)
                }
                mFragment.arguments = bundles
                Const.log(TAG, "qr decodeCallback result.text : ${result.text}")
                Const.log(TAG, "qr decodeCallback ")
                if (strTitle == getString(R.string.text_qrcode_title)){
                    bundles.apply {
                        putString("text_title", resources.getString(R.string.title_award))
                    }
                    findNavController().navigate(R.id.action_QrCodeCheckFragment_to_SubCheckFragment, bundles)
                } else {
                    findNavController().navigate(R.id.action_QrCodeCheckFragment_to_ScanFragment, bundles)
                }
            }
            // The 500 ms delay runs before the vibration, the sound and the navigation happen.
            handler.postDelayed(mRunable!!, 500L)
        }

        // A scanner error may mean the camera permission is missing; ask for it then
        mCodeScanner?.setErrorCallback {
            Const.log(TAG, "qr errorCallback ")
            if (requireActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mPermissionGranted = false
                Const.log(TAG, "qr errorCallback if ")
                // The answer comes back in onRequestPermissionsResult with RC_PERMISSION.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), RC_PERMISSION)
            } else {
                Const.log(TAG, "qr errorCallback else ")
                mPermissionGranted = true
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == RC_PERMISSION) {
            // An empty grantResults array, as when the request is interrupted, is treated the same
            // as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPermissionGranted = true
                mCodeScanner?.startPreview()
            } else {
                mPermissionGranted = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The live check covers permission that was granted outside this fragment, for example on
        // an earlier visit.
        if (mPermissionGranted || requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mCodeScanner?.startPreview()
        }
    }

    override fun onPause() {
        Const.log(TAG, "onPause ")
        // Frees the camera while the fragment is not in front; onResume starts the preview again.
        mCodeScanner?.releaseResources()
        super.onPause()

    }

    override fun onDestroy() {
        callback?.remove()
        // Stops a pending decode runnable from navigating after the fragment is destroyed.
        mRunable?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }

    /**
     * Vibrates for 500 ms, using VibrationEffect on API 26 and newer and the older long-based call
     * below that, then plays resId through a new MediaPlayer that releases itself when playback
     * ends.
     */
    fun playSound(context: Context?, resId: Int) {
        val vibrator: Vibrator =
            (requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(500L);
        }
        mpEffect = MediaPlayer.create(context, resId)
        mpEffect.setOnCompletionListener { it.release() }
        mpEffect.start()
    }

}
