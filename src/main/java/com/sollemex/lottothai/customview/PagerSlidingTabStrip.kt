package com.sollemex.lottothai.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs for a ViewPager, one TextView per page showing the adapter's page title. Tapping a
 * tab selects its page, and a bar under the tabs follows the pager while it scrolls. The row
 * scrolls sideways when the tabs are wider than the view.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Marks a pager adapter whose tabs may carry icons. It declares nothing, so every tab is still
     * built from the page title.
     */
    interface IconTabProvider

    private val tabsContainer = LinearLayout(context)
    private val pageListener = PageListener()
    private var delegatePageListener: ViewPager.OnPageChangeListener? = null
    private var pager: ViewPager? = null

    private var tabCount = 0
    /**
     * The page currently left of (or under) the scroll position, and how far the pager has moved
     * towards the next page, from 0 to 1.
     */
    private var currentPosition = 0
    private var currentPositionOffset = 0f
    private var selectedPosition = 0
    private var lastScrollX = 0

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = DEFAULT_INDICATOR_COLOR
    }
    private val indicatorHeight = dp(3)
    private val tabPadding = dp(16)
    /**
     * How far from the left edge the current tab is kept while the row scrolls.
     */
    private val scrollOffset = dp(52)

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // The indicator is drawn in onDraw, which a ViewGroup skips unless told otherwise.
        setWillNotDraw(false)

        tabsContainer.orientation = LinearLayout.HORIZONTAL
        tabsContainer.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(tabsContainer)
    }

    fun setIndicatorColor(indicatorColor: Int) {
        indicatorPaint.color = indicatorColor
        invalidate()
    }

    /**
     * The pager's page events are passed on to this listener after the strip has handled them.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        delegatePageListener = listener
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first. Calling it again, for
     * example after a new adapter is set, rebuilds them.
     */
    fun setViewPager(pager: ViewPager) {
        if (pager.adapter == null) {
            throw IllegalStateException("ViewPager does not have adapter instance.")
        }
        this.pager?.removeOnPageChangeListener(pageListener)
        this.pager = pager
        // Added to the pager's listener list, so a listener the caller sets on the pager itself
        // does not replace it.
        pager.addOnPageChangeListener(pageListener)
        notifyDataSetChanged()
    }

    private fun notifyDataSetChanged() {
        val viewPager = pager ?: return
        val adapter = viewPager.adapter ?: return
        tabsContainer.removeAllViews()
        tabCount = adapter.count
        for (i in 0 until tabCount) {
            addTab(i, adapter.getPageTitle(i) ?: "")
        }
        currentPosition = viewPager.currentItem
        currentPositionOffset = 0f
        selectedPosition = viewPager.currentItem
        updateTabStyles()
        // Tab positions are only known after layout.
        post { scrollToChild(currentPosition, 0) }
    }

    private fun addTab(position: Int, title: CharSequence) {
        val tab = TextView(context)
        tab.text = title
        tab.gravity = Gravity.CENTER
        tab.setSingleLine()
        tab.setTypeface(null, Typeface.BOLD)
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tab.setPadding(tabPadding, 0, tabPadding, 0)
        tab.isFocusable = true
        tab.setOnClickListener { pager?.currentItem = position }
        // Weight 1 spreads a few tabs over the full width; wider content makes the row scroll.
        tabsContainer.addView(
            tab,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f
            )
        )
    }

    /**
     * The selected tab is drawn fully opaque, the others faded.
     */
    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            tabsContainer.getChildAt(i).alpha = if (i == selectedPosition) 1f else 0.6f
        }
    }

    private fun scrollToChild(position: Int, offset: Int) {
        if (tabCount == 0) return
        val child = tabsContainer.getChildAt(position) ?: return
        var newScrollX = child.left + offset
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX
            scrollTo(newScrollX, 0)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode || tabCount == 0) return

        val currentTab = tabsContainer.getChildAt(currentPosition) ?: return
        var lineLeft = currentTab.left.toFloat()
        var lineRight = currentTab.right.toFloat()

        // While scrolling, the bar slides and stretches between the current tab and the next one.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            val nextTab = tabsContainer.getChildAt(currentPosition + 1)
            lineLeft = currentPositionOffset * nextTab.left + (1f - currentPositionOffset) * lineLeft
            lineRight = currentPositionOffset * nextTab.right + (1f - currentPositionOffset) * lineRight
        }

        canvas.drawRect(
            lineLeft, (height - indicatorHeight).toFloat(), lineRight, height.toFloat(), indicatorPaint
        )
    }

    private inner class PageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentPosition = position
            currentPositionOffset = positionOffset
            val tab = tabsContainer.getChildAt(position)
            if (tab != null) {
                scrollToChild(position, (positionOffset * tab.width).toInt())
            }
            invalidate()
            delegatePageListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                pager?.let { scrollToChild(it.currentItem, 0) }
            }
            delegatePageListener?.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            selectedPosition = position
            updateTabStyles()
            delegatePageListener?.onPageSelected(position)
        }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)
            .toInt()

    companion object {
        private const val DEFAULT_INDICATOR_COLOR = 0xFF666666.toInt()
    }
}
