/*
 * Invoked from CategoryAdapter's per-item click lambda rather than as a View listener, so each
 * call carries the Category bound to that item.
 */
package app.baby.dress;

import android.content.Intent;

import com.solderio.dress.Activities.PicturesActivity;
import com.solderio.dress.MainActivity;
import com.solderio.dress.Models.Category;

/**
 * Opens the pictures screen of the tapped category.
 */
public class CategoryClickListener {
    public final MainActivity activity;

    public CategoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onCategoryClick(Category category) {
        Intent intent = new Intent(activity, PicturesActivity.class);
        // The pictures screen reads the objectId under "collectionid", the same key
        // PicturesActivityTest uses.
        intent.putExtra("collectionid", category.getObjectId());
        activity.startActivity(intent);
    }
}
