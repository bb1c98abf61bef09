/*
 * Keeps app-wide mutable static state alongside three static helpers: two connectivity checks and
 * a media-scan request for a saved file. Nothing in this class resets the fields, so values
 * persist for the life of the process until code elsewhere overwrites them.
 */
package com.zenrira.selfie.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AppUtils {
    public static ArrayList mediaList = new ArrayList();
    /**
     * Starts as null, unlike mediaList, so readers must handle null.
     */
    public static ArrayList selectedMedia = null;

    public static boolean isProcessing = false;
    public static int currentIndex = 0;
    public static float overlayAlpha = 0.9f;

    /**
     * Bitmaps held here stay reachable until these fields are set back to null.
     */
    public static Bitmap previewBitmap = null;
    public static Bitmap thumbnailBitmap = null;

    public static int frameWidth = 0;
    public static int frameHeight = 0;

    public static float scale = 0.f;

    public static String happyLabel = "Happy";
    public static String loveLabel = "Love";
    public static String awesomeLabel = "Awesome";
    public static String birthdayLabel = "Birthday";
    public static String anniversaryLabel = "Anniversary";

    public static String captionText = "";

    public static String pendingText = "";


    public static int selectedIndex = 0;
    public static String shareText = "";

    public static List recentList = new ArrayList();

    /**
     * Only the active network is checked: true only when one exists and reports connected, false
     * when there is none.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void scanMediaFile(Context context, File image) {

        // Asks for the scan twice: through MediaScannerConnection with the absolute path and no
        // MIME types, and through the scan-file broadcast carrying a file Uri. The completion
        // callback is empty, so the method returns without waiting for either scan.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        MediaScannerConnection.scanFile(context,
                new String[]{image.getAbsolutePath()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

        mediaScanIntent.setData(Uri.fromFile(image));
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Unlike isNetworkConnected, this looks at every network, not only the active one; it stops at
     * the first connected one. A null context, or an exception before a connected network is
     * found, yields false.
     */
    public static boolean hasAnyNetwork(Context context) {
        boolean status = false;
        if (context != null) {
            try {
                NetworkInfo[] info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
                for (NetworkInfo isConnected : info) {
                    if (isConnected.isConnected()) {
                        status = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return status;
    }
}
