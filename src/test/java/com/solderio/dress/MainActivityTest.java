/*
 * Robolectric tests that start MainActivity against a Categories table cleared before each test
 * and seeded with Backend.save, then check the category grid, the no-data view, navigation, failed
 * picture loads and the native ad refresh flow. start() builds the activity and blocks until the
 * loading dialog is closed and the refresh button is enabled, so every test reads settled views.
 * Ads come from AdLoader: with nothing queued it answers error 3, and AdLoader.queue hands the
 * next request a prepared d2 ad.
 */
package com.solderio.dress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.parse.ParseException;
import com.solderio.dress.Activities.AdminActivity;
import com.solderio.dress.Activities.PicturesActivity;

import app.baby.dress.CategoriesFindCallback;
import d.f.b.a.e.a.d2;
import d.f.b.a.e.a.gw1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Image URLs point at loopback port 1, where the picture load is expected to fail, as
     * failedPictureLoadShowsNoImageAndHidesTheSpinner checks.
     */
    private static final String NO_SERVER = "http://127.0.0.1:1/";

    @Before
    public void emptyServer() throws Exception {
        // Clearing before each test keeps rows from earlier tests out of the grid;
        // noCategoriesShowsNoDataView depends on an empty table.
        Backend.clear("Categories");
    }

    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions must hold before asserts, since the query and the refresh run
        // asynchronously after setup.
        Backend.await(() -> !activity.loadingDialog.isShowing() && activity.refreshButton.isEnabled());
        return activity;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void gridShowsTheServersCategoriesInOrder() throws Exception {
        Backend.save("Categories", "Name", "Spring", "image", NO_SERVER + "spring.png");
        Backend.save("Categories", "Name", "Summer", "image", NO_SERVER + "summer.png");
        MainActivity activity = start();

        // Two saves give two grid children, in the order they were saved.
        assertEquals(2, activity.categoryList.getChildCount());
        assertEquals("Spring", text(activity.categoryList.getChildAt(0), R.id.name));
        assertEquals("Summer", text(activity.categoryList.getChildAt(1), R.id.name));
        assertEquals(View.GONE, activity.noDataView.getVisibility());
    }

    @Test
    public void noCategoriesShowsNoDataView() throws Exception {
        MainActivity activity = start();

        assertEquals(0, activity.categoryList.getChildCount());
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
    }

    @Test
    public void failedQueryShowsNoDataView() throws Exception {
        // A saved row means the grid starts filled, so the error below must empty the adapter and
        // show the no-data view, not merely leave an empty grid as it was.
        Backend.save("Categories", "Name", "Spring");
        MainActivity activity = start();

        new CategoriesFindCallback(activity).done(null, new ParseException(ParseException.CONNECTION_FAILED, "down"));
        assertEquals(0, activity.categoryList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
    }

    @Test
    public void tappingACategoryOpensItsPictures() throws Exception {
        String id = Backend.save("Categories", "Name", "Spring", "image", NO_SERVER + "spring.png").getObjectId();
        MainActivity activity = start();

        activity.categoryList.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturesActivity.class.getName(), next.getComponent().getClassName());
        // The grid passes the row's objectId to PicturesActivity under the "collectionid" extra.
        assertEquals(id, next.getStringExtra("collectionid"));
    }

    @Test
    public void failedPictureLoadShowsNoImageAndHidesTheSpinner() throws Exception {
        Backend.save("Categories", "Name", "Spring", "image", NO_SERVER + "spring.png");
        View item = start().categoryList.getChildAt(0);

        // The spinner going GONE marks the end of the load attempt, after which the no_image
        // resource must be shown.
        Backend.await(() -> item.findViewById(R.id.loading).getVisibility() == View.GONE);
        ImageView image = item.findViewById(R.id.image);
        assertEquals(R.drawable.no_image, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adminButtonOpensAdminActivity() throws Exception {
        MainActivity activity = start();

        activity.adminButton.performClick();
        assertEquals(AdminActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshWithoutAnAdReEnablesTheButtonWithTheError() throws Exception {
        MainActivity activity = start();
        // Drops toasts from setup so the latest toast belongs to this click.
        ShadowToast.reset();

        activity.refreshButton.performClick();
        // The button stays disabled until AdLoader posts its no-fill answer (error 3) on the main
        // looper.
        assertFalse(activity.refreshButton.isEnabled());
        Backend.await(activity.refreshButton::isEnabled);
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());

        // Makes gw1.q0() throw RemoteException while the loader is built, so the button must come
        // back enabled even though no request is sent; the finally resets the static flag for
        // later tests.
        gw1.serviceUnavailable = true;
        try {
            activity.refreshButton.performClick();
        } finally {
            gw1.serviceUnavailable = false;
        }
        assertTrue(activity.refreshButton.isEnabled());
    }

    @Test
    public void loadedAdsFillTheAdViewAndHideMissingAssets() throws Exception {
        MainActivity activity = start();
        d2 full = new d2();
        full.headline = "Headline";
        full.body = "Body";
        full.callToAction = "Install";
        full.price = "Free";
        full.store = "Store";
        full.advertiser = "Advertiser";
        full.stars = 4.5;
        full.c = new d2.Image(activity.getDrawable(R.drawable.no_image));
        full.videoController = new VideoController(1.78f);
        // The next loadAd delivers this ad, with every asset set and a 1.78:1 video.
        AdLoader.queue(full);
        // AdLoader copies the start-muted option onto the ad's VideoController, so unchecking this
        // makes muted false.
        activity.startMutedCheckBox.setChecked(false);

        activity.refreshButton.performClick();
        Backend.await(() -> activity.nativeAd == full);
        View ad = activity.findViewById(R.id.fl_adplaceholder);
        String shown = text(ad, R.id.ad_headline) + text(ad, R.id.ad_body) + text(ad, R.id.ad_call_to_action)
                + text(ad, R.id.ad_price) + text(ad, R.id.ad_store) + text(ad, R.id.ad_advertiser);
        assertEquals("HeadlineBodyInstallFreeStoreAdvertiser", shown);
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        assertFalse(full.videoController.muted);
        // Formatted with the default locale, as the activity does, so for example 1.78f becomes
        // "1.78" or "1,78" to match.
        assertEquals(String.format(Locale.getDefault(), "Video status: Ad contains a %.2f:1 video asset.", 1.78f),
                activity.videoStatusView.getText().toString());
        // While the video plays the button stays disabled; calling the ended callback
        // (callbacks.a()) re-enables it and updates the status text.
        assertFalse(activity.refreshButton.isEnabled());
        full.videoController.callbacks.a();
        assertTrue(activity.refreshButton.isEnabled());
        assertEquals("Video status: Video playback has ended.", activity.videoStatusView.getText().toString());

        // All assets stay null and the VideoController has ratio 0, so b() is false and the ad
        // counts as having no video.
        d2 bare = new d2();
        AdLoader.queue(bare);
        activity.refreshButton.performClick();
        Backend.await(() -> activity.nativeAd == bare);
        // Missing text and rating assets become INVISIBLE and keep their space, while a missing
        // icon becomes GONE.
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, ad.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals("Video status: Ad does not contain a video asset.", activity.videoStatusView.getText().toString());
        assertTrue(activity.refreshButton.isEnabled());
    }
}
