/*
 * Hosts the form that attaches a named image URL to an existing category. onCreateView shows the
 * progress dialog and starts a background query for all Categories objects. CategoriesLoadCallback
 * then fills categories, categoryNames and the spinner, and dismisses the dialog.
 * CategorySelectedListener turns the spinner choice into selectedCategoryId, and
 * AddCategoryImageClickListener validates the form before calling saveImage, which writes a
 * CategoriesImages object linked to that category id.
 */
package app.category;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.solderio.dress.Models.Category;
import com.solderio.dress.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.SaveCallback;

import java.util.ArrayList;

import shared.core.ui.util.CommonUtils;

public class AddCategoryImagesFragment extends Fragment {
    public View rootView;
    public EditText nameInput;
    public Dialog progressDialog;
    public Button addButton;
    public EditText imageInput;
    public Spinner categorySpinner;
    /**
     * Holds the spinner labels in the same order as categories, so a spinner position indexes both
     * lists.
     */
    public ArrayList<String> categoryNames;
    public ArrayList<Category> categories;
    /**
     * Holds the object id of the chosen category. It stays null until the spinner reports a
     * selection.
     */
    public String selectedCategoryId = null;

    public AddCategoryImagesFragment() {
        // Required empty public constructor
    }

    public final void saveImage(String name, String image) {
        try {
            ParseObject po = new ParseObject("CategoriesImages");
            // Links the image to its category by the object id string, read at save time from the
            // current spinner selection.
            po.put("categoryid", selectedCategoryId);
            po.put("nam_on_image", name);
            po.put("image", image);
            // The success message appears only once the write has succeeded. A failed save keeps
            // the form and its inputs and shows the generic error.
            po.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e != null) {
                        CommonUtils.dismissDialog(progressDialog);
                        CommonUtils.showMessage(getActivity().getResources().getString(R.string.error_String), getActivity());
                        return;
                    }
                    // The inputs are cleared only on success, so a retry after an error keeps what
                    // the user typed.
                    nameInput.setText("");
                    imageInput.setText("");
                    CommonUtils.showMessage("Images Against Category Added", getActivity());
                    CommonUtils.dismissDialog(progressDialog);
                    getFragmentManager().popBackStack();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(R.layout.fragment_add_category_images, container, false);
        progressDialog = CommonUtils.createProgressDialog(getActivity());
        nameInput = rootView.findViewById(R.id.categoryName);
        imageInput = rootView.findViewById(R.id.categoryImage);
        addButton = rootView.findViewById(R.id.addCategory);
        categorySpinner = rootView.findViewById(R.id.categoriesSpinner);
        categoryNames = new ArrayList<>();
        categories  =   new ArrayList<>();
        // The dialog is shown before the query starts. CategoriesLoadCallback dismisses it on both
        // success and failure.
        CommonUtils.showDialog(progressDialog);
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Categories");
        // Both lists are created just above, before the query starts, so the callback, which runs
        // later, finds them present and ready to fill.
        query.findInBackground(new CategoriesLoadCallback(AddCategoryImagesFragment.this));

        categorySpinner.setOnItemSelectedListener(new CategorySelectedListener(this));
        addButton.setOnClickListener(new AddCategoryImageClickListener(this));

        return  rootView;
    }
}
