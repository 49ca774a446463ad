/*
 * Runs as the FindCallback of the Categories query started in
 * AddCategoryImagesFragment.onCreateView and writes into that fragment's public fields. It first
 * rebuilds categories from each returned object's Name, image and object id. It then appends each
 * name to categoryNames in the same order and binds categoryNames to the spinner through an
 * ArrayAdapter.
 */
package app.category;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.solderio.dress.Models.Category;
import com.solderio.dress.R;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import shared.core.ui.util.CommonUtils;

/**
 * Fills the fragment's category list and spinner from the Categories query, then dismisses the
 * loading dialog shown before the query started. A failed query leaves both empty and shows the
 * generic error.
 */
public class CategoriesLoadCallback  implements FindCallback<ParseObject> {
    public final AddCategoryImagesFragment fragment;

    public CategoriesLoadCallback(AddCategoryImagesFragment categoryImagesFragment) {
        this.fragment = categoryImagesFragment;
    }


    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e != null) {
            CommonUtils.dismissDialog(fragment.progressDialog);
            CommonUtils.showMessage(fragment.getActivity().getResources().getString(R.string.error_String), fragment.getActivity());
            return;
        }
        // categories is cleared before it is filled, so its indexes follow the order of the
        // returned objects.
        fragment.categories.clear();
        for (ParseObject po : objects) {

            fragment.categories.add(new Category(po.getString("Name"), po.getString("image"), po.getObjectId()));
            Log.d("--", (String) po.get("foo") + po.getString("Name"));
        }

        // Names are appended in the order of categories. This pairing lets
        // CategorySelectedListener map a spinner position back to a category id.
        if (fragment.categories.size() > 0) {
            for (int i = 0; i < fragment.categories.size(); i++)
                fragment.categoryNames.add(fragment.categories.get(i).getName());
        }
        ArrayList<String> values = fragment.categoryNames;
        Spinner spinner = fragment.categorySpinner;
        Context context = fragment.getActivity();
        if (values != null) {
            // The adapter shows the fragment's own categoryNames list, with the platform's simple
            // spinner item and dropdown layouts.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, values);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // This requests the first entry. With an empty list there is nothing to select, so
            // selectedCategoryId stays null.
            spinner.setSelection(0);
        }
        CommonUtils.dismissDialog(fragment.progressDialog);
    }
}
