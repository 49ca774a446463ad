// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

import android.graphics.drawable.Drawable;

/** An ad's media content. */
public class c2 {
    public final Drawable a;

    public c2(Drawable a) {
        this.a = a;
    }
}
