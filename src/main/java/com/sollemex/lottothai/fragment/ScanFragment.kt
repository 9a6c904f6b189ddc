/*
 * Lets the user either scan a QR code or type three digits, then shows up to three shuffled digits
 * from the scan in rotated text with random fonts. onViewCreated first sets the default layout and
 * button handlers in setObj, then reads any result (resultCode, CONTENT) from the fragment's own
 * arguments in onActivityResults. The scan buttons go through a camera permission check before
 * navigating to the QR check destination. One shared bundle carries values to both destinations.
 * listNumberScan and num1 to num3 hold the digits between steps. Back, by button or system,
 * returns to HomeFragment.
 */
package com.sollemex.lottothai.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.customview.FontThaiNoiTextView
import com.sollemex.lottothai.databinding.ActivityScanBinding
import java.util.Random

class ScanFragment : Fragment() {

    /**
     * Inflated once per fragment instance, so each onCreateView returns the same root view.
     */
    private val binding by lazy { ActivityScanBinding.inflate(layoutInflater) }
    /**
     * Only read here; it is sent to the QR check destination under the same key.
     */
    private var REQUEST_QR_SCAN = 0
    private var callback: OnBackPressedCallback? = null
    private var listNumberScan: ArrayList<String> = ArrayList()
    private val TAG = javaClass.simpleName
    private var scanResult: String = ""
    /**
     * Both navigation paths write into this one Bundle, so keys put by one, such as
     * "strNumberScan", are still present when the other navigates.
     */
    private val bundle = Bundle()
    private val mFragment: Fragment = Fragment()
    /**
     * Each of these stays "0" until setNumberScan has collected enough digits to fill its
     * position.
     */
    private var num1: String = "0"
    private var num2: String = "0"
    private var num3: String = "0"
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObj()
        // Runs after setObj, so a scan result in the arguments overrides the default visibility
        // set there.
        onActivityResults()
        Const.log(TAG, "onViewCreated ")
    }


    private fun intentScan() {
        Const.log(TAG, "intentScan ")

        bundle.putInt("REQUEST_QR_SCAN", REQUEST_QR_SCAN)
        bundle.putString("title", resources.getString(R.string.text_qrcode_title_n))
        mFragment.setArguments(bundle)

        findNavController().navigate(R.id.action_ScanFragment_to_QrCodeCheckFragment, bundle)
    }

    private fun setObj() {
        binding.mTvTextScan1.setTextColor(randomColor())
        binding.mTvTextScan2.setTextColor(randomColor())
        binding.mTvTextScan3.setTextColor(randomColor())
        binding.mTvScanMain.text = "   " + getString(R.string.scan_text_main)
        binding.mLlScanPlay.visibility = (View.VISIBLE)
        binding.imageView1.visibility = (View.VISIBLE)
        binding.mLlScanResult.visibility = (View.GONE)
        setRandomFont()
        binding.btnScanPlay.setOnClickListener {
            allowPermission()
        }
        binding.btnAgain.setOnClickListener {
            allowPermission()
        }

        binding.btnTest.setOnClickListener {
            // Only the length is checked; the characters are passed on as typed.
            if (binding.mEtScan.text.toString().length == 3) {

                bundle.putString("strNumberScan", binding.mEtScan.text.toString())
                mFragment.setArguments(bundle)

                findNavController().navigate(R.id.action_ScanFragment_to_SubScanFragment, bundle)
                binding.mEtScan.setText("")
            } else {
                Toast.makeText(requireContext(), "" + getString(R.string.scan_et_number_), Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnBack.setOnClickListener {
            // Inclusive false keeps HomeFragment on the stack and removes everything above it.
            findNavController().popBackStack(R.id.HomeFragment, false)
            onDestroy()
        }

        // Enabled from the start, so system back always goes to HomeFragment rather than the
        // previous destination.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.HomeFragment, false)
                onDestroy()
            }
        }
        // The callback goes with this view; onDestroy also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback!!)
    }


    private fun allowPermission() {
        Const.log(TAG, "allowPermission ")

        val showNumberPermission =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)

        val permission = ArrayList<String>()

        // Camera is the only permission checked; when it is granted the list stays empty and the
        // scan opens at once.
        if (showNumberPermission != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.CAMERA)
        }

        if (permission.isNotEmpty()) {
            Const.log(TAG, "allowPermission if ")
            // 2909 must match the request code tested in onRequestPermissionsResult.
            requestPermissions(permission.toTypedArray(), 2909)

        } else {
            Const.log(TAG, "allowPermission else ")
            intentScan()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        if (requestCode == 2909) {
            var isIt = false
            // isIt is overwritten on each pass, so it ends with the last entry's result. With only
            // CAMERA requested, that is the camera grant. Empty arrays leave it false and show the
            // toast.
            for (i in permissions.indices) {
                isIt = grantResults[i] == PackageManager.PERMISSION_GRANTED
            }

            if (isIt) {
                Const.log(TAG, "onRequestPermissionsResult ")

                intentScan()
            } else Toast.makeText(requireContext(), "กรุณา ยืนยัน การใช้งานกล้อง", Toast.LENGTH_SHORT).show()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun onActivityResults() {
        Const.log(TAG, "onActivityResult : if ")
        // requireArguments throws when the fragment has no arguments, and the catch then shows the
        // scan layout.
        try {
            val content = requireArguments().getString("CONTENT", "")
            val format = requireArguments().getString("FORMAT", "")
            val type = requireArguments().getString("TYPE", "")
            // -1 is Activity.RESULT_OK and shows the result panel; 0 is RESULT_CANCELED and shows
            // the scan panel. Any other code keeps the layout set by setObj.
            when (requireArguments().getInt("resultCode", 0)) {
                -1 -> {
                    scanResult = content
                    // Kotlin's split("") puts an empty string at each end, so "123" gives ["",
                    // "1", "2", "3", ""]. Every character of the scanned content is tried as a
                    // number.
                    setNumberScan(scanResult.split("").toTypedArray())
                    binding.mLlScanPlay.visibility = (View.GONE)
                    binding.imageView1.visibility = (View.GONE)
                    binding.mLlScanResult.visibility = (View.VISIBLE)

                }
                0 -> {
                    binding.mLlScanPlay.visibility = (View.VISIBLE)
                    binding.imageView1.visibility = (View.VISIBLE)
                    binding.mLlScanResult.visibility = (View.GONE)
                }
            }
        } catch (e: Exception) {
            Const.log(TAG, "onActivityResult : else ")
            binding.mLlScanPlay.visibility = (View.VISIBLE)
            binding.imageView1.visibility = (View.VISIBLE)
            binding.mLlScanResult.visibility = (View.GONE)

        }
    }


    /**
     * Each element that parses as an Int is appended to listNumberScan. Empty or non-digit
     * elements throw NumberFormatException, which is caught and skipped. The list is a field and
     * is not cleared here, so digits add up across calls. Example: content "5a7" gives ["", "5",
     * "a", "7", ""]. After "5", num1 is "5". After "7", the list is shuffled, num1 and num2 get 5
     * and 7 in either order, and num3 stays "0".
     */
    private fun setNumberScan(ary: Array<String>) {
        for (i in ary.indices) {
            try {
                val number = ary[i].toInt()
                listNumberScan.add("" + number)

                if (listNumberScan.size != 0) {
                    // Reshuffled after every added digit, so the first three positions are a
                    // random pick from all digits collected so far.
                    listNumberScan.shuffle()
                    num1 = listNumberScan[0]
                    if (listNumberScan.size > 1)
                        num2 = listNumberScan[1]
                    if (listNumberScan.size > 2)
                        num3 = listNumberScan[2]


                }
                // Fonts and rotations are redrawn for every accepted digit, so the last one
                // decides the final look. Each rotation is a whole degree from 0 to 359.
                setRandomFont()
                binding.mTvTextScan1.text = num1
                binding.mTvTextScan2.text = num2
                binding.mTvTextScan3.text = num3
                val rand = Random()
                binding.mTvTextScan1.rotation = (rand.nextInt(360).toFloat())
                binding.mTvTextScan2.rotation = (rand.nextInt(360).toFloat())
                binding.mTvTextScan3.rotation = (rand.nextInt(360).toFloat())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

    }

    private fun setRandomFont() {
        val rand = Random()
        // A separate random index below the size of strings on a newly built FontThaiNoiTextView
        // is drawn for each of the three views.
        binding.mTvTextScan1.setTypeface(Typeface.NORMAL, rand.nextInt(FontThaiNoiTextView(requireContext()).strings.size))
        binding.mTvTextScan2.setTypeface(Typeface.NORMAL, rand.nextInt(FontThaiNoiTextView(requireContext()).strings.size))
        binding.mTvTextScan3.setTypeface(Typeface.NORMAL, rand.nextInt(FontThaiNoiTextView(requireContext()).strings.size))
    }

    override fun onDestroy() {
        // callback is null only if setObj has not run. Removing it here also covers the direct
        // onDestroy calls from the back handlers.
        callback?.remove()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Nothing is shown when bannerShow is null.
        Consts.bannerShow?.getShowBannerSmall(0)
    }


    private fun randomColor(): Int {
        // Returns the same colour every time, so the three digit views always match.
        return Color.BLACK
    }
}
