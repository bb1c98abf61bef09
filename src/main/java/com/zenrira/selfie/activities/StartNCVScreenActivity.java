/*
 * Serves as the app's home screen. The camera and gallery buttons each pass their launch method to
 * AdManager.showInterstitial as a callback, so the target screen opens only when AdManager invokes
 * it. A native ad is loaded only when the network is connected, and a popup menu offers sharing,
 * rating and a developer page. The screen-on flag is set in onCreate and cleared in onPause,
 * onStop and onDestroy.
 */
package com.zenrira.selfie.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.ads.TemplateView;
import com.zenrira.selfie.temp.CameraMainNCVScreenActivity;
import com.zenrira.selfie.utils.AppUtils;

public class StartNCVScreenActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    /**
     * Both this and context refer to the activity itself; one feeds the network check, the other
     * the launch intents.
     */
    final Activity hostActivity = this;
    ImageView cameraButton;
    ImageView galleryButton;
    ProgressDialog loadingDialog;
    private Context context = this;
    private boolean isActive = true;

    private void launchCamera() {
        Intent intent = new Intent(this.context, CameraMainNCVScreenActivity.class);
        startActivity(intent);
    }

    /**
     * The camera screen opens only when AdManager runs launchCamera after its interstitial
     * handling.
     */
    private void onCameraClicked(View v) {
        AdManager.showInterstitial(this, this::launchCamera);
    }

    private void launchGallery() {
        Intent intent = new Intent(this.context, Gallery2Activity.class);
        startActivity(intent);
    }

    /**
     * Same flow as the camera button, ending in the gallery screen.
     */
    private void onGalleryClicked(View v) {
        AdManager.showInterstitial(this, this::launchGallery);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorBackgroundDark));

        this.setContentView(R.layout.activity_start);

        // A VM policy built with no detections replaces the current one, so no VM policy
        // violations are reported.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorBackgroundDark));

        // Without a connection the native ad template is left unloaded.
        if (AppUtils.isNetworkConnected(hostActivity)) {
            AdManager.loadAdmobNativeAds(this, (TemplateView) findViewById(R.id.my_template));

        }

        // Loading Dialog
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Ads Loading...");

        cameraButton = findViewById(R.id.button_capture);
        galleryButton = findViewById(R.id.button_gallery);

        cameraButton.setOnClickListener(view -> onCameraClicked(view));
        galleryButton.setOnClickListener(view -> onGalleryClicked(view));

        // Clicking the menu button opens the popup anchored to that view.
        LinearLayout main_layout = (LinearLayout)findViewById(R.id.main_menu_btn);
        main_layout.setOnClickListener(StartNCVScreenActivity.this::showPopup);

    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onDestroy();
    }

    /**
     * The privacy item builds a plain-text share with the preference_key string and a store link,
     * ratenow opens the market URI, and moreapp opens a developer page named by app_name.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int pos = item.getItemId();
        switch (pos) {
            case R.id.privacy:
                try {
                    String appName = getString(R.string.preference_key);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
                    // The link is built from the runtime package name, so it follows whichever
                    // package is installed.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Download " + appName + " - https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Application"));
                } catch (Exception e) {
                    // Sharing failures are ignored
                }
                break;
            case R.id.ratenow:
                // Without a handler for the market scheme nothing opens.
                Uri uri1 = Uri.parse("market://details?id=" + getPackageName());
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    // No app store on this device
                }
                break;
            // Unlike the two cases above, this startActivity call has no try block, so an
            // ActivityNotFoundException is not caught here.
            case R.id.moreapp:
                String packageName = getString(R.string.app_name);
                Intent intentstart2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + packageName));
                startActivity(intentstart2);
                break;

            default:
                return false;
        }
        // Returns false for handled items as well as unknown ones.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onStop();

    }

    /**
     * Registers this activity as the item listener, inflates popup_menu into the popup's menu and
     * shows it.
     */
    public void showPopup(View view) {

        PopupMenu popup = new PopupMenu(this, view);

        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.popup_menu, popup.getMenu());

        popup.show();
    }
}
