/*
 * Callback receiving an item's position, view, string value and new-item flag.
 */
package selfie.gallery;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(int position, View view, String value, boolean isNewItem);
}
