/*
 * Checks the image form for a category when the button is tapped. It requires a network
 * connection, a category chosen in the spinner (a non-null selectedCategoryId), a non-blank name
 * and a non-blank image URL, checked in that order, and shows one message for the first check that
 * fails. Only when all of them pass does it show the progress dialog and call saveImage with the
 * trimmed texts.
 */
package app.category;

import android.view.View;

import com.solderio.dress.R;

import shared.core.ui.util.CommonUtils;

public class AddCategoryImageClickListener implements View.OnClickListener {
    public final AddCategoryImagesFragment fragment;

    public AddCategoryImageClickListener(AddCategoryImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            String PROCESS_ENTER_IMAGE_TEXT = "Please Enter Name on Image ";
            String PROCESS_NO_INTERNET_TEXT = "No Internet Connection Available";
            String PROCESS_ENTER_CATEGORY_IMAGE_NAME = "Please Enter Image Url";
            String PROCESS_SELECT_CATEGORY_TEXT = "Please Select Category";
            if (!CommonUtils.isNetworkAvailable(fragment.getActivity())) {
                CommonUtils.showMessage(PROCESS_NO_INTERNET_TEXT, fragment.getActivity());
                return;
            }
            // selectedCategoryId is set only by CategorySelectedListener. It stays null when the
            // category query failed or returned nothing, so the user is asked to select a
            // category.
            if (fragment.selectedCategoryId != null) {
                if (!fragment.nameInput.getText().toString().trim().equals("")) {

                    if (!fragment.imageInput.getText().toString().trim().equals("")) {
                        String name = fragment.nameInput.getText().toString().trim();
                        String image = fragment.imageInput.getText().toString().trim();
                        // saveImage dismisses this dialog once the save ends.
                        CommonUtils.showDialog(fragment.progressDialog);
                        fragment.saveImage(name, image);

                    } else {
                        CommonUtils.showMessage(PROCESS_ENTER_CATEGORY_IMAGE_NAME, fragment.getActivity());
                    }


                } else {
                    CommonUtils.showMessage(PROCESS_ENTER_IMAGE_TEXT, fragment.getActivity());
                    return;
                }
            } else {
                CommonUtils.showMessage(PROCESS_SELECT_CATEGORY_TEXT, fragment.getActivity());
                return;
            }

        } catch (Exception e) {
            // Exceptions from reading the inputs or starting the save show the generic error
            // string resource.
            CommonUtils.showMessage(fragment.getActivity().getResources().getString(R.string.error_String), fragment.getActivity());
        }
    }
}
