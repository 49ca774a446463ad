package app.baby.dress.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.solderio.dress.Activities.PicturesActivity;

import java.util.List;

import app.baby.dress.adapters.PictureAdapter;
import app.model.CategoryHolder;
import shared.core.ui.util.CommonUtils;

/**
 * Shows the category's pictures, in the order the server returns them, in a grid as wide as the
 * screen holds thumbnails, then dismisses the loading dialog. A failed query shows the same as an
 * empty one.
 */
public class PicturesFindCallback implements FindCallback<ParseObject> {
    public final PicturesActivity activity;

    public PicturesFindCallback(PicturesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        activity.pictures.clear();
        if (objects != null) {
            for (ParseObject po : objects) {
                activity.pictures.add(new CategoryHolder(po.getString("image"), po.getString("nam_on_image")));
            }
        }
        activity.pictureList.setLayoutManager(new GridLayoutManager(activity, activity.getColumnCount()));
        activity.pictureList.setAdapter(new PictureAdapter(activity.pictures, activity));
        activity.noDataView.setVisibility(activity.pictures.isEmpty() ? View.VISIBLE : View.GONE);
        CommonUtils.dismissDialog(activity.loadingDialog);
    }
}
