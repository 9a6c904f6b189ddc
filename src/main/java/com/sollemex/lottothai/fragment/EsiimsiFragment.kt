/*
 * Runs a shake-to-draw screen. When online with a temple_name argument, a dialog shows
 * temple_description, and its OK button enables accelerometer counting and fetches numbered
 * entries for temple_position into arrayListId. Accelerometer shakes (once mShack is false) and
 * touches on the GIF view both raise strShake, play a sound, unpause the animation and go through
 * setShakeNum. Once the count passes 15, setShakeNum picks a random fetched entry and navigates to
 * the result screen. The sensor callback, touch listener and setShakeNum share mShack, bool,
 * bool1, strShake and lastUpdate, and lifecycle methods unregister or re-register the sensor and
 * stop sound.
 */
package com.sollemex.lottothai.fragment

import android.app.AlertDialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.customview.GifMovieView
import com.sollemex.lottothai.databinding.ActivityEsiimsiBinding
import com.sollemex.lottothai.models.EsiimsiIdModels
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EsiimsiFragment : Fragment(), SensorEventListener {
    /**
     * Created lazily once per fragment instance, so every onCreateView call returns the same root
     * view.
     */
    private val binding: ActivityEsiimsiBinding by lazy {
        ActivityEsiimsiBinding.inflate(layoutInflater)
    }
    private lateinit var gmv: GifMovieView //gif image
    /**
     * While true, onSensorChanged ignores every event; setShack sets it, the dialog's OK clears
     * it, and a draw or onDestroy sets it again.
     */
    private var mShack = false
    /**
     * Set by a touch so that strong sensor readings skip setShakeNum; the next quiet reading
     * clears it.
     */
    private var bool = false
    /**
     * True once a quiet period has begun after movement; while set, quiet readings pause the
     * animation and can reset the count.
     */
    private var bool1 = false
    private var strShake = 0

    private lateinit var sensorManager: SensorManager
    /**
     * Time in ms of the last counted movement or of the start of the quiet period, compared
     * against the 500 and 1500 ms waits.
     */
    private var lastUpdate = 0L

    private lateinit var chkInternet: ChkInternet
    private val mFragment: Fragment = Fragment()
    private var mpEffect: MediaPlayer? = null

    private lateinit var appPreferents: AppPreferentsLotto

    private var text_shack_ziamzee = ""
    private var text_strShake_1 = ""
    private var text_strShake_2 = ""
    private var text_strShake_3 = ""

    private var callback: OnBackPressedCallback? = null

    /**
     * Gets one wrapper per fetched row, each holding the same arrayListId list.
     */
    val arrayList = ArrayList<EsiimsiIdModels>()
    /**
     * Draw pool filled by CallData and read by setShakeNum; it stays empty if no fetch ran or the
     * response was null or not "True".
     */
    val arrayListId = ArrayList<EsiimsiIdModels.temId>()

    private val TAG = javaClass.simpleName
    private var temple_name = ""
    private var temple_position = ""
    private var temple_description = ""

    private var check = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appPreferents = AppPreferentsLotto(requireContext())

        chkInternet = ChkInternet(requireContext())

        val bundle = arguments
        // bundle!! throws if the fragment has no arguments; missing keys give empty strings, and
        // an empty temple_name skips the dialog and the fetch.
        temple_name = bundle!!.getString("temple_name", "")
        temple_position = bundle.getString("temple_position", "")
        temple_description = bundle.getString("temple_description", "")

        text_shack_ziamzee = getString(R.string.text_shack_ziamzee)
        text_strShake_1 = getString(R.string.text_strShake_1)
        text_strShake_2 = getString(R.string.text_strShake_2)
        text_strShake_3 = getString(R.string.text_strShake_3)

        gmv = view.findViewById<View>(R.id.gifMovieView) as GifMovieView
        gmv.setMovieResource(R.drawable.esiimsi_shack)
        gmv.setPaused(true)

        if (chkInternet.isOnline()) {
            if (temple_name != "") {
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage(temple_description)
                // show() does not block, so setShack below has already set mShack to true;
                // pressing OK clears it, which lets sensor readings count, and starts the fetch.
                builder.setNeutralButton("OK") { dialogInterface, i ->
                    mShack = false
                    CallData().execute(temple_position)
                }
                builder.setCancelable(false)
                builder.show()
            }
            setShack()
        } else {
            // Offline, setShack never runs, so neither sensor nor touch counting is set up.
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(Consts.text_nonet)
            builder.setNeutralButton("OK") { dialogInterface, i ->
            }
            builder.setCancelable(false)
            builder.show()
        }

        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_EsiimsiFragment_to_EsiimsiMenuHome)
                // Calling onDestroy here runs its cleanup at once: sensor unregistered, sound
                // stopped, mShack set and this callback removed.
                onDestroy()
            }
        }

        binding.btnBack.setOnClickListener {
            findNavController().navigate(R.id.action_EsiimsiFragment_to_EsiimsiMenuHome)
            onDestroy()
        }

        // The callback goes with this view; onDestroy also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback!!
        )

    }

    /**
     * Unregistering before registering keeps the fragment registered only once if this runs again.
     */
    fun setShack() {
        mShack = true
        strShake = 0
        sensorManager =
            (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).apply {
                unregisterListener(this@EsiimsiFragment)
                registerListener(
                    this@EsiimsiFragment,
                    getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        lastUpdate = System.currentTimeMillis()

        // The touch listener does not check mShack; returning false leaves the touch event
        // unconsumed.
        gmv.setOnTouchListener { v, event ->
            strShake++
            gmv.setPaused(false)
            bool = true
            bool1 = false
            playSound(requireContext(), R.raw.shake)
            setShakeNum()
            false
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!mShack) {
            binding.textView1.setText(text_strShake_1)

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                val values: FloatArray = event.values
                // Movement
                val x = values[0]
                val y = values[1]
                val z = values[2]
                System.out.println(strShake)
                val movementToAlert = 2.0F
                // squared acceleration relative to gravity squared
                val accelationSquareRoot = (x * x + y * y + z * z) / 96.17039f
                val actualTime = System.currentTimeMillis()
                if (accelationSquareRoot >= movementToAlert) {
                    // Only readings with y above 9.82 add to the count, but any strong reading
                    // reaches setShakeNum unless bool is set.
                    if (y > 9.82) {
                        strShake++
                        playSound(requireContext(), (R.raw.shake))
                        gmv.setPaused(false)
                        bool1 = false
                    }
                    // a touch already counted this shake
                    if (bool) return
                    Const.log(TAG, "bool = false")
                    // Refreshing lastUpdate restarts the 500 ms wait before a quiet period can
                    // begin.
                    lastUpdate = actualTime
                    setShakeNum()
                } else {
                    bool = false

                    System.out.println("Jay Not Stuffing")
                    // Example: movement at t=0 sets lastUpdate; a quiet reading at t≥500 sets
                    // bool1 and lastUpdate; later quiet readings pause the GIF, and once 1500 ms
                    // have passed since that point the count resets to 0.
                    if (bool1) {
                        gmv.setPaused(true)
                        if (actualTime - lastUpdate < 1500) return;

                        //Reset strShake count and its text
                        binding.textView1.setText(text_strShake_1)
                        strShake = 0
                    } else {
                        if (actualTime - lastUpdate < 500) return
                        lastUpdate = actualTime
                        bool1 = true
                    }
                }
            }
        }
    }

    /**
     * Each call creates a new player and overwrites mpEffect; MediaPlayer.create returns null on
     * failure, which the safe calls absorb, and the player releases itself on completion.
     */
    fun playSound(context: Context?, resId: Int) {
        mpEffect = MediaPlayer.create(context, resId)
        mpEffect?.start()
        mpEffect?.setOnCompletionListener { mediaPlayer -> mediaPlayer.release()}
    }

    /**
     * mpEffect may point to a player its completion listener already released; isPlaying on it
     * then throws IllegalStateException, which the catch absorbs.
     */
    fun stopplaySound() {
        try {
            if (mpEffect != null && mpEffect!!.isPlaying()) {
                mpEffect?.stop()
                mpEffect?.release()
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        Const.log(TAG, "onStop")
        // sensorManager is set only in setShack, so the check covers the offline path where it
        // never ran.
        if (::sensorManager.isInitialized) sensorManager.unregisterListener(this)
        stopplaySound()
    }

    override fun onResume() {
        Consts.bannerShow?.getShowBannerSmall(0)

        Const.log(TAG, "onResume")
        gmv.setPaused(true)
        stopplaySound()
        // Unregistering first keeps the fragment registered only once when it resumes.
        if (::sensorManager.isInitialized) {
            sensorManager.unregisterListener(this)
            sensorManager.registerListener(
                this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        super.onResume()
    }

    override fun onDestroy() {
        Const.log(TAG, "onDestroy")
        if (::sensorManager.isInitialized) sensorManager.unregisterListener(this)
        stopplaySound()
        // Makes onSensorChanged ignore any event still delivered after this point.
        mShack = true
        callback?.remove()
        super.onDestroy()
    }

    private fun setShakeNum() {

        if (strShake > 15) {
            val online = chkInternet.isOnline()
            if (online) {
                // With no fetched entries, the count is zeroed and no draw happens.
                if (arrayListId.isEmpty()) {
                    strShake = 0
                    return
                }
                // Index is in 0 until size; for example, 28 entries and Math.random() of 0.5 give
                // 14.
                val i = (Math.random() * arrayListId.size).toInt()

                // Stops counting before navigating, so later events cannot start a second draw.
                mShack = true
                strShake = 0
                sensorManager.unregisterListener(this)
                gmv.setPaused(true)
                stopplaySound()

                val bundle = Bundle()
                bundle.putString("temple_name", temple_name)
                bundle.putString("number", arrayListId[i].number.toString())
                bundle.putString("description", arrayListId[i].description)
                bundle.putString("img_number", arrayListId[i].img_number)
                mFragment.arguments = bundle
                findNavController().navigate(R.id.action_EsiimsiFragment_to_EsiimsiResult, bundle)

            } else {
                // The count stays above 15 here, so the next shake or touch tries the draw again.
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage(Consts.text_nonet)
                builder.setNeutralButton("OK") { dialogInterface, i ->
                }
                builder.setCancelable(false)
                builder.show()
            }
        }
        // Counts 0 to 2, 10, and above 15 leave the prompt text unchanged.
        if (3 <= strShake && strShake < 10) {
            binding.textView1.setText(text_strShake_2)
        } else if (11 <= strShake && strShake < 16) {
            binding.textView1.setText(text_strShake_3)
        }
    }

    // Call EsiimsiApi
    inner class CallData() : ViewModel() {

        /**
         * CallData is constructed directly rather than obtained from a ViewModelProvider; the
         * coroutine only enqueues the request.
         */
        fun execute(temple_position: String?): Job {
            return viewModelScope.launch {
                onPostExecute( temple_position )
            }
        }

        fun onPostExecute(
            temple_position: String?
        ) {
            // enqueue runs the request asynchronously; on Android, Retrofit delivers the callbacks
            // on the main thread, the same thread that setShakeNum reads arrayListId on.
            val request = ApiClient().getBaseLink(":9943").create(Api::class.java)
            request.getLottoEsiimsiNum(temple_position!!).enqueue(object : Callback<EsiimsiIdModels> {

                override fun onResponse(
                    call: Call<EsiimsiIdModels>,
                    response: Response<EsiimsiIdModels>
                ) {
                    // A null body, such as on an error status, ends handling with nothing added.
                    val list: EsiimsiIdModels = response.body() ?: return
                    if (list.status == "True") {
                        val datarow = list.datarow
                        val t = datarow.size
                        for (i in 0 until t) {
                            val item = datarow[i]
                            // Inserting at index i puts the new rows, in order, ahead of any
                            // entries already in the list.
                            arrayListId.add(
                                i,
                                EsiimsiIdModels.temId(
                                    item.temple_id,
                                    item.number,
                                    item.ciamcee_id,
                                    item.description,
                                    item.img_number,
                                    item.creationdate,
                                    item.modificationdate
                                )
                            )
                            // This add runs inside the loop, so n rows give n wrappers, all
                            // holding the same arrayListId.
                            arrayList.add(
                                EsiimsiIdModels(
                                    list.status,
                                    arrayListId
                                )
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<EsiimsiIdModels>, t: Throwable) {
                    // A failure only logs; arrayListId keeps its contents, so with none fetched,
                    // reaching the draw just resets the count.
                    Const.log(TAG, "API onFailure : $t")
                }

            })
        }
    }
}
