package app.baby.dress;

import android.view.View;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.solderio.dress.MainActivity;
import com.solderio.dress.Models.Category;

import java.util.List;

import shared.core.ui.util.CommonUtils;

/**
 * Fills the home grid from the Categories query, in the order the server returns them, then
 * dismisses the loading dialog. A failed query shows the same as an empty one.
 */
public class CategoriesFindCallback implements FindCallback<ParseObject> {
    public final MainActivity activity;

    public CategoriesFindCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        activity.categories.clear();
        if (objects != null) {
            for (ParseObject po : objects) {
                activity.categories.add(new Category(po.getString("Name"), po.getString("image"), po.getObjectId()));
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.noDataView.setVisibility(activity.categories.isEmpty() ? View.VISIBLE : View.GONE);
        CommonUtils.dismissDialog(activity.loadingDialog);
    }
}
