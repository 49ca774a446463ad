package com.solderio.dress.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.solderio.dress.Backend;
import com.solderio.dress.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.category.AddCategoryFragment;
import app.category.AddCategoryImagesFragment;

@RunWith(RobolectricTestRunner.class)
public class AdminActivityTest {
    private AdminActivity activity;

    @Before
    public void startAdmin() throws Exception {
        Backend.clear("Categories", "CategoriesImages");
        activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
    }

    /** Clicks the admin button and waits for the form it shows, and for the form's own loading. */
    private <T> T openForm(int buttonId) throws InterruptedException {
        activity.findViewById(buttonId).performClick();
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.formContainer) != null);
        @SuppressWarnings("unchecked")
        T form = (T) activity.getSupportFragmentManager().findFragmentById(R.id.formContainer);
        Backend.await(() -> !(form instanceof AddCategoryImagesFragment) || !((AddCategoryImagesFragment) form).progressDialog.isShowing());
        return form;
    }

    private void assertRefused(Runnable click, String message) throws Exception {
        ShadowToast.reset();
        click.run();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addCategorySavesItClearsTheFormAndClosesIt() throws Exception {
        AddCategoryFragment form = openForm(R.id.addCategory);
        form.categoryNameInput.setText(" Spring ");
        form.categoryImageInput.setText("http://127.0.0.1/spring.png");
        ShadowToast.reset();

        form.addButton.performClick();
        assertEquals("Category Added", ShadowToast.getTextOfLatestToast());
        assertEquals("", form.categoryNameInput.getText().toString());
        assertEquals("", form.categoryImageInput.getText().toString());
        Backend.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.formContainer) == null);
        Backend.await(() -> Backend.find("Categories").size() == 1);
        ParseObject saved = Backend.find("Categories").get(0);
        assertEquals("Spring", saved.getString("Name"));
        assertEquals("http://127.0.0.1/spring.png", saved.getString("image"));
    }

    @Test
    public void addPictureSavesItAgainstTheCategoryPickedInTheSpinner() throws Exception {
        ParseObject spring = Backend.save("Categories", "Name", "Spring");
        AddCategoryImagesFragment form = openForm(R.id.categoryImages);
        assertEquals("Spring", form.categorySpinner.getSelectedItem());
        form.nameInput.setText("Blue dress");
        form.imageInput.setText("http://127.0.0.1/blue.png");

        form.addButton.performClick();
        assertEquals("Images Against Category Added", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> Backend.find("CategoriesImages").size() == 1);
        ParseObject saved = Backend.find("CategoriesImages").get(0);
        assertEquals(spring.getObjectId(), saved.getString("categoryid"));
        assertEquals("Blue dress", saved.getString("nam_on_image"));
        assertEquals("http://127.0.0.1/blue.png", saved.getString("image"));
    }

    @Test
    public void categoryFormChecksNetworkNameThenUrl() throws Exception {
        AddCategoryFragment form = openForm(R.id.addCategory);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertRefused(form.addButton::performClick, "No Internet Connection Available");
        shadowOf(connectivity).setActiveNetworkInfo(network);

        form.categoryImageInput.setText("http://127.0.0.1/spring.png");
        assertRefused(form.addButton::performClick, "Please Enter Category Name  ");
        form.categoryNameInput.setText("   ");
        assertRefused(form.addButton::performClick, "Please Enter Category Name  ");
        form.categoryNameInput.setText("Spring");
        form.categoryImageInput.setText(" ");
        assertRefused(form.addButton::performClick, "Please Enter Image Url");
        assertEquals(0, Backend.find("Categories").size());
    }

    @Test
    public void pictureFormChecksCategoryNameOnImageThenUrl() throws Exception {
        AddCategoryImagesFragment form = openForm(R.id.categoryImages);
        assertNull(form.selectedCategoryId);
        form.nameInput.setText("Blue dress");
        form.imageInput.setText("http://127.0.0.1/blue.png");
        assertRefused(form.addButton::performClick, "Please Select Category");

        form.selectedCategoryId = Backend.save("Categories", "Name", "Spring").getObjectId();
        form.nameInput.setText(" ");
        assertRefused(form.addButton::performClick, "Please Enter Name on Image ");
        form.nameInput.setText("Blue dress");
        form.imageInput.setText("");
        assertRefused(form.addButton::performClick, "Please Enter Image Url");
        assertEquals(0, Backend.find("CategoriesImages").size());
    }
}
