/*
 * Runs one runtime-permission round through a lazily created singleton. Callers configure it with
 * chained setters, call request, and forward the activity's permission result to the static
 * onRequestPermissionsResult. A round finds which requested permissions are missing, asks the
 * system for them, and sorts the answer into granted, denied and permanently denied lists. With
 * rationale enabled it may ask once more, optionally after a rationale listener agrees.
 * finishRequest reports whether anything is still unresolved and drops the singleton, and two
 * static dialogs offer a rationale prompt and a route to the app's system settings.
 */
package com.zenrira.selfie.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class PermissionManager {
    /**
     * Shared by every static entry point; it is null between rounds, and results arriving while it
     * is null are ignored.
     */
    private static PermissionManager instance = null;

    private ArrayList requestedPermissions;     // The permissions that have been requested
    private ArrayList grantedPermissions;       // The permissions that have been accepted
    private ArrayList deniedPermissions;        // The permissions that have been denied
    private ArrayList unresolvedPermissions;    // The permissions that have been denied in the last result
    private ArrayList permanentlyDeniedPermissions; // The permissions that cannot be requested again

    private boolean requestRationale = false;   // Whether the Rationale message must be shown
    private PermissionManager.RationaleListener rationaleListener;
    private PermissionManager.PermissionCallback resultCallback;
    /**
     * A result whose code differs from this is ignored; each new instance starts at 100, because
     * finishRequest discards any custom code.
     */
    private int requestCode = 100;              // An accessor for the permissions request

    /**
     * Maps each constant to the Android permission string that toString returns; that string is
     * what gets checked and requested.
     */
    public enum Permission {
        READ_EXTERNAL_STORAGE(android.Manifest.permission.READ_EXTERNAL_STORAGE),
        READ_MEDIA_IMAGES(android.Manifest.permission.READ_MEDIA_IMAGES),
        WRITE_EXTERNAL_STORAGE(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
        RECORD_AUDIO(android.Manifest.permission.RECORD_AUDIO),
        CAMERA(android.Manifest.permission.CAMERA),
        NULL("");

        private final String value;

        Permission(final String newValue) {
            value = newValue;
        }

        @Override
        public String toString() {
            return value;
        }

        //Permission class extension that allows conversion from its value to its constant.
        public static Permission fromValue(String permissionValue) {
            // Case-insensitive match on the permission string; strings matching no constant return
            // NULL, and a null argument throws NullPointerException.
            for (Permission permissionType : Permission.values()) {
                if (permissionValue.equalsIgnoreCase(permissionType.value)) {
                    return permissionType;
                }
            }
            return Permission.NULL;
        }
    }

    /**
     * Host activities must forward their onRequestPermissionsResult here, or the round never
     * reaches the result callback.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        handlePermissionResult(activity, null, requestCode, permissions, grantResults);
    }

    /**
     * grantResults is read at each index of permissions, so both arrays must be the same length;
     * an empty result adds nothing and the round finishes reporting true.
     */
    private static void handlePermissionResult(Activity activity, Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        // Also drops late results after finishRequest cleared the instance; past this check
        // getInstance returns the existing instance rather than creating one.
        if (instance == null) {
            return;
        }

        // Ignore the requestCode if it doesn't match the request that we made
        if (requestCode == PermissionManager.getInstance().requestCode) {

            // Collect the granted and the denied permissions
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    instance.grantedPermissions.add(PermissionManager.Permission.fromValue(permissions[i]));
                } else {
                    // A denial whose rationale check returns false counts as permanently denied;
                    // with neither host given, it also stays permanent.
                    boolean denied = true;

                    if (activity != null) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            denied = false;
                        }
                    } else if (fragment != null) {
                        if (fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                            denied = false;
                        }
                    }

                    if (denied) {
                        instance.permanentlyDeniedPermissions.add(PermissionManager.Permission.fromValue(permissions[i]));
                    }

                    // Every denial lands in both lists, permanent or not; unresolved is the list
                    // finishRequest tests.
                    instance.deniedPermissions.add(PermissionManager.Permission.fromValue(permissions[i]));
                    instance.unresolvedPermissions.add(PermissionManager.Permission.fromValue(permissions[i]));
                }
            }

            // If some permissions were denied, request Rationale is on and a rationaleListener is set,
            // make sure to only show request Rationale for denied permissions that have not
            // been denied permanently. If this is the case, call the rationaleListener,
            // else proceed with the request.
            if (instance.unresolvedPermissions.size() != 0 && instance.requestRationale) {
                // Cleared before either branch, so a round asks again at most once; the next
                // answer with denials goes straight to finishRequest.
                instance.requestRationale = false;

                // Equal counts mean every denial was permanent and the rationale is skipped.
                // Example: CAMERA and RECORD_AUDIO denied with only CAMERA permanent gives 1
                // versus 2, so the listener is called.
                if (instance.rationaleListener != null
                        && instance.permanentlyDeniedPermissions.size() != instance.deniedPermissions.size()) {

                    // The round pauses until the listener calls respond: true asks again, and
                    // false finishes.
                    instance.rationaleListener.onRationale(
                            response -> PermissionManager.onRationaleDecided(activity, fragment, response));

                } else {
                    // Re-asks at once with no rationale step; the next answer then finishes the
                    // round, since the rationale flag is now off.
                    instance.requestPermissions(activity, fragment);
                }
            } else {
                instance.finishRequest();
            }
        }
    }

    /**
     * Gives each round fresh result lists; requestedPermissions and the settings are kept.
     */
    private void resetLists() {
        grantedPermissions = new ArrayList();
        deniedPermissions = new ArrayList();
        permanentlyDeniedPermissions = new ArrayList();
        unresolvedPermissions = new ArrayList();
    }

    /**
     * Before M, permissions are granted at install time, so this returns true without checking.
     */
    private boolean isPermissionGranted(Context context, PermissionManager.Permission Permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, Permission.toString()) == PackageManager.PERMISSION_GRANTED;
    }

    private static void onRationaleDecided(
            Activity activity,
            Fragment fragment,
            boolean accepted
    ) {
        // Acts on the current static instance, so respond belongs to a round that is still in
        // progress.
        if (accepted) {
            instance.requestPermissions(activity, fragment);
        } else {
            instance.finishRequest();
        }
    }

    /**
     * Forwards the button choice to the rationale response: true for OK and false for NOT NOW.
     */
    private static void acceptRationale(PermissionManager.RationaleListener.RationaleResponse callback, DialogInterface dialog, int which) {
        callback.respond(true);
    }

    private static void declineRationale(PermissionManager.RationaleListener.RationaleResponse callback, DialogInterface dialog, int which) {
        callback.respond(false);
    }

