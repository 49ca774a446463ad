/*
 * Lists the pictures of one category. onCreate reads the category id from the launching intent,
 * shows a loading dialog and starts a banner ad. It then runs a background Parse query on the
 * CategoriesImages class, filtered by that id, and hands the result to a PicturesFindCallback that
 * holds this activity. The list view, empty-data view, dialog and pictures list are public fields,
 * all set before the query starts. getColumnCount gives how many thumbnails fit across the screen.
 */
package com.solderio.dress.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.baby.dress.listeners.PicturesFindCallback;
import app.model.CategoryHolder;
import app.helper.ui.dialog.DialogHelper;

import com.solderio.dress.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.ParseQuery;

import java.util.ArrayList;

public class PicturesActivity extends AppCompatActivity {

    public Context context;
    public Dialog loadingDialog;
    public RecyclerView pictureList;
    public TextView noDataView;
    public Intent intent;
    public String categoryId;
    public ArrayList<CategoryHolder> pictures;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures);

        context = PicturesActivity.this;
        adView = findViewById(R.id.adView);

        pictureList = findViewById(R.id.pictureslist);
        noDataView = findViewById(R.id.noDataView);
        loadingDialog = DialogHelper.createLoadingDialog(context);
        pictures = new ArrayList<>();
        intent = getIntent();

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Without the collectionid extra, categoryId stays null and the query below still runs
        // with null as the filter value.
        if(intent.hasExtra("collectionid"))
        {
            categoryId = intent.getStringExtra("collectionid");
        }

        // The dialog is shown before the query starts, and nothing in this class dismisses it.
        DialogHelper.showDialog(loadingDialog);
        ParseQuery ref = ParseQuery.getQuery("CategoriesImages");
                ref.whereEqualTo("categoryid", categoryId);
        ref.findInBackground(new PicturesFindCallback(this));
    }

    public final int getColumnCount() {
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final int width = displayMetrics.widthPixels;
        final float density = displayMetrics.density;
        // Density divides out of both terms, so this is screen width in pixels over thumbnail
        // width in pixels, truncated. For example, 1080 px wide with a 360 px thumbnail gives 3
        // columns. The result is 0 when the screen is narrower than one thumbnail.
        return (int) (width / density / (getResources().getDimension(R.dimen.thumbnail_width) / density));
    }

}
