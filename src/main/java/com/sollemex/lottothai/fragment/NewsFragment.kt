/*
 * Shows a news screen whose ViewPager2 holds one library-provided news page, set up with URLs that
 * SvCenterShow passes to its ListenerLoadNews callback, plus a back button that pops the
 * navigation stack. ExecuteDataNew fetches rows with getLottoNews, converts their dates to the
 * Thai year and feeds NewsAdapter, which draws news rows and one native-ad row and opens a
 * WebFragment on tap. onViewCreated creates the Custom Tabs helper, onStart binds it and onStop
 * unbinds it, so it exists before it is first bound. The callbacks fill fields (row lists,
 * fragmentList) that the two adapters read.
 */
package com.sollemex.lottothai.fragment

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sollemex.Const
import com.sollemex.centersdk.R as CenterR
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottothai.R
import com.sollemex.lottothai.api.Api
import com.sollemex.lottothai.api.ApiClient
import com.sollemex.lottothai.commonclass.AppPreferentsLotto
import com.sollemex.lottothai.commonclass.ChkInternet
import com.sollemex.lottothai.commonclass.Consts
import com.sollemex.lottothai.customview.CustomTabActivityHelper
import com.sollemex.lottothai.databinding.ActivityNewsBinding
import com.sollemex.lottothai.models.NewsModels
import com.sollemex.lottothai.sub.WebviewFallback
import com.sollemex.view.SvWebChromeClient
import com.sollemex.view.news.SvListAppNewsLayout
import com.sollemex.view.news.SvListAppNewsLayout.FragmentListener
import com.sollemex.view.news.SvListAppNewsLayout.ListAppNewsLayoutFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewsFragment : Fragment() {

    /**
     * Built lazily once per fragment instance, so every call to onCreateView returns the same root
     * view.
     */
    private val binding by lazy {
        ActivityNewsBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Set in onViewCreated, so any use before that throws for an uninitialized lateinit property.
     */
    private lateinit var mContext: Context

    private lateinit var appPre: AppPreferentsLotto
    private lateinit var chkInternet: ChkInternet

    private lateinit var mNewsAdapter: NewsAdapter

    private var refreshlistview = false

    /**
     * Holds one NewsModels per displayed row, and every entry wraps the same listDataRow list. Its
     * size gives the adapter's item count.
     */
    private val listDataNew = ArrayList<NewsModels>()
    /**
     * Shared by every NewsModels in listDataNew, so datarow[position] of any entry reaches the
     * same row.
     */
    private val listDataRow = ArrayList<NewsModels.RowData>()

    private var text_Title = ""
    private var page_news = 1

    private val TAG = javaClass.simpleName
    private var dateNew = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before onStart, which binds mCustomTabActivityHelper, so the lateinit helper is
        // ready by then.
        setupCustomTabHelper()
        chkInternet = ChkInternet(requireContext())
        mContext = requireContext()
        // The adapter keeps a reference to listDataNew rather than a copy, so rows added later
        // show after a notifyDataSetChanged call.
        mNewsAdapter = NewsAdapter(mContext, listDataNew)
        appPre = AppPreferentsLotto(requireContext())

        centerShow = SvCenterShow(requireActivity())
        // The listener only builds the pager when SvCenterShow reports success. On failure, the
        // text it passes is shown as a toast.
        centerShow?.setLoadNews(object : SvCenterShow.ListenerLoadNews {
            override fun onSuccess(urlTab: String, urlNewsCat: String, urlNewsApp: String) {
                SvConst.loge("getColor(R.color.sv_white) : ${R.color.sv_white}")
                // The library calls setupDataOnViewCreated when the page's view is created, and
                // that is when the layout gets its data and the three URLs from this callback.
                val listener = object : FragmentListener {
                    override fun setupDataOnViewCreated(
                        listAppNewsLayout: SvListAppNewsLayout,
                        listAppNewsLayoutFragment: ListAppNewsLayoutFragment
                    ) {
                        listAppNewsLayout.setBackgroundColor(requireActivity().getColor(R.color.sv_white))


                        listAppNewsLayout.setData(
                            "1",
                            listAppNewsLayoutFragment.lifecycle,
                            childFragmentManager,
                            SvListAppNewsLayout.AttrLayoutData(
                                urlTab = urlTab,
                                urlNewsCat = urlNewsCat,
                                urlNewsApp = urlNewsApp,

                                showDownScrollBtn = true,

                                icBack = R.drawable.ic_r_arrow_back,

                                statusBarDrawable = requireContext().getDrawable(CenterR.color.sv_black_trin),
                                textColorTab1 = 2131035055,
                                textSizeTab1 = 21f,

                                showAdsWebView = true,
                                icShare = 2131689531,
                                icSearch = 2131689540,
                                logoNewsListBtnResource = 2131689527,
                                icDownScroll = 2131689538,
                                icTabNews = 2131689541,
                                icTabApp = 2131689528,
                                text_title = SvConst.app_name_title,
                                backgroundColorList = R.color.sv_white,
                                customClient = SvWebChromeClient("news", requireActivity())
                            )
                        )
                    }
                }

                // Each onSuccess call replaces the page in fragmentList, and ViewPagerAdapter hands
                // out these instances unchanged.
                fragmentList.clear()
                fragmentList.add(
                    ListAppNewsLayoutFragment(
                        listener
                    )
                )

                // Swiping is turned off, so the pager stays on the single page added above.
                binding.viewPager.isUserInputEnabled = false
                binding.viewPager.isNestedScrollingEnabled = true
                // A new adapter is set on each success, so the pager shows the current contents of
                // fragmentList.
                binding.viewPager.adapter = ViewPagerAdapter(this@NewsFragment, fragmentList)

            }

            override fun onFailed(text: String) {
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show()
            }

        })

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    fun ExecuteDataNew(page: Int) {

        // The service is built again on each call, from ApiClient's base link with the ":9943"
        // argument.
        val apiInterface = ApiClient().getBaseLink(":9943").create(Api::class.java)
        val call: Call<NewsModels> = apiInterface.getLottoNews(page)
        call.enqueue(object : Callback<NewsModels> {
            override fun onResponse(call: Call<NewsModels>, response: Response<NewsModels>) {
                // A response with no body (for example an HTTP error) ends the callback without
                // changing the lists or hiding the progress bar.
                val data = response.body() ?: return
                Const.log(TAG, "NewsData : $data")

                val request = call.request()
                val requestURL: String = request.toString()
                Const.log(TAG, "Request URL: $requestURL")

                // Status is compared as the exact string "True". Any other value leaves the lists
                // and progress bar untouched.
                if (data.status == "True") {
                    Const.log(TAG, "Status : " + data.status)

                    var check = 0
                    // When datarow is empty, the range 0..-1 is empty and the loop body never
                    // runs.
                    for (i in 0..data.datarow.size.minus(1)) {
                        val obj = data.datarow[i]
                        val id = obj.link_ref_news
                        val title = obj.title
                        val imgurl = obj.img_thumbnail
                        val cdate = obj.creationdate
                        val total_view = obj.total_view
                        val sticky = obj.sticky
                        val datetime = obj.datetime
                        val page = obj.page
                        val news_id = obj.news_id

                        // Convert the date to the Thai Buddhist year
                        val sdf_old = SimpleDateFormat("dd MM yyyy")
                        // The pattern uses the default locale. A creationdate that does not match
                        // "dd MM yyyy" makes parse throw out of onResponse.
                        val d: Date = sdf_old.parse(cdate)
                        // Date.year counts from 1900, so adding 1900 gives the Gregorian year and
                        // 543 more gives the Buddhist year. For example, d.year 124 gives 124 +
                        // 543 + 1900 = 2567.
                        val yearThai: Int = d.year + 543 +1900
                        // The year is written into the pattern as digits. Digits are not pattern
                        // letters, so they are copied into the output as they are, next to the
                        // Thai-locale day and month.
                        val sdf = SimpleDateFormat("dd MMM $yearThai", Locale("th", "THA"))
                        val cdateTh: String = sdf.format(d)

                        val mDataNews = NewsModels.RowData(
                            page,
                            news_id,
                            title,
                            imgurl,
                            id,
                            total_view,
                            cdateTh,
                            sticky,
                            datetime
                        )

                        listDataRow.add(mDataNews)
                        val mNewsModels = NewsModels(data.status, listDataRow)
                        // Insert at i keeps listDataNew the same length as listDataRow, which
                        // getItemCount relies on.
                        listDataNew.add(i, mNewsModels)
                        Const.log(TAG, "listDataNew : News $listDataNew")

                        // Insert a single ad row after the sixth item
                        if (i == 5 && check == 0) {
                            check += 1

                            val mDataNewsAds =
                                NewsModels.RowData(0, 0, "ADS", "ADS", "ADS", 0, "ADS", false, "ADS")

                            listDataRow.add(mDataNewsAds)
                            val RRss5 = NewsModels(data.status, listDataRow)
                            listDataNew.add(i, RRss5)
                            Const.log(TAG, "listDataNew : Ads $listDataNew")
                        }

                    }

                    binding.proBarLoading.visibility = View.GONE
                    mNewsAdapter.notifyDataSetChanged()

                }
            }

            override fun onFailure(call: Call<NewsModels>, t: Throwable) {
                Const.log(TAG, "execute onFailure : $t")
            }
        })

        // enqueue returns at once, so this refresh runs before the response arrives. The list is
        // refreshed again inside onResponse.
        mNewsAdapter.notifyDataSetChanged()
        refreshlistview = false
    }

    // CustomTabs
    private lateinit var mCustomTabActivityHelper: CustomTabActivityHelper
    /**
     * Tracks the Custom Tabs service connection: the callback below sets it true on connect and
     * false on disconnect.
     */
    private var booConnectWeb = false

    override fun onStart() {
        super.onStart()
        // Bind to the Custom Tabs Service
        mCustomTabActivityHelper.bindCustomTabsService(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        // Paired with the bind in onStart, so the service is held only while the fragment is
        // started.
        mCustomTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    /**
     * A Connection Callback to the CustomTabHelper that is triggered when a Tab is connected/disconnected.
     */
    private val mConnectionCallback: CustomTabActivityHelper.ConnectionCallback =
        object : CustomTabActivityHelper.ConnectionCallback {
            override fun onCustomTabsConnected() {
                booConnectWeb = true
            }

            override fun onCustomTabsDisconnected() {
                booConnectWeb = false
            }
        }


    /**
     * Setup custom tab helper and callbacks
     */
    private fun setupCustomTabHelper() {
        mCustomTabActivityHelper = CustomTabActivityHelper()
        mCustomTabActivityHelper.setConnectionCallback(mConnectionCallback)
    }

    /**
     * Create a PendingIntent that is triggered when the user selects the share option in the custom tab.
     */
    private fun createPendingShareIntent(): PendingIntent? {
        // Create an intent for the shareButton
        val actionIntent = Intent(Intent.ACTION_SEND)
        // The share sends the fixed text below as plain text. The page URL is not part of it.
        actionIntent.type = "text/plain"
        actionIntent.putExtra(
            Intent.EXTRA_TEXT,
            "This is sharing some text"
        )

        // Starts the share activity whenever the user taps on the "Share" action.
        return PendingIntent.getActivity(
            requireContext(),
            0 /* no requestCode */,
            actionIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun openCustomTab(strUrl: String) {
        val builder = CustomTabsIntent.Builder()

        // modify toolbar color
        builder.setToolbarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )

        // show title
        builder.setShowTitle(true)

        // show close image
        builder.setCloseButtonIcon(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_arrow_back
            )
        )

        // show share action
        val shareIcon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.image_share)
        val pendingIntent = createPendingShareIntent()
        // createPendingShareIntent returns a nullable type, so !! makes a null result throw here
        // instead of building a tab without the button.
        builder.setActionButton(shareIcon, "Share", pendingIntent!!)

        // The tab opens through a new helper instance, not mCustomTabActivityHelper, with
        // WebviewFallback passed as the fallback argument.
        CustomTabActivityHelper().openCustomTab(
            requireActivity(),
            builder.build(),
            Uri.parse(strUrl),
            WebviewFallback()
        )
    }


    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the small banner request repeats whenever the screen comes back
        // to the front. The safe call skips it while bannerShow is null.
        Consts.bannerShow?.getShowBannerSmall(0)
    }

    inner class NewsAdapter(
        private val context: Context,
        private val listData: ArrayList<NewsModels>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * getItemViewType returns these values, and onCreateViewHolder compares against them to
         * pick the layout.
         */
        var VIEW_TYPE_ROW_NB = 1
        var VIEW_TYPE_ROW_ADS = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val mViewHolder: RecyclerView.ViewHolder
            if (viewType == VIEW_TYPE_ROW_ADS) {
                val inflater = LayoutInflater.from(parent.context)
                val v1: View = inflater.inflate(R.layout.ads_native, parent, false)
                // The cast needs the root of ads_native to be a LinearLayout, which AdsViewHolder
                // takes.
                mViewHolder = AdsViewHolder(v1 as LinearLayout)
            } else {
                val inflater = LayoutInflater.from(parent.context)
                val v2: View = inflater.inflate(R.layout.item_news, parent, false)
                mViewHolder = NewViewHolder(v2)
            }

            return mViewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is NewViewHolder) {
                val view: View = holder.view
                val mContext2: Context = mContext
                // Every entry shares listDataRow, so this reads the row at the same index as the
                // adapter position.
                val mDataNews: NewsModels.RowData = listData.get(position).datarow.get(position)
                val mImgNews: String? = mDataNews.img_thumbnail
                Glide.with(mContext2).load(mImgNews)
                    .apply(RequestOptions.placeholderOf(R.drawable.loading).centerCrop())
                    .into(holder.mIvNews)
                holder.mTvDate.setText(mDataNews.creationdate)
                holder.mTvView.setText("View " + mDataNews.total_view)
                holder.mTvTitle.setText(mDataNews.title)
                // Sticky rows get a blue title and the alternate background. Both branches set
                // colour and background, so a recycled view does not keep the last row's style.
                if (mDataNews.sticky) {
                    holder.mTvTitle.setTextColor(Color.BLUE)
                    holder.mlItem_News.setBackgroundResource(R.drawable.bg_button_item_news_a)
                } else {
                    holder.mTvTitle.setTextColor(Color.BLACK)
                    holder.mlItem_News.setBackgroundResource(R.drawable.bg_news_item)
                }
                view.setOnClickListener(View.OnClickListener {
                    // The network check happens at tap time. Offline taps show Consts.text_nonet
                    // and do not navigate.
                    val chkInet: Boolean = chkInternet.isOnline()
                    if (chkInet) {
                        if (listData.size > 0) {
                            val nDataAdap: NewsModels.RowData =
                                listData.get(position).datarow.get(position)
                            val mTotalview = position.toString()
                            // Passes the position and the row's current view count, both as
                            // strings, for ExecuteClick to parse back and increment.
                            ExecuteClick(mTotalview, nDataAdap.total_view.toString())
                            val news_id: Int = nDataAdap.news_id
                            val strUrl: String =
                                Consts.url_Index.toString() + "webview_lotto/webview.php?id=" + news_id

                            val arg = Bundle()
                            val fragment = Fragment()
                            arg.putString("text_title", "ข่าว")
                            arg.putString("chk_News", "true")
                            arg.putString("str_Url", strUrl)
                            fragment.arguments = arg
                            // Navigation passes arg directly, carrying the title, the news flag
                            // and the URL.
                            findNavController().navigate(R.id.action_NewsFragment_to_WebFragment, arg)
                        }
                    } else {
                        Toast.makeText(
                            context,
                            Consts.text_nonet, Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            } else if (holder is AdsViewHolder) {
                // The !! makes a null bannerShow2 throw when an ad row is bound.
                Consts.bannerShow2!!.showNativeList("20", 1, holder.view, 0)
            }


        }

        override fun getItemViewType(position: Int): Int {
            // Reads the same shared row that onBindViewHolder uses, so the "ADS" title chosen here
            // matches the holder type made for that position.
            val report = listData[position].datarow[position]

            return if (report.title.equals("ADS")) VIEW_TYPE_ROW_ADS else VIEW_TYPE_ROW_NB
        }

        override fun getItemCount(): Int {
            // Counts listDataNew entries, which ExecuteDataNew keeps equal to the number of rows
            // in listDataRow.
            return listData.size
        }

        inner class AdsViewHolder(v: LinearLayout) : RecyclerView.ViewHolder(v) {
            var view: View = v
        }
        inner class NewViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
            var mlItem_News: LinearLayout = view.findViewById<LinearLayout>(R.id.mlItem_News)
            var mTvDate: TextView = view.findViewById<TextView>(R.id.mTvDate)
            var mIvNews: ImageView = view.findViewById<ImageView>(R.id.mIvNews)
            var mTvView: TextView = view.findViewById<TextView>(R.id.mTvView)
            var mTvTitle: TextView = view.findViewById<TextView>(R.id.mTvTitle)
        }



        fun ExecuteClick(data: String, data2: String) {
            var total_view = 0
            // data is the adapter position as text, so a non-numeric value throws here before
            // anything changes.
            val position_click: Int = Integer.valueOf(data.toString()).toInt()
            try {
                total_view = Integer.valueOf(data2)
                // The first catch handles only InterruptedException, so a non-numeric view count
                // in data2 throws out of the method. The sleep blocks the calling thread (the
                // click handler's thread) for half a second.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            try {
                val mData: NewsModels.RowData =
                    listData[position_click].datarow[position_click]
                total_view++
                mData.total_view = total_view
                // The whole list is redrawn, so the tapped row shows its count raised by one.
                notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Assigned in onViewCreated before setLoadNews is called on it.
     */
    private lateinit var centerShow: SvCenterShow

    /**
     * Filled by the load-news success callback and read directly by ViewPagerAdapter, which uses
     * the same list object.
     */
    private val fragmentList = ArrayList<Fragment>()

    // Create a ViewPager2 adapter
    class ViewPagerAdapter(fm: Fragment, private val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(fm) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        // Returns the stored instance instead of building a new one, so the page added in
        // onSuccess, with its listener, is the one the pager shows.
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
