/*
 * Shows SlideItem entries (title, description and image) in a RecyclerView through view binding;
 * callers replace the whole list with setItems.
 */
package selfie.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import selfie.databinding.SlideItemBinding;
import selfie.model.SlideItem;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * A raw list; every element must be a SlideItem, because bindItem casts each one.
     */
    ArrayList items = new ArrayList();

    public ThumbnailAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ThumbnailViewHolder) viewHolder, i);
    }

    public void bindItem(ThumbnailViewHolder thumbnailViewHolder, int i) {
        // The item is looked up and cast three times, once for each bound view, and Glide loads
        // the getImageRes value into the image view.
        thumbnailViewHolder.binding.title.setText(((SlideItem) this.items.get(i)).getTitle());
        thumbnailViewHolder.binding.description.setText(((SlideItem) this.items.get(i)).getDescription());
        Glide.with(this.context).load(((SlideItem) this.items.get(i)).getImageRes()).into(thumbnailViewHolder.binding.image);
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThumbnailViewHolder(SlideItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show only after another notify;
     * notifyDataSetChanged rebinds every row.
     */
    public void setItems(ArrayList arrayList) {
        this.items = arrayList;
        notifyDataSetChanged();
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        SlideItemBinding binding;

        public ThumbnailViewHolder(SlideItemBinding bindingR) {
            super(bindingR.getRoot());
            this.binding = bindingR;
        }
    }
}
