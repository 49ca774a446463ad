package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.solderio.dress.R;
import com.github.ybq.android.spinkit.SpinKitView;

import d.c.a.o.n.q;
import d.c.a.s.d_2;
import d.c.a.s.i.h;

/**
 * Holds the image view, the context used to load the placeholder drawable, and the spinner to hide
 * when a load ends.
 */
public final class ImageLoadListener implements d_2<Drawable> {

    public final ImageView imageView;
    public final Context context;
    public final SpinKitView loadingView;

    public ImageLoadListener(ImageView imageView, Context context, SpinKitView loadingView) {
        this.imageView = imageView;
        this.context = context;
        this.loadingView = loadingView;
    }

    // Load failed: show the placeholder image and hide the spinner
    @Override
    public boolean a(q e, Object model, h<Drawable> target, boolean isFirstResource) {

        // The placeholder R.drawable.no_image is set directly on imageView using the stored
        // context.
        imageView.setImageDrawable(b.f.e.a_2.b(context, R.drawable.no_image));
        this.loadingView.setVisibility(View.GONE);

        return false;

    }

    // Resource ready: hide the spinner
    @Override
    public boolean a(Drawable
                             resource, Object model, h<Drawable> target, d.c.a.o.a_2 dataSource, boolean isFirstResource) {
        // Only the spinner is hidden here; the drawable itself is not touched.
        this.loadingView.setVisibility(View.GONE);

        return false;
    }
}
