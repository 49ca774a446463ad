/*
 * Robolectric tests of the admin screen's two forms, run against the local Parse server through
 * Backend. Each test starts from emptied Categories and CategoriesImages classes with every
 * permission open, opens a form with its admin button, fills the fields and clicks add. It then
 * runs the main looper until the expected toast, the saved rows and the form's removal from
 * formContainer appear. The validation tests fix the order of checks: network first, then each
 * field. Permission changes make the server refuse one query or create, to show that the error
 * path keeps the form and its input.
 */
package com.solderio.dress.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

import com.parse.ParseObject;
import com.solderio.dress.Backend;
import com.solderio.dress.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.category.AddCategoryFragment;
import app.category.AddCategoryImagesFragment;

@RunWith(RobolectricTestRunner.class)
public class AdminActivityTest {
    private AdminActivity activity;

    @Before
    public void startAdmin() throws Exception {
        // Clearing also resets every permission to open, so a refusal left by the error test
        // cannot leak into the next test.
        Backend.clear("Categories", "CategoriesImages");
        activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
    }

    private Fragment form() {
        // The fragment currently in the form container, or null once a form has popped itself off
        // the back stack after a save.
        return activity.getSupportFragmentManager().findFragmentById(R.id.formContainer);
    }

    private AddCategoryFragment openCategoryForm() throws InterruptedException {
        activity.addCategoryButton.performClick();
        Backend.await(() -> form() instanceof AddCategoryFragment);
        return (AddCategoryFragment) form();
    }

    private AddCategoryImagesFragment openImagesForm() throws InterruptedException {
        activity.categoryImagesButton.performClick();
        // The images form fills its category spinner behind a progress dialog, so it is ready only
        // once that dialog is down.
        Backend.await(() -> form() instanceof AddCategoryImagesFragment && !((AddCategoryImagesFragment) form()).progressDialog.isShowing());
        return (AddCategoryImagesFragment) form();
    }

