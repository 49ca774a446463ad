/*
 * Checks the add-category form when its button is tapped. Only if the device is online and the
 * name and image URL are both non-blank after trimming does it hand them to
 * AddCategoryFragment.saveCategory, after showing the fragment's progress dialog. The checks run
 * in the order network, name, image. Each failed check shows one message and stops, so a blank
 * form while offline reports only the missing connection.
 */
package app.category;

import android.view.View;

import com.solderio.dress.R;

import shared.core.ui.util.CommonUtils;

public class AddCategoryClickListener implements View.OnClickListener {
    public final AddCategoryFragment fragment;

    public AddCategoryClickListener(AddCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            String PROCESS_ENTER_CATEGORY_NAME = "Please Enter Category Name  ";
            String PROCESS_NO_INTERNET_TEXT = "No Internet Connection Available";
            String PROCESS_ENTER_CATEGORY_IMAGE_NAME = "Please Enter Image Url";
            if (!CommonUtils.isNetworkAvailable(fragment.getActivity())) {
                CommonUtils.showMessage(PROCESS_NO_INTERNET_TEXT, fragment.getActivity());
                return;
            }
            // Whitespace-only input counts as empty because the text is trimmed before the
            // comparison, and the trimmed values are the ones that get saved.
            if (!fragment.categoryNameInput.getText().toString().trim().equals("")) {

                if (!fragment.categoryImageInput.getText().toString().trim().equals("")) {
                    String name = fragment.categoryNameInput.getText().toString().trim();
                    String image = fragment.categoryImageInput.getText().toString().trim();
                    // The dialog is shown here and dismissed in saveCategory's save callback, on
                    // success and on failure.
                    CommonUtils.showDialog(fragment.progressDialog);
                    fragment.saveCategory(name, image);

                } else {
                    CommonUtils.showMessage(PROCESS_ENTER_CATEGORY_IMAGE_NAME, fragment.getActivity());
                }


            } else {
                CommonUtils.showMessage(PROCESS_ENTER_CATEGORY_NAME, fragment.getActivity());
                return;
            }


        } catch (Exception e) {
            // Any exception from reading the inputs or starting the save ends in the generic error
            // string resource.
            CommonUtils.showMessage(fragment.getActivity().getResources().getString(R.string.error_String), fragment.getActivity());
        }
    }
}
