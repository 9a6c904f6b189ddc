/*
 * Shows one ListView row per entry of listData, inflating item_subscan and filling four TextViews
 * from an OfficeModels.NumberLot record. Recycled rows keep a ViewHolder in their tag, so the
 * findViewById lookups run only when a row is first inflated. For the row at position, the record
 * is element position of that entry's datarow, cast to NumberLot. Number fields have spaces
 * widened, and empty fields show a dash.
 */
package com.sollemex.lottothai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.sollemex.lottothai.R
import com.sollemex.lottothai.models.OfficeModels

@Suppress("DEPRECATION")
class SubScanAdapter constructor(
    context: Context,
    private val listData: ArrayList<OfficeModels>
) : BaseAdapter() {
    private val mInflater: LayoutInflater
    private var viewHolder: ViewHolder
    /**
     * Each single space in a number field is replaced with these two spaces, so "12 34" is shown
     * as "12  34".
     */
    private val string = "  "

    init {
        viewHolder = ViewHolder()
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return listData.size
    }

    /**
     * Returns the position itself, not the OfficeModels entry, so callers of getItem get an Int.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A null convertView means the list has no recycled row yet, so the row is inflated and its
     * views are cached in a new ViewHolder. Otherwise the holder is read back from the tag.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convert: View? = convertView

        if (convert == null) {
            convert = mInflater.inflate(R.layout.item_subscan, null)
            viewHolder = ViewHolder()
            viewHolder.item_off = convert.findViewById(R.id.item_off) as TextView
            viewHolder.item_three = convert.findViewById(R.id.item_three) as TextView
            viewHolder.item_two_up = convert.findViewById(R.id.item_two_up) as TextView
            viewHolder.item_two_down = convert.findViewById(R.id.item_two_down) as TextView
            convert.tag = viewHolder
        } else {
            viewHolder = convert.tag as ViewHolder
        }

        viewHolder.item_off!!.text = (listData[position].datarow[position] as OfficeModels.NumberLot).suggest_name
        viewHolder.item_three!!.text = (listData[position].datarow[position] as OfficeModels.NumberLot).top_third.replace(" ",string)
        viewHolder.item_two_up!!.text = (listData[position].datarow[position] as OfficeModels.NumberLot).top_second.replace(" ",string)
        viewHolder.item_two_down!!.text = (listData[position].datarow[position] as OfficeModels.NumberLot).bottom_second.replace(" ",string)
        // These checks compare the raw field, not the widened text set above. An empty field
        // overrides the blank text with "-".
        if((listData[position].datarow[position] as OfficeModels.NumberLot).top_third == "")  viewHolder.item_three!!.text = "-"
        if((listData[position].datarow[position] as OfficeModels.NumberLot).top_second == "")  viewHolder.item_two_up!!.text = "-"
        if((listData[position].datarow[position] as OfficeModels.NumberLot).bottom_second == "")  viewHolder.item_two_down!!.text = "-"

        return convert
    }

    class ViewHolder {
        var item_off: TextView? = null
        var item_three: TextView? = null
        var item_two_up: TextView? = null
        var item_two_down: TextView? = null
    }


}
