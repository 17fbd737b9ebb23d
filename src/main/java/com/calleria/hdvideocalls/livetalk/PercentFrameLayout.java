/*
 * Lays out children inside a sub-rectangle of its own bounds, set by four percentages that default
 * to the full area. onMeasure takes its own size from the parent's spec and caps each visible
 * child at the percentage share of it. onLayout then centres each visible child in that frame.
 * Callers change the percent fields before layout runs, and setting them does not request a new
 * layout by itself.
 */
package com.calleria.hdvideocalls.livetalk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.shared.code.util.SharedUtils;

public class PercentFrameLayout extends ViewGroup {

    public int leftPercent = 0;
    public int topPercent = 0;
    public int widthPercent = 100;
    public int heightPercent = 100;

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Integer division truncates, so 25% of 1081 px gives 270.
        int frameWidth = widthPercent * width / 100;
        int frameHeight = heightPercent * height / 100;
        // The frame origin comes from SharedUtils.scaleAndOffset with the layout's own left and
        // top edges.
        int frameLeft = SharedUtils.scaleAndOffset(width, leftPercent, 100, left);
        int frameTop = SharedUtils.scaleAndOffset(height, topPercent, 100, top);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // A child smaller than the frame gets equal margins: with a 270 px frame and a 200
                // px child, childLeft is frameLeft + 35. A larger child gets a negative offset and
                // overflows evenly on both sides.
                int childLeft = frameLeft + (frameWidth - childWidth) / 2;
                int childTop = frameTop + (frameHeight - childHeight) / 2;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and returns
        // Integer.MAX_VALUE only for UNSPECIFIED.
        int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);
        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // AT_MOST lets children be smaller than their share; at 1080x1920 with 25% each, they are
        // capped at 270x480.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
