/*
 * Fills a ListView with one row per office, showing the office name and three result numbers.
 * getView reuses inflated rows through a ViewHolder kept in each row's tag, writes the numbers
 * with spaces doubled and shows empty values as a dash. The row at position i reads datarow[i] of
 * listData[i], so each office's datarow needs more than i entries.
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

class SubGetLotAdapter(context: Context, private val listData: ArrayList<OfficeModels>) : BaseAdapter() {

    private val mInflater : LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Reassigned in every getView call, so it only refers to the row being filled at that moment.
     */
    private var viewHolder : ViewHolder = ViewHolder()
    /**
     * Replaces each single space in the numbers, so "123 456" shows as "123  456".
     */
    private val string: String = "  "

    class ViewHolder {
        var item_off: TextView? = null
        var item_three: TextView? = null
        var item_two_up: TextView? = null
        var item_two_down: TextView? = null

    }

    override fun getCount(): Int {
        return listData.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position, not the model at that position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View{
        var view = convertView
        if (view == null) {
            // With a null parent, the layout width and height set on the root of item_subgetlot
            // are not applied.
            view = mInflater.inflate(R.layout.item_subgetlot, null)
            viewHolder = ViewHolder()
            view.run {
                viewHolder.item_off=findViewById(R.id.item_off) as TextView
                viewHolder.item_three = findViewById(R.id.item_three) as TextView
                viewHolder.item_two_up = findViewById(R.id.item_two_up) as TextView
                viewHolder.item_two_down = findViewById(R.id.item_two_down) as TextView
            }
            //setTag ViewHolder ไว้เรียกใช้ครั้งต่อไป
            view.tag = viewHolder

        }else{
            //getTag สำหรับใช้ Previously viewHolder ไม่ต้อง Initials ViewHolder ใหม่
            viewHolder = view.tag as ViewHolder
        }

        viewHolder.item_off!!.text = listData[position].datarow[position].suggest_name
        viewHolder.item_three!!.text = listData[position].datarow[position].top_third.replace(" ", string)
        viewHolder.item_two_up!!.text = listData[position].datarow[position].top_second.replace(" ", string)
        viewHolder.item_two_down!!.text = listData[position].datarow[position].bottom_second.replace(" ", string)

        // Tests the raw field, so a value of one space shows as two spaces rather than a dash.
        if (listData[position].datarow[position].top_third == ""){
            viewHolder.item_three!!.text = "-"
        }
        if (listData[position].datarow[position].top_second== ""){
            viewHolder.item_two_up!!.text = "-"
        }
        if (listData[position].datarow[position].bottom_second== ""){
            viewHolder.item_two_down!!.text = "-"
        }


        return view!!

    }
}
