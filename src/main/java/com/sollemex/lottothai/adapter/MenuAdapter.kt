/*
 * Supplies one image row per MenuModels entry to a list-type view, reusing inflated rows through a
 * ViewHolder kept in each row's tag. The row whose strName equals the title_official string also
 * has its image passed to SvCenterShow.setOfficialIcon, together with SvConst.official_icon and a
 * mipmap resource.
 */
package com.sollemex.lottothai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottothai.R
import com.sollemex.lottothai.models.MenuModels

class MenuAdapter(
    val mContext: Context,
    private val listMenu: ArrayList<MenuModels>,
    private val centerShow: SvCenterShow,
) : BaseAdapter() {
    /**
     * A single field reassigned on every getView call, so it only refers to the row currently
     * being bound.
     */
    private lateinit var viewHolder: ViewHolder
    private val mInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return listMenu.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself, not the MenuModels entry.
        return position
    }

    class ViewHolder {
        var mItem: ImageView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView

        if (convertView == null) {
            // Inflating with a null parent drops the root layout params declared in item_main.
            convertView = mInflater.inflate(R.layout.item_main, null)
            viewHolder = ViewHolder()
            // The nullable cast yields null if R.id.mItem is missing, and the !! at the image
            // assignment would then throw.
            viewHolder.mItem = convertView!!.findViewById(R.id.mItem) as ImageView?
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.mItem!!.setImageResource(listMenu[position].imageInfo)
        // Matching is by display text, so strName must hold the same localized string as
        // R.string.title_official.
        if (listMenu[position].strName == mContext.getString(R.string.title_official)) {
            val createdAt = SvConst.official_icon
            val image = viewHolder.mItem!!
            // Runs on every bind of that row, including recycled rows.
            centerShow.setOfficialIcon(createdAt, R.mipmap.menu_official_new_2, image)
        }

        return convertView
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
