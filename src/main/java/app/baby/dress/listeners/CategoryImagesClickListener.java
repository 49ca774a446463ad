/*
 * Overrides only the form factory, so the inherited onClick places AddCategoryImagesFragment in
 * formContainer and adds the same back-stack entry.
 */
package app.baby.dress.listeners;

import androidx.fragment.app.Fragment;

import com.solderio.dress.Activities.AdminActivity;

import app.category.AddCategoryImagesFragment;

/**
 * Shows the add-category-images form the same way.
 */
public class CategoryImagesClickListener extends AddCategoryClickListener {

    public CategoryImagesClickListener(AdminActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createForm() {
        return new AddCategoryImagesFragment();
    }
}
