/*
 * Adapter for the pictures grid that reuses CategoryAdapter's ViewHolder; PicturesFindCallback
 * creates a new one over the activity's list on each query result.
 */
package app.baby.dress.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solderio.dress.R;

import java.util.ArrayList;

import app.image.ImageLoadListener;
import app.model.CategoryHolder;

/**
 * Pictures grid items: the picture at the holder's url, kept at its aspect by AutoImageView.
 */
public class PictureAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final ArrayList<CategoryHolder> pictures;
    public final Context context;

    public PictureAdapter(ArrayList<CategoryHolder> pictures, Context context) {
        this.pictures = pictures;
        this.context = context;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        // Items get no click action, and only each holder's image url is read; the spinner is
        // reset on every bind since holders are recycled.
        holder.loading.setVisibility(View.VISIBLE);
        Glide.with(context).load(pictures.get(position).image)
                .listener(new ImageLoadListener(holder.image, context, holder.loading)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