    private static void assertToast(String message, Runnable click) throws InterruptedException {
        // The reset comes first so a toast from an earlier step cannot satisfy the wait; the
        // latest toast must then match the text exactly.
        ShadowToast.reset();
        click.run();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private void assertRefusedOffline(Runnable click) throws InterruptedException {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes CommonUtils.isNetworkAvailable report offline; the old info
        // is restored so later clicks in the same test are online.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertToast("No Internet Connection Available", click);
        shadowOf(connectivity).setActiveNetworkInfo(network);
    }

    @Test
    public void addCategorySavesItClearsTheFormAndClosesIt() throws Exception {
        AddCategoryFragment form = openCategoryForm();
        // The padded name checks trimming: " Spring " must be saved as "Spring".
        form.categoryNameInput.setText(" Spring ");
        form.categoryImageInput.setText("http://127.0.0.1/spring.png");

        assertToast("Category Added", form.addButton::performClick);
        assertEquals("", form.categoryNameInput.getText().toString() + form.categoryImageInput.getText());
        // The save finishes asynchronously, so the test waits for both the form's removal and
        // exactly one row.
        Backend.await(() -> form() == null && Backend.find("Categories").size() == 1);
        ParseObject saved = Backend.find("Categories").get(0);
        assertEquals("Spring http://127.0.0.1/spring.png", saved.getString("Name") + " " + saved.getString("image"));
    }

    @Test
    public void addPictureSavesItAgainstTheCategoryPickedInTheSpinner() throws Exception {
        String spring = Backend.save("Categories", "Name", "Spring").getObjectId();
        AddCategoryImagesFragment form = openImagesForm();
        // The only category is selected by default, and its objectId must come back as the
        // picture's categoryid.
        assertEquals("Spring", form.categorySpinner.getSelectedItem());
        form.nameInput.setText("Blue dress");
        form.imageInput.setText("http://127.0.0.1/blue.png");

        assertToast("Images Against Category Added", form.addButton::performClick);
        Backend.await(() -> form() == null && Backend.find("CategoriesImages").size() == 1);
        ParseObject saved = Backend.find("CategoriesImages").get(0);
        assertEquals(spring + " Blue dress http://127.0.0.1/blue.png",
                saved.getString("categoryid") + " " + saved.getString("nam_on_image") + " " + saved.getString("image"));
    }

    @Test
    public void categoryFormChecksNetworkNameThenUrl() throws Exception {
        AddCategoryFragment form = openCategoryForm();
        assertRefusedOffline(form.addButton::performClick);
        form.categoryImageInput.setText("http://127.0.0.1/spring.png");
        // The expected texts, trailing spaces included, must equal the app's strings; a name of
        // only spaces counts as empty, and so does a url of one space.
        assertToast("Please Enter Category Name  ", form.addButton::performClick);
        form.categoryNameInput.setText("   ");
        assertToast("Please Enter Category Name  ", form.addButton::performClick);
        form.categoryNameInput.setText("Spring");
        form.categoryImageInput.setText(" ");
        assertToast("Please Enter Image Url", form.addButton::performClick);
        assertEquals(0, Backend.find("Categories").size());
    }

    @Test
    public void pictureFormChecksNetworkCategoryNameOnImageThenUrl() throws Exception {
        AddCategoryImagesFragment form = openImagesForm();
        // With no categories on the server nothing is selected, so the category check fails before
        // the name and url checks are reached.
        assertNull(form.selectedCategoryId);
        assertRefusedOffline(form.addButton::performClick);
        form.nameInput.setText("Blue dress");
        form.imageInput.setText("http://127.0.0.1/blue.png");
        assertToast("Please Select Category", form.addButton::performClick);

        // The id is set directly, without going through the spinner, so that the remaining field
        // checks can be reached.
        form.selectedCategoryId = Backend.save("Categories", "Name", "Spring").getObjectId();
        form.nameInput.setText(" ");
        assertToast("Please Enter Name on Image ", form.addButton::performClick);
        form.nameInput.setText("Blue dress");
        form.imageInput.setText("");
        assertToast("Please Enter Image Url", form.addButton::performClick);
        assertEquals(0, Backend.find("CategoriesImages").size());
    }

    @Test
    public void refusedQueryAndSavesShowTheErrorAndKeepTheForms() throws Exception {
        String error = activity.getString(R.string.error_String);
        Backend.save("Categories", "Name", "Spring");
        // Refusing find on Categories makes the images form's spinner load fail: the error toast
        // shows, the dialog still closes and the spinner stays empty.
        Backend.permit("Categories", "find");
        assertToast(error, activity.categoryImagesButton::performClick);
        AddCategoryImagesFragment empty = (AddCategoryImagesFragment) form();
        assertFalse(empty.progressDialog.isShowing());
        assertEquals(0, empty.categorySpinner.getCount());

        // Moving the refusal to create lets the category query work again but makes saving a
        // category fail; the form stays open with its text.
        Backend.permit("Categories", "create");
        AddCategoryFragment category = openCategoryForm();
        category.categoryNameInput.setText("Summer");
        category.categoryImageInput.setText("http://127.0.0.1/summer.png");
        assertToast(error, category.addButton::performClick);
        assertEquals("Summer", category.categoryNameInput.getText().toString());
        assertSame(category, form());

        // All Categories operations are open again and CategoriesImages create is refused, so the
        // spinner fills but the picture save fails, leaving one category and no pictures.
        Backend.permit("Categories", null);
        Backend.permit("CategoriesImages", "create");
        AddCategoryImagesFragment picture = openImagesForm();
        picture.nameInput.setText("Blue dress");
        picture.imageInput.setText("http://127.0.0.1/blue.png");
        assertToast(error, picture.addButton::performClick);
        assertEquals("Blue dress", picture.nameInput.getText().toString());
        assertSame(picture, form());
        assertEquals(1, Backend.find("Categories").size());
        assertEquals(0, Backend.find("CategoriesImages").size());
    }
}
