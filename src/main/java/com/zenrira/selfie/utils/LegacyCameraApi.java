package com.zenrira.selfie.utils;

import android.hardware.Camera;

/**
 * Camera access through the android.hardware.Camera API.
 */
public class LegacyCameraApi implements CameraHelper.CameraApi {

    /*
     * Retrieve the index of the desired hardware camera
     */
    private int findCameraIdByFacing(int cameraFacing) {
        // Returns the index of the first camera with the given facing. It returns -1 when none
        // matches or the lookup throws.
        try {
            int cameraCount = Camera.getNumberOfCameras();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int cameraIndex = 0; cameraIndex < cameraCount; cameraIndex++) {
                Camera.getCameraInfo(cameraIndex, cameraInfo);
                if (cameraInfo.facing == cameraFacing) {
                    return cameraIndex;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /*
     *  Open the camera so that you can perform operations on it.
     */
    @Override
    public Camera openCamera(int cameraIndex) {
        // Camera.open throws if the camera cannot be opened, for example when it is in use. The
        // caller owns the returned Camera and must release it.
        return Camera.open(cameraIndex);
    }

    /*
     *  Get the count of supported cameras.
     */
    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Does the underlying device have a camera with the given facing
     * @return if such a camera is available
     */
    @Override
    public boolean hasCamera(int cameraFacing) {
        return findCameraIdByFacing(cameraFacing) != -1;
    }

    @Override
    public void readCameraInfo(int cameraId, CameraHelper.CameraInfoHolder outInfo) {
        // On failure the error is logged and outInfo keeps its previous values.
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            outInfo.facing = cameraInfo.facing;
            outInfo.orientation = cameraInfo.orientation;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
