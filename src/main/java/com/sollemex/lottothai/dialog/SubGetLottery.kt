/*
 * Shows a full-screen dialog with a lottery number, lets the user share it, and fetches the
 * service's rows that match that number. onViewCreated sets up the window and the close and share
 * buttons. When online, it binds an adapter over listData and then calls ExecuteCallData; when
 * offline, it shows a network message instead. The Retrofit callback fills listDatalist and
 * listData, notifies the adapter and swaps the progress area for the result list, or shows an
 * error text. The adapter must exist before the call is made, because the callback notifies it.
 */
package com.sollemex.lottothai.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.sollemex.Const
import com.sollemex.lottothai.R
import com.sollemex.lottothai.adapter.SubGetLotAdapter
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.api.IndexPro
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.databinding.SubGetlotteryBinding
import com.sollemex.lottothai.models.OfficeModels
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ctx is dereferenced with !! in onViewCreated and in the callback, so the dialog must be built
 * with a non-null context; mEtGetLot is the number that is shown, shared and sent to the service.
 */
class SubGetLottery(private val ctx: Context? = null, private val mActivity: Activity? = null, private val mEtGetLot : String = ""): DialogFragment()
{
    /**
     * The layout is inflated on first access in onCreateView, and the callbacks later write to
     * this same instance.
     */
    private val binding by lazy { SubGetlotteryBinding.inflate(layoutInflater) }
    private val TAG = this@SubGetLottery.javaClass.simpleName
    /**
     * Backing list of the adapter; the callback adds to it and then calls notifyDataSetChanged.
     */
    private var listData = ArrayList<OfficeModels>()
    /**
     * Collects one NumberLot per returned row, across the whole response.
     */
    private var listDatalist = ArrayList<OfficeModels.NumberLot>()
    private lateinit var mSubGetLotAdapter: SubGetLotAdapter

    private val uRl = Consts.url_Index + IndexPro.url_srv
    private lateinit var chkInternet: ChkInternet

    /**
     * Holds a row's raw date string until setDate replaces it with the formatted form.
     */
    private var strDate = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The system makes this dialog again after a restore, with none of its data: it closes.
        if (savedInstanceState != null) return dismiss()

        // The window is reached with null-safe calls, so a missing window skips the layout and
        // background setup.
        dialog?.window?.apply {
            // Set view dialog width to match parent
            this?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)

            // Set the background drawable resource for dialog window
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Must be created before the isOnline check below.
        chkInternet = ChkInternet(requireContext())

        ctx!!.resources.getString(R.string.text_subget_nooff)
        ctx!!.resources.getString(R.string.text_subget)
        // Both strings are read once here and captured by the share listener.
        val mSplitText = ctx!!.resources.getString(R.string.app_name)
        val mConstshare = ctx!!.resources.getString(R.string.title_lot_subget_sh)

