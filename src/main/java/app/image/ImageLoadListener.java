/*
 * Glide request listener that hides a loading spinner once an image request finishes, whichever
 * way it ends. On failure it puts a local no_image drawable on the image view itself. On success
 * it leaves the display of the loaded image to Glide.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solderio.dress.R;
import com.github.ybq.android.spinkit.SpinKitView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {

    /**
     * The image view and context are used only on failure, to load and show the placeholder
     * drawable.
     */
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
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_image));
        this.loadingView.setVisibility(View.GONE);

        // true, so that Glide does not replace the placeholder with its empty error drawable.
        return true;

    }

    // Resource ready: hide the spinner
    @Override
    public boolean onResourceReady(Drawable
                             resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The spinner is hidden on success just as on failure, so it never stays visible after a
        // request ends.
        this.loadingView.setVisibility(View.GONE);

        // Returning false lets Glide set the loaded drawable on its target as usual.
        return false;
    }
}
