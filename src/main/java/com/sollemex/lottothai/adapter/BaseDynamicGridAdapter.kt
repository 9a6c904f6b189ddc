package com.sollemex.lottothai.adapter

import android.content.Context
import android.widget.BaseAdapter
import com.sollemex.lottothai.customview.DynamicGridUtils

/**
 * Base of the adapters that DynamicGridView can reorder: keeps its own copy of the items, each
 * with a stable id, and moves one to a new position on request. Subclasses supply getView.
 */
abstract class BaseDynamicGridAdapter(
    val context: Context,
    items: List<*>,
    private val columnCount: Int
) : BaseAdapter(), DynamicGridAdapterInterface {

    private val items = ArrayList<Any>()
    private val ids = HashMap<Any, Long>()
    private var nextId = 0L

    init {
        for (item in items) {
            if (item != null) add(item)
        }
    }

    private fun add(item: Any) {
        this.items.add(item)
        ids[item] = nextId++
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = ids[items[position]] ?: position.toLong()

    override fun hasStableIds(): Boolean = true

    override fun reorderItems(originalPosition: Int, newPosition: Int) {
        if (newPosition < count) {
            DynamicGridUtils().reorder(items, originalPosition, newPosition)
            notifyDataSetChanged()
        }
    }

    override fun canReorder(position: Int): Boolean = true

    override fun getColumnCount(): Int = columnCount
}
