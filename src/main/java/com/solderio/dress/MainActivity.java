/*
 * Home screen that shows a two-column grid of categories fetched in the background from the Parse
 * Categories class. It also shows a banner ad and a native ad slot with a refresh button, a
 * start-muted checkbox and a video status line. onCreate finds every widget before the first
 * loadNativeAd call, because loading reads the checkbox and changes the button and status text.
 * Native loading and populateAdView share the refresh button's enabled state. It is turned off
 * when a load starts. It is turned back on once a video-less ad is shown or its video ends, or
 * when loading fails or the loader cannot be built. Listener and callback classes are given this
 * activity, and reloadNativeAd is a static route to loadNativeAd.
 */
package com.solderio.dress;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.baby.dress.AdminClickListener;
import app.baby.dress.AdsInitializationListener;
import app.baby.dress.CategoriesFindCallback;
import app.baby.dress.CategoryClickListener;
import app.baby.dress.RefreshClickListener;
import app.baby.dress.adapters.CategoryAdapter;
import app.helper.ui.dialog.DialogHelper;

import com.solderio.dress.Models.Category;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import d.d.c.d.f_2;
import d.f.b.a.e.a.av1;
import d.f.b.a.e.a.c2;
import d.f.b.a.e.a.cy1;
import d.f.b.a.e.a.d2;
import d.f.b.a.e.a.g8;
import d.f.b.a.e.a.gw1;
import d.f.b.a.e.a.k2;
import d.f.b.a.e.a.s;
import d.f.b.a.e.a.yv1;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {


    /**
     * Read by loadNativeAd on each request to set the mute option for that request only.
     */
    public CheckBox startMutedCheckBox;
    public Button refreshButton;
    public TextView videoStatusView;
    /**
     * Replaced each time a new native ad arrives; a() is called on the previous ad before it is
     * overwritten.
     */
    public UnifiedNativeAd nativeAd;



    public Context context;
    public Button adminButton;
    public Dialog loadingDialog;
    public AdView adView;

    public RecyclerView categoryList;
    public TextView noDataView;
    public ArrayList<Category> categories;
    public CategoryAdapter adapter;


    /**
     * Assigns each asset view from the inflated ad layout to its slot, fills the slots from the ad
     * and hides those whose asset is null. It then registers the ad with the view. Finally it
     * updates the refresh button and video status depending on whether the ad carries video.
     */
    public final void populateAdView(UnifiedNativeAd ad,
                                     UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.e());

        // Media content and icon are read from the ad's implementation.
        MediaView mediaView = adView.getMediaView();
        // The cast requires the ad to be of this implementation type; any other UnifiedNativeAd
        // makes it throw ClassCastException.
        d2 nativeAdImpl = (d2) ad;
        c2 mediaContent;
        // Media content stays null on a RemoteException or when no source is returned, and
        // setMediaContent is then given null.
        try {
            if (nativeAdImpl.a.m0() != null) {
                mediaContent = new c2(nativeAdImpl.a.m0());
            } else {
                mediaContent = null;
            }
        } catch (RemoteException e) {
            f_2.c("", e);
            mediaContent = null;
        }
        mediaView.setMediaContent(mediaContent);

        // Missing text assets use INVISIBLE, which keeps their layout space. Only the icon uses
        // GONE when absent.
        if (ad.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.c());
        }

        if (ad.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.d());
        }

        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.f());
        }

        if (ad.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.h());
        }

        if (ad.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);

        // Get the video controller for the ad.
        VideoController vc = ad.i();

        // For a video ad the refresh button stays disabled until the end-of-playback callback
        // below fires. Otherwise it is re-enabled at once.
        if (vc.b()) {
            videoStatusView.setText(
                    String.format(
                            Locale.getDefault(),
                            "Video status: Ad contains a %.2f:1 video asset.",
                            vc.a()));

            // Re-enables refreshing once the video has ended.
            vc.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void a() {
                            refreshButton.setEnabled(true);
                            videoStatusView.setText("Video status: Video playback has ended.");
                        }
                    });
        } else {
            videoStatusView.setText("Video status: Ad does not contain a video asset.");
            refreshButton.setEnabled(true);
        }
    }

    /** Requests a new native ad and shows it in the placeholder once it is loaded.*/
    public final void loadNativeAd() {
        // Disabled for the whole load so repeated taps cannot start overlapping requests. Only the
        // failure listener, populateAdView or a loader that cannot be built re-enables it.
        refreshButton.setEnabled(false);

        f_2.b(this, "context cannot be null");
        gw1 adLoaderBuilder = yv1.i.b.a(this, "ca-app-pub-0000000000000000/0000000000", new g8());

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener =
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // Calls a() on the ad being replaced before storing the new one, so
                        // nativeAd only ever refers to the latest ad.
                        if (nativeAd != null) {
                            nativeAd.a();
                        }
                        nativeAd = ad;
                        FrameLayout frameLayout =
                                findViewById(R.id.fl_adplaceholder);

                        // Inflated with no parent, so the layout's root attributes are not
                        // applied. The placeholder is then cleared so that it holds only this one
                        // ad view.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                        populateAdView(ad, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                };
        // Each registration failure below is only logged and building continues. A request can
        // therefore still go out without the loaded listener, the options or the failure listener.
        try {
            adLoaderBuilder.a(new k2(loadedListener));
        } catch (RemoteException e) {
            f_2.d("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // The checkbox is read at request time, so toggling it affects only the next load.
        videoOptionsBuilder.a = startMutedCheckBox.isChecked();
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.e = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new s(adOptions));
        } catch (RemoteException e) {
            f_2.d("Failed to specify native ad options", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The raw error code is shown in the toast without translation.
                refreshButton.setEnabled(true);
                Toast.makeText(MainActivity.this, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();
            }
        };
        try {
            adLoaderBuilder.a(new av1(adListener));
        } catch (RemoteException e) {
            f_2.d("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.q0());
        } catch (RemoteException e) {
            f_2.c("Failed to build AdLoader.", e);
            // No request can start, so refreshing is allowed again at once.
            refreshButton.setEnabled(true);
            return;
        }

        adLoader.loadAd(new AdRequest.Builder().build());
        // The status line is cleared after the request is sent; populateAdView writes it again
        // when an ad arrives.
        videoStatusView.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = MainActivity.this;
        this.loadingDialog = DialogHelper.createLoadingDialog(context);
        adView = findViewById(R.id.adView);
        adminButton = findViewById(R.id.admin);
        categoryList = findViewById(R.id.categoryList);
        noDataView = findViewById(R.id.noDataView);
        categories = new ArrayList<>();

        cy1.a().a(this, null, new AdsInitializationListener(this));

        // Locate the widgets.
        refreshButton = findViewById(R.id.btn_refresh);
        startMutedCheckBox = findViewById(R.id.cb_start_muted);
        videoStatusView = findViewById(R.id.tv_video_status);

        refreshButton.setOnClickListener(
                new RefreshClickListener(this));

        // Safe to call here only because the refresh button, checkbox and status view were looked
        // up above; otherwise loadNativeAd would hit null views.
        loadNativeAd();


        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The dialog is shown before the Categories query starts, and nothing in this class
        // dismisses it.
        DialogHelper.showDialog(loadingDialog);

        ParseQuery<ParseObject> cquery = new ParseQuery<>("Categories");
        // Results come back through the callback later, after this method has finished. By then
        // the adapter below is already attached to the same categories list.
        cquery.findInBackground(new CategoriesFindCallback(this));

        adapter = new CategoryAdapter(categories, context, new CategoryClickListener(this));
        // Always two columns, unlike PicturesActivity, which computes its count from screen width.
        categoryList.setLayoutManager(new GridLayoutManager(context, 2));
        categoryList.setAdapter(adapter);
        categoryList.setItemAnimator(new DefaultItemAnimator());

        adminButton.setOnClickListener(new AdminClickListener(this));


    }

    /**
     * Static entry point that restarts native ad loading on the given activity. Because
     * loadNativeAd changes views, it has to run on the main thread.
     */
    public static void reloadNativeAd(MainActivity activity) {
        activity.loadNativeAd();
    }
}
