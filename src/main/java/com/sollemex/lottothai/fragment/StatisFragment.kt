/*
 * Shows a statistics screen with a mode selector (all, by month, by day), a two-page pager
 * switched by two toggle labels, and a share button that saves a view as a JPEG and opens a share
 * chooser. After the view is created, setObject wires every listener, starts an asynchronous vote
 * request that fills result_day and result_month with localized names taken from the first row's
 * period date, and calls setStart, which rebuilds the pager adapter for the chosen mode. posPage
 * carries the pager position across these rebuilds, and Consts.strTypeStatis holds the current
 * mode. Until the request answers, the month and day titles are built from empty strings.
 */
package com.sollemex.lottothai.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.customview.PagerSlidingTabStrip
import com.sollemex.lottothai.databinding.ActivityStatisticsBinding
import com.sollemex.lottothai.models.VoteModels
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatisFragment : Fragment() {

  /**
   * Inflated once per fragment instance and first touched in onCreateView, so every later access
   * reuses the same view tree.
   */
  private val binding: ActivityStatisticsBinding by lazy {
    ActivityStatisticsBinding.inflate(layoutInflater)
  }

  private val TAG: String = javaClass.simpleName
  private lateinit var mContext: Context
  /**
   * Written by the tab strip's scroll callback and read by setStart, so a rebuilt adapter reopens
   * the page the user was on.
   */
  private var posPage = 0
  /**
   * Both stay empty until loadDataApi succeeds, and on any failure they keep their last value.
   */
  private var result_day: String = ""
  private var result_month: String = ""
  private lateinit var adapter: MyPagerAdapters
  private lateinit var app_name: String
  private lateinit var check_text: String

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return binding.conRoot
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must be assigned before setObject runs, because SelectAdapter's init reads mContext.
    mContext = requireContext()

    setObject()
  }

  private fun setObject() {
    app_name = resources.getString(R.string.app_name)
    check_text = resources.getString(R.string.title_statistics)

    // The request is asynchronous, so the setStart("") call below runs before any result fields
    // are set.
    loadDataApi()

    binding.tabs.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        posPage = position
      }

      override fun onPageSelected(position: Int) {}
    })

    setStart("")

    var bundle: Bundle = Bundle()
    bundle.getString("text_title")
    bundle.getBoolean("startAb")

    binding.listViewSelect.setAdapter(SelectAdapter())
    // Positions follow SelectAdapter's row order: 0 all, 1 by month, and 2 falls into the else
    // branch as by day.
    binding.listViewSelect.setOnItemClickListener { parent, view, position, id ->
      when (position) {
        0 -> {
          setStart("")
        }
        1 -> {
          setStart("ByMonth")
        }
        else -> {
          setStart("ByDay")
        }
      }
      binding.layoutListviewSelect .setVisibility(View.GONE)
    }

    binding.layoutTitle.setOnClickListener {
      if (binding.layoutListviewSelect.getVisibility() == View.VISIBLE) {
        binding.layoutListviewSelect.setVisibility(View.GONE)
      } else {
        binding.layoutListviewSelect.setVisibility(View.VISIBLE)
      }
    }

    // On API 31 and above sharing starts directly; below that it starts only when
    // Consts.allowPermission returns true.
    binding.buttonShare.setOnClickListener {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        ShareImageTask(requireContext()).execute()
      } else if (Consts.allowPermission(requireActivity())) {
        ShareImageTask(requireContext()).execute()
      }
    }
    //set on touch listview
    binding.layoutListviewSelect.setOnTouchListener { _, _ ->
      binding.layoutListviewSelect.setVisibility(View.GONE)
      true
    }
    //set button back
    binding.btnBack.setOnClickListener { findNavController().popBackStack() }

    binding.textLot.setText(getString(R.string.text_statis_goverment))
    binding.textLot.setBackgroundResource(R.drawable.bg_stiti_lot_active)
    // The two labels work as a two-state toggle: the active one is disabled and gets the active
    // background, matching what onPageSelected in setStart does after a swipe.
    binding.textLot.setOnClickListener {
      binding.textLot.setEnabled(false)
      binding.textOff.setEnabled(true)
      binding.textLot.setBackgroundResource(R.drawable.bg_stiti_lot_active)
      binding.textOff.setBackgroundResource(R.drawable.bg_stiti_off)

      binding.pager.setCurrentItem(0)
    }
    binding.textOff.setText(getString(R.string.text_statis_pro))
    binding.textOff.setOnClickListener {
      binding.textLot.setEnabled(true)
      binding.textOff.setEnabled(false)
      binding.textLot.setBackgroundResource(R.drawable.bg_stiti_lot)
      binding.textOff.setBackgroundResource(R.drawable.bg_stiti_off_active)

      binding.pager.setCurrentItem(1)
    }
  }

  private fun loadDataApi() {
    val api_service: Api = ApiClient().getBaseLink(":9943").create(Api::class.java)
    api_service.getLottoVote().enqueue(object : Callback<VoteModels> {
      override fun onResponse(call: Call<VoteModels>, res: Response<VoteModels>) {
        try {
          // A null body throws here, and an empty datarow list throws on the next line; the outer
          // catch swallows both and leaves the result fields as they were.
          var model = res.body()!!
          if (model.status.equals("True")) {
            var datarow: VoteModels.DatarowDate = model.datarow.get(0)
            try {
              // The string must match yyyy-MM-dd, otherwise the ParseException is caught below and
              // neither field changes.
              val date2 = SimpleDateFormat("yyyy-MM-dd").parse(datarow.period_date)!!
              var mDay = date2.getYear()
              // The English locale makes the abbreviations match the keys in checkStrDay and
              // checkStrMonth on any device locale; the uppercase call turns "Sat" into "SAT",
              // which maps to day_7, and "Mar" into "MAR", which maps to mou_3.
              var simpleTH: SimpleDateFormat = SimpleDateFormat("EEE", Locale("en", "EN"))
              var simpleTH2: SimpleDateFormat = SimpleDateFormat("MMM", Locale("en", "EN"))
              var displayValue: String = simpleTH.format(date2).uppercase()
              result_day = checkStrDay(displayValue)

              displayValue = simpleTH2.format(date2).uppercase()
              result_month = checkStrMonth(displayValue)

            } catch (ex: ParseException) {
              ex.printStackTrace()
            }
          }
        } catch (ignored: Exception) {
        }
      }

      override fun onFailure(call: Call<VoteModels>, t: Throwable) {
        Const.log("TAG", "API onFailure : $t")
      }
    })
  }

  /**
   * Maps an uppercase three-letter English month to its string resource; any other input returns
   * an empty string.
   */
  fun checkStrMonth(month: String): String {
    var strMonth = ""
    when (month) {
      "JAN" -> strMonth = getString(R.string.mou_1)
      "FEB" -> strMonth = getString(R.string.mou_2)
      "MAR" -> strMonth = getString(R.string.mou_3)
      "APR" -> strMonth = getString(R.string.mou_4)
      "MAY" -> strMonth = getString(R.string.mou_5)
      "JUN" -> strMonth = getString(R.string.mou_6)
      "JUL" -> strMonth = getString(R.string.mou_7)
      "AUG" -> strMonth = getString(R.string.mou_8)
      "SEP" -> strMonth = getString(R.string.mou_9)
      "OCT" -> strMonth = getString(R.string.mou_10)
      "NOV" -> strMonth = getString(R.string.mou_11)
      "DEC" -> strMonth = getString(R.string.mou_12)
    }
    return strMonth
  }

  /**
   * Resources are numbered from Sunday (day_1) to Saturday (day_7); unmatched input returns an
   * empty string.
   */
  fun checkStrDay(day: String): String {
    var strDay = ""
    when (day) {
      "MON" -> strDay = getString(R.string.day_2)
      "TUE" -> strDay = getString(R.string.day_3)
      "WED" -> strDay = getString(R.string.day_4)
      "THU" -> strDay = getString(R.string.day_5)
      "FRI" -> strDay = getString(R.string.day_6)
      "SAT" -> strDay = getString(R.string.day_7)
      "SUN" -> strDay = getString(R.string.day_1)
    }
    return strDay
  }

  /**
   * "ByDay" and "ByMonth" pick their titles, and every other value, including "", selects the
   * all-statistics title.
   */
  private fun setStart(strType: String) {
    if (strType == "ByDay") {
      binding.mTvTitle.setText(getString(R.string.text_statis_day) + result_day)
    } else if (strType == "ByMonth") {
      binding.mTvTitle.setText(getString(R.string.text_statis_mou) + result_month)
    } else {
      binding.mTvTitle.setText(getString(R.string.text_statis_all))

    }

    // Set before the new adapter is attached, so the pages it creates are built after the mode
    // changes.
    Consts.strTypeStatis = strType

    // A fresh adapter on every mode change makes the pager request new page fragments through
    // getItem.
    adapter = MyPagerAdapters(childFragmentManager)
    // A transparent indicator hides the tab strip's underline, leaving the toggle labels to show
    // the active page.
    binding.tabs.setIndicatorColor(requireContext().getColor(R.color.transparent))

    binding.pager.setAdapter(adapter)

    // Bind the tabs to the ViewPager
    val pageMargin =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
        .toInt()
    binding.pager.setPageMargin(pageMargin)
    // Binding happens after setAdapter so the strip reads the new page count, and posPage then
    // restores the earlier position.
    binding.tabs.setViewPager(binding.pager)
    binding.pager.setCurrentItem(posPage)
    binding.pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      // Keeps the toggle labels in step with swipes: page 0 highlights the government label, and
      // any other page highlights the other one.
      override fun onPageSelected(position: Int) {
        if (position == 0) {
          binding.textLot.setEnabled(false)
          binding.textOff.setEnabled(true)
          binding.textLot.setBackgroundResource(R.drawable.bg_stiti_lot_active)
          binding.textOff.setBackgroundResource(R.drawable.bg_stiti_off)
        } else {
          binding.textLot.setEnabled(true)
          binding.textOff.setEnabled(false)
          binding.textLot.setBackgroundResource(R.drawable.bg_stiti_lot)
          binding.textOff.setBackgroundResource(R.drawable.bg_stiti_off_active)
        }
      }
    })
  }

  /**
   * Supplies the three fixed dropdown rows; getItem returns the position itself.
   */
  inner class SelectAdapter : BaseAdapter() {
    private val mInflater: LayoutInflater
    private var viewHolder: ViewHolder? = null

    init {
      // Depends on mContext, so the adapter may only be built after onViewCreated.
      mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }

    override fun getCount(): Int {
      return 3
    }

    override fun getItem(position: Int) = position

    override fun getItemId(position: Int): Long {
      return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
      var convertView = convertView
      if (convertView == null) {
        viewHolder = ViewHolder()

        convertView = mInflater.inflate(R.layout.item_stati, null)
        viewHolder!!.mTv_st = convertView!!.findViewById<View>(R.id.mTv_st) as TextView

        binding.tabs.removeView(binding.pager);
        convertView.setTag(viewHolder)
      } else {
        viewHolder = convertView.getTag() as ViewHolder
      }
      // Row text is built when the row is bound, so the month and day suffixes show only after the
      // API has answered and the list has been redrawn.
      when (position) {
        1 -> viewHolder!!.mTv_st!!.setText(getString(R.string.text_statis_mou) + result_month)
        2 -> viewHolder!!.mTv_st!!.setText(getString(R.string.text_statis_day) + result_day)
        else -> viewHolder!!.mTv_st!!.setText(getString(R.string.text_statis_all))
      }

      return convertView
    }

    inner class ViewHolder {
      var mTv_st: TextView? = null
      var img_st: ImageView? = null
    }
  }

  /**
   * Two pages, one per TITLES entry, each built by StatisView().newInstance(position); a null
   * manager throws at the !! call.
   */
  inner class MyPagerAdapters(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!),
    PagerSlidingTabStrip.IconTabProvider {
    val TITLES =
      arrayOf(getString(R.string.text_statis_goverment), getString(R.string.text_statis_pro))

    override fun getCount() = TITLES.size

    override fun getPageTitle(position: Int): CharSequence {
      return TITLES[position]
    }

    override fun getItem(position: Int): Fragment {
      return StatisView().newInstance(position)
    }
  }

  /**
   * Runs in AsyncTask-style stages on viewModelScope: onPreExecute and onPostExecute run on the
   * main dispatcher, and doInBackground switches to IO and returns an empty string.
   */
  inner class ShareImageTask(private val context: Context) : ViewModel() {
    private var pDialog: ProgressDialog? = null
    var file: File? = null
    var nameOfFolder = "/storage/emulated/0/Pictures"
    var nameOfFile = "lotto_share"
    var share: Intent? = null

    fun execute(): Job = viewModelScope.launch {
      onPreExecute()
      onPostExecute(doInBackground(arrayOf()))
    }

    fun onPreExecute() {
      try {
        // file is set only by onPostExecute, so a new task instance has nothing to delete.
        if (file != null) {
          file!!.delete()
        }
        // The dialog cannot be cancelled; onPostExecute closes it either after a write error or
        // just before the chooser opens.
        pDialog = ProgressDialog(context)
        pDialog!!.setMessage("Share loading Image ...")
        pDialog!!.setIndeterminate(false)
        pDialog!!.setCancelable(false)
        pDialog!!.show()
      } catch (ignored: Exception) {
      }
    }

    suspend fun doInBackground(args: Array<String>): String = withContext(Dispatchers.IO) { "" }

    fun onPostExecute(args: String) {
      // createBitmap throws for a zero width or height, so mRLView must already be laid out when
      // sharing starts.
      val bitmap = loadBitmapFromView(binding.mRLView)

      var folder = File(nameOfFolder)
      if (!folder.exists()) {
        folder.mkdirs()
      }
      var outStream: FileOutputStream? = null
      try {
        // The name is fixed, so each share overwrites the previous lotto_share.jpg.
        file = File(
          "/storage/emulated/0/Pictures",
          nameOfFile + ".jpg"
        )
        outStream = FileOutputStream(file!!)
        // JPEG at quality 85; flush pushes the bytes out before the finally block closes the
        // stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outStream)
        outStream.flush()
      } catch (e: IOException) {
        e.printStackTrace()
        pDialog?.dismiss()
        return
      } finally {
        try {
          outStream?.close()
        } catch (ignored: IOException) {
        }
      }

      // The authority must match a FileProvider declared for the app, and its paths must cover
      // this file; otherwise getUriForFile throws IllegalArgumentException.
      var getUrl = FileProvider.getUriForFile(
        requireContext(),
        "com.sollemex.lottothai.provider",
        file!!
      )

      pDialog!!.dismiss()

      share = android.content.Intent(android.content.Intent.ACTION_SEND)
      share!!.type = "image/*"
      val bmpUri: Uri = getUrl

      share!!.putExtra(Intent.EXTRA_STREAM, bmpUri)
      // The text is the statistics title followed by the app name as a hashtag.
      share!!.putExtra(Intent.EXTRA_TEXT, "$check_text #$app_name")

      startActivity(Intent.createChooser(share, "Share Image"))
    }

  }

  /**
   * Renders v into a new ARGB_8888 bitmap at its current size, 4 bytes per pixel, so a 1080 by
   * 1500 view takes about 6.5 MB; layout reapplies the view's existing bounds before it draws.
   */
  fun loadBitmapFromView(v: View): Bitmap {
    val b = Bitmap.createBitmap(
      v.width, v.height,
      Bitmap.Config.ARGB_8888
    )
    val c = Canvas(b)
    v.layout(v.left, v.top, v.right, v.bottom)
    v.draw(c)

    return b
  }

  override fun onResume() {
    super.onResume()
    // The safe call skips the banner when Consts.bannerShow is null.
    Consts.bannerShow?.getShowBannerSmall(0)
  }

}
