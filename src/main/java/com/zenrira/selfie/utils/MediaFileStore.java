/*
 * Keeps a process-wide cache of absolute paths to the app's photos and videos, held as raw lists
 * of strings. The reload methods rescan the public Pictures and Movies subfolders named by the
 * camera_title string. The latest-media methods call both reloads before comparing the first entry
 * of each list. The add, remove and index getters only touch the cached lists, so their results
 * depend on when a reload last ran.
 */
package com.zenrira.selfie.utils;

import android.os.Environment;

import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AppController;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MediaFileStore {

    private ArrayList photoPaths = new ArrayList();
    private ArrayList videoPaths = new ArrayList();
    /**
     * Set by the remove methods; nothing in this class resets them.
     */
    public boolean photoDeleted = false;
    public boolean videoDeleted;

    private static MediaFileStore instance = null;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MediaFileStore getInstance() {
        if (MediaFileStore.instance == null) {
            MediaFileStore.instance = new MediaFileStore();
        }
        return MediaFileStore.instance;
    }

    /**
     * A null file triggers a full rescan. Otherwise the path goes to index 0 with no duplicate
     * check, stored as file.toString(), while the video variant stores the absolute path.
     */
    public void addPhotoPath(File file){
        if(file == null) {
            reloadPhotos();
        } else {
            photoPaths.add(0, file.toString()); // We can at least assume that it is the lastest one...
        }
    }

    public void addVideoPath(File file){
        if(file == null) {
            reloadVideos();
        } else {
            videoPaths.add(0, file.getAbsolutePath()); // We can at least assume that it is the lastest one...
        }
    }

    public void removePhoto(int index){
        photoDeleted = true;
        photoPaths.remove(index);
    }

    public void removeVideo(int index){
        videoDeleted = true;
        videoPaths.remove(index);
    }

    /**
     * Returns the live list, so changes a caller makes alter the store.
     */
    public ArrayList getPhotoPaths(){
        return this.photoPaths;
    }

    public int getPhotoCount(){
        return photoPaths.size();
    }

    /**
     * Only an empty list yields null; any other index goes straight to get, unlike getPhotoPath,
     * which returns null when the index is past the end.
     */
    public String getPhotoUri(int i){
        if (photoPaths.isEmpty()) return null;
        return "file:///" + this.photoPaths.get(i);
    }

    /**
     * A tie on lastModified goes to the video because the test is strictly greater; with both
     * lists empty the result is an empty string. Example: a photo at 2000 ms and a video at 1000
     * ms returns the photo URI.
     */
    public String getLatestMediaUri() {
        reloadPhotos();
        reloadVideos();
        File photoFile;
        File videoFile;
        if (!photoPaths.isEmpty() && !videoPaths.isEmpty()) {
            photoFile = new File((String) photoPaths.get(0));
            videoFile = new File((String) videoPaths.get(0));
            if (photoFile.lastModified() > videoFile.lastModified()) {
                return "file:///" + (String) photoPaths.get(0);
            } else {
                return "file:///" + (String) videoPaths.get(0);
            }
        } else {
            if (!photoPaths.isEmpty()) {
                return "file:///" + (String) photoPaths.get(0);
            } else if (!videoPaths.isEmpty()) {
                return "file:///" + (String) videoPaths.get(0);
            }
        }
        return "";
    }

    public String getLatestMediaPath() {
        reloadPhotos();
        reloadVideos();
        File photoFile;
        File videoFile;
        if (!photoPaths.isEmpty() && !videoPaths.isEmpty()) {
            photoFile = new File((String) photoPaths.get(0));
            videoFile = new File((String) videoPaths.get(0));
            if (photoFile.lastModified() > videoFile.lastModified()) {
                return photoFile.getAbsolutePath();
            } else {
                return videoFile.getAbsolutePath();
            }
        } else {
            if (!photoPaths.isEmpty()) {
                return new File((String) photoPaths.get(0)).getAbsolutePath();
            } else if (!videoPaths.isEmpty()) {
                return new File((String) videoPaths.get(0)).getAbsolutePath();
            }
        }
        return "";
    }

    /**
     * Reads index 0 of the cached list without rescanning; returns null when that list is empty.
     */
    public String getLatestUri(boolean isVideo){
        return (isVideo ? getVideoUri(0) : getPhotoUri(0));
    }

    public String getPhotoPath(int i){
        if (photoPaths.isEmpty() || photoPaths.size() <= i) return null;
        return this.photoPaths.get(i).toString();
    }

    public int getVideoCount(){
        return videoPaths.size();
    }

    public String getVideoPath(int i){
        if (videoPaths.isEmpty() || videoPaths.size() <= i) return null;
        return videoPaths.get(i).toString();
    }

    public String getVideoUri(int i){
        if (videoPaths.isEmpty()) return null;
        return "file:///" + videoPaths.get(i).toString();
    }

    /**
     * Clears the list first, so a rescan never keeps stale entries. The final order is reverse
     * string order of full paths, so .../b.jpg comes before .../a.jpg whatever the file times.
     */
    public void reloadPhotos(){
        photoPaths.clear();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppController.getContext().getString(R.string.camera_title));
        File file;
        if(folder.exists()) {
            File[] listOfFiles = folder.listFiles();
            if(listOfFiles != null) {
                for(File tempFile : listOfFiles){
                    // Case matters in the extension test, so a name ending in .JPG is skipped.
                    if(tempFile.getName().endsWith(".png") || tempFile.getName().endsWith(".jpg")){
                        file = new File(tempFile.getAbsolutePath());
                        photoPaths.add(file.getAbsolutePath());
                    }
                }
            }
        } else {
            // A missing folder is created and the list stays empty for this scan.
            folder.mkdirs();
        }

        // Sort in descending order
        Collections.sort(photoPaths, Collections.reverseOrder());
    }

    /**
     * Same scan as reloadPhotos, for .mp4 files in the Movies subfolder; a missing folder is
     * likewise created and leaves the list empty.
     */
    public void reloadVideos(){
        videoPaths.clear();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), AppController.getContext().getString(R.string.camera_title));

        if (folder.exists()) {
            File[] listOfFiles = folder.listFiles();
            if(listOfFiles != null) {
                for(File tempFile : listOfFiles){
                    if(tempFile.getName().endsWith(".mp4")) {
                        videoPaths.add(tempFile.getAbsolutePath());
                    }
                }
            }
        } else {
            folder.mkdirs();
        }
        // Sort in descending order
        Collections.sort(videoPaths, Collections.reverseOrder());
    }

}
