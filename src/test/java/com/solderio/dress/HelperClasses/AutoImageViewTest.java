/*
 * Measures AutoImageView showing a 400x200 drawable with adjustViewBounds on, once under a parent
 * that does not delay child presses and once under one that does. Each case fixes one dimension
 * exactly and bounds the other with AT_MOST, then compares the measured sizes.
 */
package com.solderio.dress.HelperClasses;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoImageViewTest {

    /** The measured size of a view showing a 400x200 drawable, in a parent that delays presses or not. */
    private static String measure(boolean parentDelaysPresses, int widthSpec, int heightSpec) {
        Context context = RuntimeEnvironment.getApplication();
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(400);
        drawable.setIntrinsicHeight(200);
        AutoImageView view = new AutoImageView(context);
        view.setAdjustViewBounds(true);
        view.setImageDrawable(drawable);
        (parentDelaysPresses ? new ScrollView(context) : new FrameLayout(context)).addView(view);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void exactHeightGivesWidthFromAspectCappedUnlessParentDelaysPresses() {
        // Exact height 300 at the drawable's 2:1 aspect gives width 600; under FrameLayout it is
        // capped at the AT_MOST 500, while under ScrollView it stays 600.
        assertEquals("500x300", measure(false, makeMeasureSpec(500, AT_MOST), makeMeasureSpec(300, EXACTLY)));
        assertEquals("600x300", measure(true, makeMeasureSpec(500, AT_MOST), makeMeasureSpec(300, EXACTLY)));
    }

    @Test
    public void exactWidthGivesHeightFromAspectCappedUnlessParentDelaysPresses() {
        // Exact width 600 gives height 300; under FrameLayout it is capped at 200, while under
        // ScrollView it stays 300.
        assertEquals("600x200", measure(false, makeMeasureSpec(600, EXACTLY), makeMeasureSpec(200, AT_MOST)));
        assertEquals("600x300", measure(true, makeMeasureSpec(600, EXACTLY), makeMeasureSpec(200, AT_MOST)));
    }
}
