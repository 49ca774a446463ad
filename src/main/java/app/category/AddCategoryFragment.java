/*
 * Hosts the add-category form. onCreateView inflates the layout, creates the progress dialog and
 * wires the add button to AddCategoryClickListener, which validates the input and calls
 * saveCategory. saveCategory writes a new Categories object holding the name and image URL in the
 * background. Its callback dismisses the dialog in both outcomes, and on success it clears the
 * inputs and pops the back stack to leave the form.
 */
package app.category;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.solderio.dress.R;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

import shared.core.ui.util.CommonUtils;

public class AddCategoryFragment extends Fragment {
    /**
     * These fields are public because AddCategoryClickListener reads the inputs and the dialog
     * directly. They are null until onCreateView has run.
     */
    public View rootView;
    public EditText categoryNameInput;
    public Dialog progressDialog;
    public Button addButton;
    public EditText categoryImageInput;

    public AddCategoryFragment() {
        // Required empty public constructor
    }

    public final void saveCategory(String name, String image) {
        try {
            // The keys Name and image are the columns that CategoriesLoadCallback reads back from
            // Categories, so renaming them here empties those values in the category spinner.
            ParseObject po = new ParseObject("Categories");
            po.put("Name", name);
            po.put("image", image);
            // The inputs are cleared and "Category Added" is shown only once the save succeeded. A
            // failed save keeps the form and its inputs and shows the generic error.
            po.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e != null) {
                        CommonUtils.dismissDialog(progressDialog);
                        CommonUtils.showMessage(getActivity().getResources().getString(R.string.error_String), getActivity());
                        return;
                    }

                    categoryNameInput.setText("");
                    categoryImageInput.setText("");
                    CommonUtils.showMessage("Category Added", getActivity());
                    CommonUtils.dismissDialog(progressDialog);
                    // The back stack is popped only after the inputs are cleared and the dialog is
                    // dismissed, so the form is left in its finished state.
                    getFragmentManager().popBackStack();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showMessage(getActivity().getResources().getString(R.string.error_String), getActivity());

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(R.layout.fragment_add_category, container, false);
        // A single dialog is created per view, so showDialog in the click listener and
        // dismissDialog in the save callback act on the same instance.
        progressDialog = CommonUtils.createProgressDialog(getActivity());
        categoryNameInput = rootView.findViewById(R.id.categoryName);
        categoryImageInput = rootView.findViewById(R.id.categoryImage);
        addButton = rootView.findViewById(R.id.addCategory);
        addButton.setOnClickListener(new AddCategoryClickListener(this));

        return  rootView;
    }
}
