// Stand-in for com.sollemex.view.news.SvListAppNewsLayout of the maker's SDK (not available): a titled list with a
// row per news item, loaded (OkHttp, background thread) from the addresses in AttrLayoutData and parsed with org.json
// in the shape of the app's models/NewsModels.kt ({"Status":..,"Datarow":[{"title":..,"creationdate":..}]}).
package com.sollemex.view.news

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.view.SvWebChromeClient
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class SvListAppNewsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    class AttrLayoutData(
        val urlTab: String,
        val urlNewsCat: String,
        val urlNewsApp: String,
        val showDownScrollBtn: Boolean,
        val icBack: Int,
        val statusBarDrawable: Drawable?,
        val textColorTab1: Int,
        val textSizeTab1: Float,
        val showAdsWebView: Boolean,
        val icShare: Int,
        val icSearch: Int,
        val logoNewsListBtnResource: Int,
        val icDownScroll: Int,
        val icTabNews: Int,
        val icTabApp: Int,
        val text_title: String,
        val backgroundColorList: Int,
        val customClient: SvWebChromeClient
    )

    interface FragmentListener {
        fun setupDataOnViewCreated(listAppNewsLayout: SvListAppNewsLayout, listAppNewsLayoutFragment: ListAppNewsLayoutFragment)
    }

    /** A page holding one SvListAppNewsLayout; its listener fills the layout once the view exists. */
    class ListAppNewsLayoutFragment(private val listener: FragmentListener? = null) : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            SvListAppNewsLayout(requireContext())

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            listener?.setupDataOnViewCreated(view as SvListAppNewsLayout, this)
        }
    }

    private class Item(val title: String, val date: String, val link: String)

    private val title = TextView(context)
    private val empty = TextView(context)
    private val list = RecyclerView(context)
    private val items = ArrayList<Item>()
    private var rowTextColor = Color.BLACK

    init {
        orientation = VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        title.setPadding(pad, pad, pad, pad)
        empty.setPadding(pad, pad, pad, pad)
        empty.visibility = GONE
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val row = TextView(parent.context)
                row.setPadding(pad, pad, pad, pad)
                row.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                return object : RecyclerView.ViewHolder(row) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                val row = holder.itemView as TextView
                row.text = if (item.date.isEmpty()) item.title else "${item.title}\n${item.date}"
                row.setTextColor(rowTextColor)
                row.setOnClickListener { openLink(item.link) }
            }
        }
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(empty, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setData(appId: String, lifecycle: Lifecycle, fragmentManager: FragmentManager, data: AttrLayoutData) {
        title.text = data.text_title
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSizeTab1)
        color(data.textColorTab1)?.let { title.setTextColor(it) }
        color(data.backgroundColorList)?.let { list.setBackgroundColor(it) }
        val urls = listOf(data.urlNewsCat, data.urlNewsApp, data.urlTab).filter { it.isNotBlank() }.distinct()
        val main = Handler(Looper.getMainLooper())
        Thread {
            val loaded = ArrayList<Item>()
            var error: String? = null
            for (url in urls) {
                try {
                    loaded += parse(fetch(url))
                } catch (e: Exception) {
                    Log.e(TAG, "news $url: $e")
                    error = e.toString()
                }
            }
            main.post {
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@post
                items.clear()
                items += loaded
                list.adapter?.notifyDataSetChanged()
                empty.text = if (loaded.isEmpty()) "No news ($error)" else ""
                empty.visibility = if (loaded.isEmpty()) VISIBLE else GONE
            }
        }.start()
    }

    private fun color(res: Int): Int? = try {
        ContextCompat.getColor(context, res)
    } catch (e: Exception) {
        null
    }

    private fun openLink(link: String) {
        if (!link.startsWith("http")) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "no app opens $link")
        }
    }

    private fun fetch(url: String): String =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
            response.body!!.string()
        }

    private fun parse(json: String): List<Item> {
        val root = JSONObject(json)
        val rows = root.optJSONArray("Datarow") ?: root.optJSONArray("datarow") ?: return emptyList()
        return (0 until rows.length()).map { rows.getJSONObject(it) }
            .map { Item(it.optString("title"), it.optString("creationdate"), it.optString("link_ref_news")) }
    }

    private companion object {
        const val TAG = "SvListAppNewsLayout"
        val client = OkHttpClient()
    }
}
