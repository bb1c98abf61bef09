/*
 * Feeds colour swatches to a RecyclerView, one row per entry of colors. Each bind first chooses
 * the ad badge: it is shown above AppConstants.adThreshold unless the position is listed as
 * ads-free. The bind then paints the swatch background and sets the lock icon from the premium
 * flag at the same index. Swatch taps and onItemClick both report the position to the
 * ItemActionListener from setListener, when one is set.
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

public class ColorDoublePickerAdapter extends RecyclerView.Adapter<ColorDoublePickerAdapter.ColorDoubleViewHolder> {

    Context context;
    ItemActionListener listener = null;

    /**
     * Holds Integer colour values; its size is the item count.
     */
    List colors = new ArrayList();
    /**
     * Needs one Boolean per colour; a shorter list makes binding throw IndexOutOfBoundsException.
     */
    List premiumFlags = new ArrayList();
    /**
     * contains is checked with the boxed int position, so entries must be Integers to match.
     */
    ArrayList adsFreePositions = new ArrayList<>();

    public class ColorDoubleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView colorSwatch;
        ImageView adBadge;
        ImageView lockIcon;

        public ColorDoubleViewHolder(View view) {
            super(view);
            this.colorSwatch = (ImageView) view.findViewById(2131362067);
            this.adBadge = (ImageView) view.findViewById(2131362215);
            this.lockIcon = (ImageView) view.findViewById(2131362216);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Keeps the caller's lists themselves rather than copies, so later edits to them show up when
     * rows are rebound.
     */
    public ColorDoublePickerAdapter(Context context, List itemList, List hasPremiumList) {
        this.context = context;
        this.colors = itemList;
        this.premiumFlags = hasPremiumList;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(ColorDoubleViewHolder colorViewHolder, int i) {
        bindItem(colorViewHolder, i);
    }

    public void bindItem(ColorDoubleViewHolder holder, int position) {
        Log.d("msg", "onBindViewHolder ColorDoublePicker_Adapter : " +position);

        // With adThreshold at its default of 300, positions 0 to 300 never show the badge, and
        // position 301 shows it unless 301 is in adsFreePositions.
        if (!adsFreePositions.contains(position) && position > AppConstants.adThreshold) {
            holder.adBadge.setVisibility(View.VISIBLE);
        } else {
            holder.adBadge.setVisibility(View.INVISIBLE);
        }
        // Throws ClassCastException unless the swatch's background is a GradientDrawable.
        GradientDrawable gradientDrawable = ((GradientDrawable) holder.colorSwatch.getBackground());
        gradientDrawable.setColor((Integer) colors.get(position));

        // A true flag hides the lock icon; false shows it.
        if ((Boolean) premiumFlags.get(position)) {
            holder.lockIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.VISIBLE);
        }

        // Each bind installs a new handler that reports the position this bind received; listener
        // is read at tap time, so a listener set after binding still gets taps.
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
    public ColorDoubleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorDoubleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558559, viewGroup, false));
    }

    /**
     * Replaces the list without notifying the adapter, so badges change only when rows are bound
     * again.
     */
    public void setAdsFreePositions(ArrayList positions) {
        Log.d("colors", "colorsAdsFreePositions: "+ positions);

        adsFreePositions = positions;
    }
    /**
     * Makes the same listener call a swatch tap makes, for callers that already hold a position
     * and view.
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
