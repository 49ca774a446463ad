/*
 * Robolectric tests of the pictures screen, opened the way the home grid opens it: a category's
 * objectId under the "collectionid" extra. Each test empties both classes, saves rows through
 * Backend, and waits until the loading dialog closes, which PicturesFindCallback does only after
 * filling the list. The checks cover filtering by category, the grid's column count, the no-data
 * view and the banner ad request.
 */
package com.solderio.dress.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.parse.ParseObject;
import com.solderio.dress.Backend;
import com.solderio.dress.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicturesActivityTest {

    @Before
    public void emptyServer() throws Exception {
        Backend.clear("Categories", "CategoriesImages");
    }

    private PicturesActivity open(String categoryId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicturesActivity.class).putExtra("collectionid", categoryId);
        PicturesActivity activity = Robolectric.buildActivity(PicturesActivity.class, intent).setup().get();
        // The dialog closing marks the end of the query callback, whether or not any rows were
        // found.
        Backend.await(() -> !activity.loadingDialog.isShowing());
        return activity;
    }

    private ParseObject picture(ParseObject category, String image) throws Exception {
        // The name on the image is derived from the url so that every saved row is distinct.
        return Backend.save("CategoriesImages", "categoryid", category.getObjectId(), "nam_on_image", "On " + image, "image", image);
    }

    @Test
    public void showsOnlyTheCategorysPicturesInScreenWideColumns() throws Exception {
        ParseObject spring = Backend.save("Categories", "Name", "Spring");
        ParseObject summer = Backend.save("Categories", "Name", "Summer");
        // The Summer picture between the two Spring ones checks that the query filters by
        // categoryid and keeps the server's order: a then c, never b.
        picture(spring, "http://127.0.0.1:1/a.png");
        picture(summer, "http://127.0.0.1:1/b.png");
        picture(spring, "http://127.0.0.1:1/c.png");
        PicturesActivity activity = open(spring.getObjectId());

        assertEquals(2, activity.pictures.size());
        assertEquals("http://127.0.0.1:1/a.png", activity.pictures.get(0).image);
        assertEquals("http://127.0.0.1:1/c.png", activity.pictures.get(1).image);
        // Both items are laid out as children, and the grid's span count equals getColumnCount.
        assertEquals(2, activity.pictureList.getChildCount());
        assertEquals(activity.getColumnCount(), ((GridLayoutManager) activity.pictureList.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, activity.noDataView.getVisibility());
    }

    @Test
    public void categoryWithoutPicturesShowsNoDataView() throws Exception {
        // An existing category without pictures leaves the grid empty and shows the no-data view.
        PicturesActivity activity = open(Backend.save("Categories", "Name", "Spring").getObjectId());

        assertEquals(0, activity.pictureList.getChildCount());
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
    }

    @Test
    public void bannerAdsLoadOnHomeAndPicturesScreens() throws Exception {
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get().adView.request);
        // The banner is requested even for a category id such as "none" that matches no rows.
        assertNotNull(open("none").adView.request);
    }
}