        binding.apply {

            // action when click cancel..
            binding.mBtClose.setOnClickListener {
                dismiss()
            }

            // action when click Share..
            binding.mBtShare.setOnClickListener {

                // set action when click share then get lottery number + lottery app name to number.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                // With mEtGetLot "123456", the shared text is the share title, a space, 123456,
                // then " #" and the app name.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "$mConstshare $mEtGetLot #$mSplitText")
                requireContext().startActivity(Intent.createChooser(sharingIntent, "Share"))
                Toast.makeText(context, "Share...", Toast.LENGTH_SHORT).show()
            }

            // The result list stays hidden until a response with status "True" arrives.
            mLlSubGet.visibility = View.GONE
            mTvnumberLot.text = mEtGetLot

            //        Executecall getdata frome url service api
            if (chkInternet.isOnline()) {
                // กรณีอ่าน json
                listData = ArrayList()
                // The lateinit adapter is only set on this online path, which is also the only
                // place ExecuteCallData is called from here.
                mSubGetLotAdapter = SubGetLotAdapter(ctx!!, listData)
                mLvOffice.adapter = mSubGetLotAdapter

                ExecuteCallData(mEtGetLot)
            }
            else {
                binding.mTvPro.text = Consts.text_nonet
            }
        }
        setShowsDialog(true)
    }

    fun ExecuteCallData(num_matching:String)
    {
        // The port string ":443" is passed to getBaseLink to build the base link.
        val apiService: Api = ApiClient().getBaseLink(":443").create(Api::class.java)
        val call = apiService.getLottoGetNumber(num_matching)
        call.enqueue(object : Callback<OfficeModels> {
            override fun onResponse(call: Call<OfficeModels>, response: Response<OfficeModels>)
            {
                // Retrofit gives a null body for an unsuccessful response; then only the spinner
                // and share button hide, and the progress text stays as it was.
                val mDataModels = response.body() ?: run {
                    binding.progressBar.visibility = View.GONE
                    binding.mBtShare.visibility = View.GONE
                    return
                }
                // The status is matched as the exact string "True".
                if (mDataModels.status == "True")
                {
                    for (i in mDataModels.datarow.indices)
                    {
                        val mOffice = mDataModels.datarow[i]

                        // Each row's fields are copied in order into a NumberLot.
                        listDatalist.add(OfficeModels.NumberLot(
                            mOffice.suggest_id,
                            mOffice.suggest_date,
                            mOffice.suggest_name,
                            mOffice.top_second,
                            mOffice.bottom_second,
                            mOffice.top_third,
                            mOffice.creationdate,
                            mOffice.modificationdate,
                            mOffice.compare_lotto_resault))

                        // Because i counts up from 0, this inserts in order when listData starts
                        // empty; every entry added wraps the same listDatalist.
                        listData.add(i,OfficeModels(mDataModels.status,
                            mDataModels.errorCode,
                            listDatalist))
                        // After the loop this holds the last row's date, which setDate then
                        // reformats. With no rows it stays empty and no date is shown.
                        strDate = mOffice.suggest_date
                    }
                    // Only reformats when at least one row set strDate.
                    if (strDate != "") setDate()
                    mSubGetLotAdapter.notifyDataSetChanged()

                    // On success, the progress area is swapped for the result list.
                    binding.mLlPro.visibility = View.GONE
                    binding.mLlSubGet.visibility = View.VISIBLE

                }
                else
                {
                    val chk_status = mDataModels.errorCode

                    // Code "105" gets the no-office message; "101" and any other code get the
                    // general one. The spinner stops and the share button hides in every case.
                    if(chk_status == "101") {
                        binding.mTvPro.text =  ctx!!.resources.getString(R.string.text_subget)
                        binding.progressBar.visibility = View.GONE
                    }
                    else if(chk_status == "105") {
                        binding.mTvPro.text =  ctx!!.resources.getString(R.string.text_subget_nooff)
                        binding.progressBar.visibility = View.GONE
                    }
                    else {
                        binding.mTvPro.text =  ctx!!.resources.getString(R.string.text_subget)
                        binding.progressBar.visibility = View.GONE
                    }
                    binding.mBtShare.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<OfficeModels>, t: Throwable)
            {
                // Failure is logged, and the progress view shows the network message.
                Const.log(TAG,"ExecuteCallData onFailure : " + t)
                binding.mTvPro.text = Consts.text_nonet
                binding.progressBar.visibility = View.GONE
                binding.mBtShare.visibility = View.GONE
            }
        })
    }

    /**
     * Reads the first 10 characters of strDate as yyyy-MM-dd, then formats with a Thai locale. The
     * year is written into the pattern as literal digits: Date.year counts from 1900, so a
     * Date.year of 100 gives 100 + 543 + 1900 = 2543, the Buddhist Era year. The output is day,
     * month name, year.
     */
    fun setDate()
    {
        var sdf: SimpleDateFormat?
        try {
            // strDate needs at least 10 characters here.
            val start = strDate.substring(0, 10) //yyyy-MM-dd
            val date: Date = SimpleDateFormat("yyyy-MM-dd").parse(start)
            // Buddhist Era year
            sdf = SimpleDateFormat(
                "dd MMMM " + (date.year + 543 + 1900),
                Locale("th", "THA")
            )
            // On success strDate becomes the formatted text; if parsing fails, the catch blocks
            // only print the trace and strDate keeps its raw value.
            strDate = sdf.format(date)
        } catch (e: android.net.ParseException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