// -------------------------------------------- Dialogs -------------------------------------------

    public static void showRationaleDialog(Context context, PermissionManager.RationaleListener.RationaleResponse callback) {
        // Takes the same response type that RationaleListener.onRationale receives, so a listener
        // can pass its callback straight here; it is not cancelable, so the round continues only
        // through a button.
        new AlertDialog.Builder(context, 2132017154)
                .setTitle("Permission needed")
                .setMessage("This app really need to use this permission, you want to authorize it?")
                .setPositiveButton("OK", (dialog, which) -> acceptRationale(callback, dialog, which))
                .setNegativeButton("NOT NOW", (dialog, which) -> declineRationale(callback, dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * Offers the system settings page instead of another request: GOTO SETTINGS opens it and
     * leaves the activity running, while NOT NOW finishes the activity.
     */
    public static void showSettingsDialog(Activity activity) {
        new AlertDialog.Builder(activity, 2132017154)
                .setTitle("Permission needed")
                .setMessage("This app really need to use this permission, you want to authorize it?\nAllow Permission Manually in Settings.")
                .setPositiveButton("GOTO SETTINGS", (dialog, which) -> openAppSettings(activity, dialog, which))
                .setNegativeButton("NOT NOW", (dialog, which) -> closeActivity(activity, dialog, which))
                .setCancelable(false)
                .show();
    }

    private static void openAppSettings(Activity activity, DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI naming this app selects its application-details page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    private static void closeActivity(Activity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    /*  Find out which permissions have been granted and which have been denied */
    private String[] collectMissingPermissions(Activity activity, Fragment fragment) {
        ArrayList missingPermissions = new ArrayList();
        // requestedPermissions starts null, so setRequestedPermissions must be called first, and
        // the list must hold Permission values for this cast.
        for (PermissionManager.Permission permission : (Iterable<PermissionManager.Permission>) requestedPermissions) {
            boolean granted = false;
            if (activity != null) {
                if (isPermissionGranted(activity, permission)) {
                    granted = true;
                }
            } else if (fragment != null) {
                if (isPermissionGranted(fragment.getContext(), permission)) {
                    granted = true;
                }
            }
            // Already-granted permissions are recorded here, so the granted list covers earlier
            // grants as well as new ones; only missing strings go to the system.
            if (granted) {
                grantedPermissions.add(permission);
            } else {
                missingPermissions.add(permission.toString());
            }
        }
        return (String[]) missingPermissions.toArray(new String[missingPermissions.size()]);
    }


    /**
     * Lazily creates the shared instance with no locking, so calls must come from a single thread.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private void requestPermissions(Activity activity, Fragment fragment) {
        // A re-request after denials reclassifies every requested permission from scratch, because
        // all result lists start empty again.
        resetLists();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = collectMissingPermissions(activity, fragment);
            // With nothing missing there is no system prompt, and the round finishes at once.
            if (permissions.length != 0) {
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                } else if (fragment != null) {
                    fragment.requestPermissions(permissions, requestCode);
                }
            } else {
                finishRequest();
            }
        } else {
            // Before M, everything requested counts as granted.
            grantedPermissions.addAll(requestedPermissions);
            finishRequest();
        }
    }

    private void finishRequest() {
        if (resultCallback != null) {
            // True when nothing is unresolved. Rounds that finish without asking leave unresolved
            // empty and report true.
            resultCallback.onResult(
                    unresolvedPermissions.size() == 0);
        }
        // Dropping the singleton ends the round: later results are ignored, and the next
        // getInstance returns a fresh manager with default settings, so configuration must be
        // repeated each time.
        instance = null;
    }

    /**
     * Entry point after configuration; it passes only an activity host, and the outcome arrives
     * through the result callback, not a return value.
     */
    public void request(
            Activity activity
    ) {
        requestPermissions(activity, null);
    }

    /**
     * Copies into a new list, so later edits to the caller's list do not change this round.
     */
    public PermissionManager setRequestedPermissions(ArrayList newRequestedPermissions) {
        requestedPermissions = new ArrayList();
        requestedPermissions.addAll(newRequestedPermissions);
        return this;
    }

    /* Accessors */
    public PermissionManager setRationaleRequired(boolean isRequired) {
        // Enables at most one extra request after denials; see handlePermissionResult.
        requestRationale = isRequired;
        return this;
    }

    public PermissionManager setRationaleListener(PermissionManager.RationaleListener listener) {
        // Without a listener, the extra request happens directly with no rationale step.
        rationaleListener = listener;
        return this;
    }

    public PermissionManager setResultCallback(PermissionManager.PermissionCallback newResultCallback) {
        resultCallback = newResultCallback;
        return this;
    }

    /**
     * Compared with the code the host forwards; it must be set before request.
     */
    public PermissionManager setRequestCode(int newRequestCode) {
        requestCode = newRequestCode;
        return this;
    }

    /**
     * Implementers show their own explanation and then call respond on the given callback to
     * continue or finish the round.
     */
    public interface RationaleListener {
        // Returns the callback through which the request may continue
        void onRationale(PermissionManager.RationaleListener.RationaleResponse callback);

        // Interface for responding to a RationaleListener call
        interface RationaleResponse {
            void respond(boolean shouldRequest);
        }
    }

    // Callback for the result of PermissionManager requests
    public interface PermissionCallback {
        /**
         * isResolved is true when nothing in the last system answer was denied.
         */
        void onResult(boolean isResolved);
    }

    /**
     * Builds a new list on each call: media images on TIRAMISU and later, read and write external
     * storage before that, and audio and camera on every version.
     */
    public ArrayList getDefaultPermissions() {
        ArrayList permissions = new ArrayList();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(PermissionManager.Permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(PermissionManager.Permission.READ_EXTERNAL_STORAGE);
            permissions.add(PermissionManager.Permission.WRITE_EXTERNAL_STORAGE);
        }
        permissions.add(PermissionManager.Permission.RECORD_AUDIO);
        permissions.add(PermissionManager.Permission.CAMERA);

        return permissions;
    }
}
