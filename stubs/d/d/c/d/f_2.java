// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.d.c.d;

import android.util.Log;

public final class f_2 {
    public static <T> T b(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
