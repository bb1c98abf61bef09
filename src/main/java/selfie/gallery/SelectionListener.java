/*
 * Callback told the adapter position of the item the user selected.
 */
package selfie.gallery;

public interface SelectionListener {
    void onItemSelected(int position);
}
