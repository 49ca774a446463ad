package app.baby.dress;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.solderio.dress.MainActivity;

/**
 * Handed to the ads SDK's initialisation; the activity requests its own ads, so there is nothing
 * to do when it completes.
 */
public class AdsInitializationListener implements OnInitializationCompleteListener {
    public AdsInitializationListener(MainActivity activity) {
    }

    @Override
    public void onInitializationComplete() {
    }
}
