/*
 * Turns touches into item moves only while edit mode is on; outside it every touch goes to the
 * normal GridView handling. In edit mode, a press on an item records its position in dragPosition.
 * A move onto a different item that the adapter accepts moves that item, tells the drag listener
 * and advances dragPosition. Lifting or cancelling clears dragPosition and reports the drop.
 * dragPosition is the only state the events share, and startEditMode must be called before any
 * drag is handled.
 */
package com.sollemex.lottothai.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AdapterView
import android.widget.GridView
import com.sollemex.lottothai.adapter.DynamicGridAdapterInterface

/**
 * A GridView whose items can be dragged to a new place while it is in edit mode. The touched item
 * follows the finger one cell at a time; each step is handed to the adapter and to the
 * OnDragListener, and letting go ends the drag with OnDropListener.
 */
class DynamicGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    interface OnDropListener {
        fun onActionDrop()
    }

    interface OnDragListener {
        fun onDragStarted(position: Int)
        fun onDragPositionsChanged(oldPosition: Int, newPosition: Int)
    }

    var isEditMode = false
        private set
    private var dropListener: OnDropListener? = null
    private var dragListener: OnDragListener? = null
    /**
     * INVALID_POSITION means no drag is under way, so moves and lifts are ignored until a press
     * lands on an item.
     */
    private var dragPosition = AdapterView.INVALID_POSITION

    fun setOnDropListener(listener: OnDropListener?) {
        dropListener = listener
    }

    fun setOnDragListener(listener: OnDragListener?) {
        dragListener = listener
    }

    fun startEditMode() {
        isEditMode = true
    }

    fun stopEditMode() {
        isEditMode = false
        // Clears a drag still in progress without calling onActionDrop.
        dragPosition = AdapterView.INVALID_POSITION
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEditMode) return super.onTouchEvent(ev)
        val position = pointToPosition(ev.x.toInt(), ev.y.toInt())
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (position != AdapterView.INVALID_POSITION) {
                dragPosition = position
                dragListener?.onDragStarted(position)
            }
            // Example: a press on item 2 then a move over item 3 calls reorderItems(2, 3) and
            // onDragPositionsChanged(2, 3) and sets dragPosition to 3; further moves within item 3
            // then do nothing.
            MotionEvent.ACTION_MOVE -> if (dragPosition != AdapterView.INVALID_POSITION &&
                position != AdapterView.INVALID_POSITION && position != dragPosition
            ) {
                val reorder = adapter as? DynamicGridAdapterInterface
                // An adapter that lacks the interface still lets the listener hear each step,
                // though nothing is moved; an adapter that refuses the target leaves dragPosition
                // where it was.
                if (reorder == null || reorder.canReorder(position)) {
                    reorder?.reorderItems(dragPosition, position)
                    dragListener?.onDragPositionsChanged(dragPosition, position)
                    dragPosition = position
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragPosition != AdapterView.INVALID_POSITION) {
                dragPosition = AdapterView.INVALID_POSITION
                dropListener?.onActionDrop()
            }
        }
        // Every event is consumed in edit mode, so the grid neither scrolls nor fires item clicks
        // while editing.
        return true
    }
}
