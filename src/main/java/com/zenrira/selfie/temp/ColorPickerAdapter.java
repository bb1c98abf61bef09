/*
 * Feeds colour swatches to a RecyclerView, one row per entry of colors. Binding paints the swatch
 * background, then shows an ad badge for positions above AppConstants.adThreshold that are not in
 * adsFreePositions. It then sets the lock icon from the premium flag at the same index. Taps on
 * the swatch, and calls to onItemClick, go to the ItemActionListener from setListener when one is
 * set.
 */
package com.zenrira.selfie.temp;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrira.selfie.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import selfie.gallery.ItemActionListener;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {

    Context context;
    ItemActionListener listener = null;

    /**
     * Integer colour values; the list's size drives getItemCount.
     */
    List colors = new ArrayList();
    /**
     * One Boolean per colour is required, or binding throws IndexOutOfBoundsException.
     */
    List premiumFlags = new ArrayList();
    /**
     * Matched against the boxed position, so it must hold Integer entries for any position to
     * count as ads-free.
     */
    ArrayList adsFreePositions = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int i) {
        bindItem(colorViewHolder, i);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView colorSwatch;
        ImageView adBadge;
        ImageView lockIcon;

        public ColorViewHolder(View view) {
            super(view);
            this.colorSwatch = (ImageView) view.findViewById(2131362069);
            this.adBadge = (ImageView) view.findViewById(2131362215);
            this.lockIcon = (ImageView) view.findViewById(2131362216);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Stores the given lists by reference, so edits made to them later appear on the next bind.
     */
    public ColorPickerAdapter(Context context, List itemList, List hasPremiumList) {
        this.context = context;
        this.colors = itemList;
        this.premiumFlags = hasPremiumList;
    }

    public void bindItem(ColorPickerAdapter.ColorViewHolder holder, int position) {
        Log.d("colors", "onBindViewHolder: " +position);

        // The cast throws ClassCastException unless the swatch layout gives it a GradientDrawable
        // background.
        GradientDrawable gradientDrawable = ((GradientDrawable) holder.colorSwatch.getBackground());
            gradientDrawable.setColor((Integer) colors.get(position));

        // Example with the default adThreshold of 300: position 300 never shows the badge, and
        // position 301 shows it unless listed as ads-free.
        if (!adsFreePositions.contains(position) && position > AppConstants.adThreshold) {
            holder.adBadge.setVisibility(View.VISIBLE);
        } else {
            Log.d("colors", "openItemsList: "+ adsFreePositions);
            holder.adBadge.setVisibility(View.INVISIBLE);
        }
        // A true premium flag hides the lock icon, and false shows it.
        if ((Boolean) premiumFlags.get(position)) {
            holder.lockIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
        // Every bind replaces the swatch's click handler; it reports this bind's position and
        // reads listener only when tapped.
        holder.colorSwatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {

                    listener.onItemAction(position, view, "", true);
                }
            }
        });
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorPickerAdapter.ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558558, viewGroup, false));
    }

    /**
     * Does not notify the adapter, so the new list only affects rows bound afterwards.
     */
    public void setAdsFreePositions(ArrayList positions) {
        Log.d("colors", "colorsAdsFreePositions: "+ positions);

        adsFreePositions = positions;
    }
    /**
     * Gives callers the same listener call a swatch tap produces; nothing happens while no
     * listener is set.
     */
    public void onItemClick(int i, View view) {

        ItemActionListener itemActionListener = this.listener;

        if (itemActionListener != null) {
            itemActionListener.onItemAction(i, view, "", true);
        }
    }

    public void setListener(ItemActionListener actionListener) {
        listener = actionListener;
    }


}
