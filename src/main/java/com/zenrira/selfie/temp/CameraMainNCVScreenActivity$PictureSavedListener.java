package com.zenrira.selfie.temp;

import X3.d_2;

import android.net.Uri;
import android.util.Log;

import com.zenrira.selfie.utils.AppUtils;
import com.zenrira.selfie.utils.MediaFileStore;

import java.io.File;

/**
 * Handles the picture-saved callback for the activity. It keeps a reference to the activity passed
 * to its constructor.
 */
class CameraMainNCVScreenActivity$PictureSavedListener implements d_2.j_2 {
    final CameraMainNCVScreenActivity activity;

    @Override
    public void a(Uri uri) {
        Log.e("TAG", "onPictureSaved: "+uri );
        CameraMainNCVScreenActivity.hideProgress(activity);

        // Treats the URI's path as a filesystem path, so only file-style URIs map to a real file
        // here.
        File file = new File(uri.getPath());
        MediaFileStore.getInstance().addPhotoPath(file);

        CameraMainNCVScreenActivity.updateUiState(activity, true, false, true);

        // Registers the new file with the media scanner so gallery apps can list it.
        AppUtils.scanMediaFile(activity, file);
    }

    CameraMainNCVScreenActivity$PictureSavedListener(CameraMainNCVScreenActivity cameraMainNCVScreenActivity) {
        this.activity = cameraMainNCVScreenActivity;
    }
}
