/*
 * Click listener for the refresh button that has MainActivity's static reloadNativeAd load the
 * native ad again for this activity.
 */
package app.baby.dress;

import android.view.View;

import com.solderio.dress.MainActivity;

public class RefreshClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.reloadNativeAd(activity);
    }
}
