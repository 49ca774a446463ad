package app.baby.dress.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.solderio.dress.Activities.AdminActivity;
import com.solderio.dress.R;

import app.category.AddCategoryFragment;

/**
 * Shows the add-category form below the admin buttons, on the back stack, so that the form can pop
 * itself off after a save.
 */
public class AddCategoryClickListener implements View.OnClickListener {
    public final AdminActivity activity;

    public AddCategoryClickListener(AdminActivity activity) {
        this.activity = activity;
    }

    public Fragment createForm() {
        return new AddCategoryFragment();
    }

    @Override
    public void onClick(View view) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.formContainer, createForm())
                .addToBackStack(null)
                .commit();
    }
}
