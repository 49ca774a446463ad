/*
 * Binds a list of categories to the home grid, one item_category view per entry. The list
 * reference is kept as given rather than copied, so whoever refills it must call
 * notifyDataSetChanged, as the Categories query callback does. Taps are passed on to a
 * CategoryClickListener together with the bound Category.
 */
package app.baby.dress.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.solderio.dress.Models.Category;
import com.solderio.dress.R;

import java.util.ArrayList;

import app.baby.dress.CategoryClickListener;
import app.image.ImageLoadListener;

/**
 * Home grid items: a category's name and its picture, with a spinner until the picture loads.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final ArrayList<Category> categories;
    public final Context context;
    public final CategoryClickListener clickListener;

    public CategoryAdapter(ArrayList<Category> categories, Context context, CategoryClickListener clickListener) {
        this.categories = categories;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.getName());
        // Set back to visible on every bind because holders are recycled and may still carry an
        // earlier item's state; ImageLoadListener is handed the same spinner for when the load
        // ends.
        holder.loading.setVisibility(View.VISIBLE);
        Glide.with(context).load(category.getImage())
                .listener(new ImageLoadListener(holder.image, context, holder.loading)).into(holder.image);
        // A new lambda per bind replaces the recycled holder's old listener, so a tap never opens
        // the category that was shown there before.
        holder.itemView.setOnClickListener(view -> clickListener.onCategoryClick(category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Also used by PictureAdapter, whose item_picture layout supplies the image and loading ids;
     * that adapter never touches name.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView image;
        public final SpinKitView loading;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            loading = itemView.findViewById(R.id.loading);
        }
    }
}
