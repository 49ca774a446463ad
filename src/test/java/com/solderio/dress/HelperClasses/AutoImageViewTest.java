package com.solderio.dress.HelperClasses;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ShapeDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoImageViewTest {

    /** Measures a view showing a 400x200 drawable, inside the given parent. */
    private static AutoImageView measure(ViewGroup parent, int widthSpec, int heightSpec) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(400);
        drawable.setIntrinsicHeight(200);
        AutoImageView view = new AutoImageView(RuntimeEnvironment.getApplication());
        view.setAdjustViewBounds(true);
        view.setImageDrawable(drawable);
        parent.addView(view);
        view.measure(widthSpec, heightSpec);
        return view;
    }

    @Test
    public void exactHeightGivesWidthFromAspectCappedUnlessParentDelaysPresses() {
        AutoImageView capped = measure(new FrameLayout(RuntimeEnvironment.getApplication()), makeMeasureSpec(500, AT_MOST), makeMeasureSpec(300, EXACTLY));
        assertEquals(500, capped.getMeasuredWidth());
        assertEquals(300, capped.getMeasuredHeight());

        AutoImageView uncapped = measure(new ScrollView(RuntimeEnvironment.getApplication()), makeMeasureSpec(500, AT_MOST), makeMeasureSpec(300, EXACTLY));
        assertEquals(600, uncapped.getMeasuredWidth());
        assertEquals(300, uncapped.getMeasuredHeight());
    }

    @Test
    public void exactWidthGivesHeightFromAspectCappedUnlessParentDelaysPresses() {
        AutoImageView capped = measure(new FrameLayout(RuntimeEnvironment.getApplication()), makeMeasureSpec(600, EXACTLY), makeMeasureSpec(200, AT_MOST));
        assertEquals(600, capped.getMeasuredWidth());
        assertEquals(200, capped.getMeasuredHeight());

        AutoImageView uncapped = measure(new ScrollView(RuntimeEnvironment.getApplication()), makeMeasureSpec(600, EXACTLY), makeMeasureSpec(200, AT_MOST));
        assertEquals(600, uncapped.getMeasuredWidth());
        assertEquals(300, uncapped.getMeasuredHeight());
    }
}
