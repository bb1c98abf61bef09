/*
 * Reaches the camera through the CameraApi interface, backed here by a LegacyCameraApi instance.
 * It also computes the rotation for the camera preview from the screen rotation and the sensor
 * orientation, which are read into a CameraInfoHolder.
 */
package com.zenrira.selfie.utils;

import android.app.Activity;
import android.hardware.Camera;

public class CameraHelper {
    private final CameraApi cameraApi = new LegacyCameraApi();

    /*
     * Compute the surface orientation
     */
    public int getDisplayOrientation(Activity displayOrientation, int cameraId) {
        // Example with sensor orientation 270 and rotation 1 (90 degrees): a front camera gives
        // (270+90)%360=0, and a back camera gives (270-90+360)%360=180. The +360 keeps the
        // back-camera result non-negative.
        int degrees;
        switch ((displayOrientation).getWindowManager().getDefaultDisplay().getRotation()) {
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }

        CameraInfoHolder info = new CameraInfoHolder();
        readCameraInfo(cameraId, info);
        // Facing 1 is Camera.CameraInfo.CAMERA_FACING_FRONT, which adds the screen rotation; any
        // other facing subtracts it.
        if (info.facing == 1) {
            return (info.orientation + degrees) % 360;
        }
        return ((info.orientation - degrees) + 360) % 360;
    }

    /**
     * Fills outInfo in place; with LegacyCameraApi, a failed read leaves its fields unchanged, so
     * a new holder keeps facing 0 and orientation 0.
     */
    public void readCameraInfo(int cameraId, CameraInfoHolder outInfo) {
        cameraApi.readCameraInfo(cameraId, outInfo);
    }


    /*
     *  Get the count of the supported cameras.
     */
    public int getCameraCount() {
        return cameraApi.getCameraCount();
    }

    public boolean hasBackCamera() {
        return cameraApi.hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public boolean hasFrontCamera() {
        return cameraApi.hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /*
     *  Open the camera with the given id.
     */
    public Camera openCamera(int deviceId) {
        return cameraApi.openCamera(deviceId);
    }

    public interface CameraApi {
        Camera openCamera(int deviceId);

        int getCameraCount();

        boolean hasCamera(int cameraFacing);

        void readCameraInfo(int cameraId, CameraInfoHolder outInfo);
    }

    /**
     * Mutable out-parameter that lets the API return facing and orientation together.
     */
    public static class CameraInfoHolder {
        public int facing;
        public int orientation;
    }
}
