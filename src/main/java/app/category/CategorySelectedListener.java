/*
 * Maps the chosen spinner position to a category by indexing fragment.categories, which
 * CategoriesLoadCallback fills in the same order as the spinner labels. It stores that category's
 * object id in selectedCategoryId for the image form to save.
 */
package app.category;

import android.view.View;
import android.widget.AdapterView;

import com.solderio.dress.R;

import shared.core.ui.util.CommonUtils;

public class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final AddCategoryImagesFragment fragment;

    public CategorySelectedListener(AddCategoryImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            // A position outside categories throws, which shows the generic error and leaves the
            // previous id in place.
            fragment.selectedCategoryId = fragment.categories.get(position).getObjectId();

        } catch (Exception e) {
            CommonUtils.showMessage(fragment.getActivity().getResources().getString(R.string.error_String), fragment.getActivity());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
