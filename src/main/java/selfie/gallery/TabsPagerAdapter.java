/*
 * Supplies two pager pages, photos at index 0 and videos at index 1, with titles taken from string
 * resources.
 */
package selfie.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenrira.selfie.R;

import selfie.fragments.PhotosFragment;
import selfie.fragments.VideosFragment;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;

    public TabsPagerAdapter(FragmentManager fragmentManager, Context context2) {
        super(fragmentManager, 1);
        this.context = context2;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Any index other than 0 or 1 yields a null title.
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            return this.context.getResources().getString(R.string.videos);
        }
        return this.context.getResources().getString(R.string.photos);
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment is created on each call, and an index outside 0..1 returns null.
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            return new VideosFragment();
        }
        return new PhotosFragment();
    }
}
