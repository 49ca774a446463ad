/*
 * An ImageView that, when adjustViewBounds is on, derives one side from the other using the
 * drawable's aspect ratio. setAdjustViewBounds records the flag because onMeasure reads it from
 * this class. hasDelayedPressedParent decides whether the derived side may exceed the size the
 * parent offered.
 */
package com.solderio.dress.HelperClasses;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AutoImageView extends ImageView {

    /**
     * Starts false, so aspect-ratio sizing happens only after setAdjustViewBounds(true) has been
     * called.
     */
    public boolean adjustViewBounds;

    public AutoImageView(Context context) {
        super(context);
    }

    public AutoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustViewBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    /**
     * Walks up through ViewGroup ancestors and returns true at the first one whose
     * shouldDelayChildPressedState is true. It stops at the root or at the first parent that is
     * not a ViewGroup.
     */
    public final boolean hasDelayedPressedParent() {
        ViewParent parent = getParent();
        while (parent != null && parent instanceof ViewGroup) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            if (adjustViewBounds) {
                int drawableWidth = drawable.getIntrinsicWidth();
                int drawableHeight = drawable.getIntrinsicHeight();
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int heightMode = MeasureSpec.getMode(heightMeasureSpec);
                int widthMode = MeasureSpec.getMode(widthMeasureSpec);
                // Height is fixed and width is free, so width follows the aspect ratio. For
                // example, height 300 with a 200x100 drawable gives width 600.
                if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                    int width = heightSize * drawableWidth / drawableHeight;
                    // Under a delayed-pressed ancestor the width is used unclamped; otherwise
                    // Math.min caps it at the offered widthSize.
                    if (hasDelayedPressedParent()) {
                        setMeasuredDimension(width, heightSize);
                        return;
                    } else {
                        setMeasuredDimension(Math.min(width, widthSize), heightSize);
                        return;
                    }
                } else if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                    // This mirrors the branch above with width fixed. For example, width 400 with
                    // a 200x100 drawable gives height 200, capped by heightSize unless a
                    // delayed-pressed ancestor exists.
                    int height = widthSize * drawableHeight / drawableWidth;
                    if (hasDelayedPressedParent()) {
                        setMeasuredDimension(widthSize, height);
                        return;
                    } else {
                        setMeasuredDimension(widthSize, Math.min(height, heightSize));
                        return;
                    }
                }
            }
            // Reached when the flag is off, or when both or neither dimension is EXACTLY, so the
            // standard ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
