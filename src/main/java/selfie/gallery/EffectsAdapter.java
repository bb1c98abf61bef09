/*
 * Lists effect names in a RecyclerView, highlights the one the user last tapped and reports taps
 * to a SelectionListener. A tap on a row past AppConstants.adThreshold is refused with a toast
 * when there is no network. Otherwise the tap stores the position, rebinds every row so the
 * highlight moves, then notifies the listener. Rows up to the threshold, and any rows listed in
 * lockedItems, hide their thumbnail.
 */
package selfie.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.AppConstants;
import com.zenrira.selfie.utils.AppUtils;

import java.util.ArrayList;

public class EffectsAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no row is highlighted; only a tap sets this.
     */
    public int selectedPosition = -1;
    private final Context context;
    private final String[] effects;
    private SelectionListener listener;
    /**
     * Positions whose thumbnail stays hidden; it is null until setLockedItems is called, which
     * simply means no positions are listed.
     */
    private ArrayList lockedItems;

    public EffectsAdapter(Context context, String[] effects, SelectionListener selectionListener) {
        this.context = context;
        this.effects = effects;
        this.listener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return this.effects.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindEffect((EffectViewHolder) viewHolder, i);
    }

    public void bindEffect(final EffectViewHolder effectViewHolder, final int position) {
        Log.w("msg", "onBindViewHolder drawingEffectsArray: " + this.effects[position]);
        effectViewHolder.title.setText(this.effects[position]);
        effectViewHolder.title.setTextColor(ContextCompat.getColor(this.context, R.color.themeColorGrayMedium));

            effectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position > AppConstants.adThreshold && !AppUtils.isNetworkConnected(EffectsAdapter.this.context)) {
                    Toast.makeText(EffectsAdapter.this.context, R.string.no_internet_connection, 0).show();
                    return;
                }
                Log.w("msg", "onClick drawingEffectsArray: " + EffectsAdapter.this.effects[position]);
                EffectsAdapter.this.selectedPosition = position;
                // Rebinding every row is what clears the old highlight, because bindEffect picks
                // each title colour from selectedPosition.
                EffectsAdapter.this.notifyDataSetChanged();
                EffectsAdapter.this.listener.onItemSelected(position);
            }
        });
        // hidden for listed items and for the first free items
        ArrayList arrayList = this.lockedItems;
        // && binds tighter than ||, so the test reads (listed in lockedItems) or (position <=
        // threshold); a null list falls through to the threshold test alone.
        if (arrayList != null && arrayList.contains(Integer.valueOf(position)) || position <= AppConstants.adThreshold) {
            effectViewHolder.thumbnail.setVisibility(View.GONE);
        } else {
            effectViewHolder.thumbnail.setVisibility(View.VISIBLE);
        }

        int i2 = this.selectedPosition;
        // This overrides the grey set above: the selected row gets the pink colour and every other
        // row gets grey.
        effectViewHolder.title.setTextColor(i2 == position ? this.context.getResources().getColor(R.color.themeColorPinkMedium) : this.context.getResources().getColor(R.color.themeColorGrayMedium));
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EffectViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effect_name, viewGroup, false));
    }

    public static class EffectViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private ImageView thumbnail;

        public EffectViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.txtEffect);
            this.thumbnail = (ImageView) view.findViewById(R.id.videoViewPro);
        }
    }

    /**
     * Stores the list itself and does not rebind, so rows already on screen keep their thumbnail
     * state until they are bound again.
     */
    public void setLockedItems(ArrayList arrayList) {
        this.lockedItems = arrayList;
    }
}
