// Stand-in for com.sollemex.view.dragable.SvDraggableCustomView of the maker's SDK (not available): the floating
// button shown only when SvConst.isFloat, which is false for a free user; it shows nothing.
package com.sollemex.view.dragable;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SvDraggableCustomView extends FrameLayout {
    public SvDraggableCustomView(Context context) {
        super(context);
    }

    public SvDraggableCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentView(View parent, float top, float bottom, Activity activity) {
    }
}
