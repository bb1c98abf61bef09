package selfie.gallery;

import android.view.View;

public interface ItemActionListener {
    /**
     * Single-method callback; what each argument means is set by its implementers.
     */
    void onItemAction(int i, View view, String str, boolean z);
}
