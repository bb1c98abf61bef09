/*
 * Lets the user adjust the brightness, contrast, saturation and hue of one photo on a GPU-rendered
 * preview, crop it with uCrop, and write the filtered result as a JPEG under the public Pictures
 * folder. onCreate reads the screen size, binds the views, builds the four filters into one group
 * and then wires the listeners. initListeners also resolves the source URI and loads and displays
 * the bitmap, so the filter group and screen size must already be set when it runs. One SeekBar
 * drives whichever tool button is selected, and a progress field per tool remembers each slider
 * value so that switching tools and restoring instance state can reapply them. Saving renders the
 * filtered bitmap on a background task, then records the file in MediaFileStore and the media
 * store before leaving the screen.
 */
package com.zenrira.selfie.activities;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.utils.EffectIntensityController;
import com.zenrira.selfie.utils.MediaFileStore;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class EditPhotoNCVScreenActivity extends AppCompatActivity {

    RelativeLayout imageContainer;

    private Context context = this;

    View loadingView;

    /**
     * Index into MediaFileStore's photo paths, taken from the "pos" extra and 0 when the extra is
     * absent; used only when no source URI was restored.
     */
    int position;

    public boolean isReady = true;

    GPUImageFilterGroup filterGroup;

    ProgressDialog progressDialog;

    ImageView brightnessButton;
    ImageView contrastButton;

    ImageView closeButton;
    ImageView saveButton;
    ImageView saturationButton;
    ImageView hueButton;
    ImageView cropButton;

    ImageView resetButton;


    TextView brightnessLabel;
    TextView contrastLabel;
    TextView saturationLabel;
    TextView hueLabel;
    TextView cropLabel;


    EffectIntensityController brightnessFilter;
    EffectIntensityController contrastFilter;
    EffectIntensityController saturationFilter;
    EffectIntensityController hueFilter;


    /**
     * Value the reset button puts back on the slider; each tool's click handler sets it (50
     * brightness, 25 contrast, 50 saturation, 0 hue).
     */
    int defaultProgress;
    /**
     * Last slider value per tool, so switching tools shows that tool's own position; the starting
     * values match the reset defaults, and all four survive recreation through
     * onSaveInstanceState.
     */
    int brightnessProgress = 50;
    int contrastProgress = 25;
    int hueProgress = 0;
    int saturationProgress = 50;

    /**
     * Which tool is active: 0 brightness, 1 contrast, 2 saturation, 3 hue. It is saved with the
     * instance state so that onCreate can click the same button again.
     */
    int selectedButtonTag = 0;

    SeekBar seekBar;
    /**
     * Must run after findViews and initFilters, because it uses the bound views and ends up in
     * displayImage, which attaches filterGroup and sizes the preview from screenWidth and
     * screenHeight.
     */
    private void initListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The selected state that highlightButton sets decides which controller receives
                // the value; when none of the four is selected, nothing is applied but a render is
                // still requested.
                if (brightnessButton.isSelected()){
                    brightnessFilter.applyProgress(progress);
                    brightnessProgress = progress;
                }else if(contrastButton.isSelected()){
                    contrastFilter.applyProgress(progress);
                    contrastProgress = progress;
                }else if(saturationButton.isSelected()){
                    saturationFilter.applyProgress(progress);
                    saturationProgress = progress;
                }else if(hueButton.isSelected()){
                    hueFilter.applyProgress(progress);
                    hueProgress = progress;
                }
                // gpuImageView exists only once displayImage has received a non-null bitmap, so if
                // the image never loaded, moving the slider closes the screen instead of
                // rendering.
                if(gpuImageView==null){
                    finish();
                }
                else{
                    gpuImageView.requestRender();
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm leaves through onBackPressed and drops the unsaved edits; Cancel only
                // dismisses the dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(EditPhotoNCVScreenActivity.this);
                alert.setMessage("The edited image is not saved. Do you want to exit?");
                alert.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditPhotoNCVScreenActivity.this.onBackPressed();
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();

            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setProgress reaches onProgressChanged when the value differs, so a reset both
                // applies the default to the selected filter and stores it in that tool's progress
                // field.
                seekBar.setProgress(defaultProgress);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed by whichever runs: the saved callback, the catch in
                // saveBitmap, or onPostExecute.
                progressDialog.setMessage("Please wait while saving is completed");
                progressDialog.show();
                saveToGallery();
            }
        });

        try{
            // sourceUri is already set after a restore or a crop; otherwise a FileProvider URI is
            // built for the photo at position, using the package name plus ".provider" as the
            // authority.
            if(sourceUri == null){
                sourceUri = FileProvider.getUriForFile(this, getPackageName() + ".provider",new File(MediaFileStore.getInstance().getPhotoPath(position)));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        try{
            // loadBitmap yields a blank 100x100 bitmap when the file is missing and null on other
            // read errors; displayImage ignores null, which leaves gpuImageView unset.
            sourceBitmap = loadBitmap(sourceUri);
            displayImage(sourceBitmap);
        }
        catch (Exception e){
            e.printStackTrace();
        }


        brightnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tool handler follows the same steps: highlight the pair, set the reset
                // default, move the slider to the stored value (which reapplies it through the
                // listener when the value changes), and record the tag.
                highlightButton(brightnessButton,brightnessLabel);
                defaultProgress = 50;
                seekBar.setProgress(brightnessProgress);
                selectedButtonTag = 0;
            }
        });
        contrastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(contrastButton,contrastLabel);
                defaultProgress = 25;
                seekBar.setProgress(contrastProgress);
                selectedButtonTag = 1;
            }
        });
        saturationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(saturationButton,saturationLabel);
                defaultProgress = 50;
                seekBar.setProgress(saturationProgress);
                selectedButtonTag = 2;

            }
        });
        hueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightButton(hueButton,hueLabel);
                defaultProgress = 0;
                seekBar.setProgress(hueProgress);
                selectedButtonTag = 3;
            }
        });
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cropped output goes to Pictures/<app name>/temp, with a timestamp in
                // dd_MM_yy_HH_mm_ss form followed by "temp.jpg" as the file name, so each crop
                // writes a new file.
                File destinationDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name) + "/temp");
                if (!destinationDir.exists()) {
                    destinationDir.mkdirs();
                }
                Uri destinationUri = Uri.fromFile(new File(destinationDir.getAbsoluteFile(), formatTimestamp("dd_MM_yy_HH_mm_ss") + "temp.jpg"));

                UCrop.Options uCropOptions = new UCrop.Options();
                uCropOptions.setToolbarWidgetColor(ContextCompat.getColor(getApplicationContext(), R.color.text_white));
                uCropOptions.setToolbarColor(ContextCompat.getColor(getApplicationContext(), R.color.blur_bg));
                uCropOptions.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.blur_bg));
                // uCrop returns to onActivityResult, which loads the cropped file as the new
                // source.
                UCrop.of(sourceUri,destinationUri).withOptions(uCropOptions).start(EditPhotoNCVScreenActivity.this);
            }
        });
    }

    /**
     * Formats the current time with the given pattern, using the default locale because no Locale
     * is passed.
     */
    public static String formatTimestamp(final String pattern) {
        final long timestamp = System.currentTimeMillis();
        final Date date = new Date(timestamp);
        final SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }
    /**
     * Depends on setContentView having already inflated the layout.
     */
    private void findViews() {
        closeButton = findViewById(R.id.close_button);
        saveButton = findViewById(R.id.save_button);
        resetButton = findViewById(R.id.reset_button);

        brightnessButton = findViewById(R.id.brightness_button);
        contrastButton = findViewById(R.id.contrast_button);
        saturationButton = findViewById(R.id.saturation_button);
        hueButton = findViewById(R.id.hue_button);
        cropButton = findViewById(R.id.crop_button);

        brightnessLabel = findViewById(R.id.brightness_label);
        contrastLabel = findViewById(R.id.contrast_label);
        saturationLabel = findViewById(R.id.saturation_label);
        hueLabel = findViewById(R.id.hue_label);
        cropLabel = findViewById(R.id.crop_label);


        seekBar = findViewById(R.id.seekbar_tool);
        imageContainer = findViewById(R.id.image_container);
        loadingView = findViewById(R.id.ll_loading_view);
    }
    /**
     * Each GPU filter object is shared between its controller and the group, so applyProgress on a
     * controller changes the very filter the group renders. The group runs them in list order:
     * brightness, contrast, saturation, hue.
     */
    private void initFilters(){
        GPUImageBrightnessFilter brightnessF = new GPUImageBrightnessFilter();
        GPUImageContrastFilter contrastF = new GPUImageContrastFilter(1.0f);
        GPUImageSaturationFilter saturationF = new GPUImageSaturationFilter();
        GPUImageHueFilter hueF = new GPUImageHueFilter(0.0f);
        brightnessFilter = new EffectIntensityController(brightnessF);
        contrastFilter = new EffectIntensityController(contrastF);
        saturationFilter = new EffectIntensityController(saturationF);
        hueFilter = new EffectIntensityController(hueF);

        List filterList = new LinkedList<>();
        filterList.add(brightnessF);
        filterList.add(contrastF);
        filterList.add(saturationF);
        filterList.add(hueF);
        filterGroup = new GPUImageFilterGroup(filterList);

    }
    Bitmap sourceBitmap;
    Uri sourceUri;

    /**
     * Reads through the ContentResolver, so it accepts both the FileProvider URI and the file URI
     * that uCrop returns.
     */
    private Bitmap loadBitmap(Uri uri) {
        Bitmap result = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            result = BitmapFactory.decodeStream(in, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file gives a placeholder image rather than null, so the editor still
            // opens.
            result = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * The name takes the form yyyyMMdd_HHmmss.jpg with a US-locale formatter so its digits stay
     * ASCII; the folder is the app name under Pictures, and rotation 0 saves the bitmap unrotated.
     */
    private void saveToGallery() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

        String fileName = simpleDateFormat.format(new Date());
        startSaveTask(getString(R.string.app_name), fileName + ".jpg", 0, new GPUImageView.OnPictureSavedListener() {
            @Override
            public void onPictureSaved(Uri uri) {
                // Runs on the main thread through the task's Handler; the saved path is added to
                // MediaFileStore before the media store row is inserted.
                File file = new File(uri.getPath());
                MediaFileStore.getInstance().addPhotoPath(file);
                //update gallery
                try {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, getString(2131951646));
                    values.put(MediaStore.Images.Media.DESCRIPTION, getString(2131951646));
                    values.put(MediaStore.Images.ImageColumns.DATE_TAKEN,
                            System.currentTimeMillis());

                    // The bucket id is the hash of the lowercased full path, and the display name
                    // is the lowercased file name.
                    values.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.toString()
                            .toLowerCase(Locale.US).hashCode());
                    values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getName()
                            .toLowerCase(Locale.US));
                    values.put("_data", file.getAbsolutePath());

                    ContentResolver cr = getContentResolver();
                    cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the insert succeeded: close the dialog, report RESULT_OK to
                // the caller and leave.
                progressDialog.dismiss();
                setResult(RESULT_OK);
                onBackPressed();
            }
        });

    }
    GPUImageView gpuImageView;

    // Fits the image into the screen and centres it
    private void displayImage(final Bitmap bitmap) {
        // A landscape screen fits the image to the screen height and a portrait screen fits it to
        // the width, with the other side scaled by the image's aspect ratio. Example: a 1080x1920
        // screen and a 2000x1500 bitmap give w=1000, h=750, scaleWidth=1080,
        // scaleHeight=1080/1000*750=810, and imgY=(1920-810)/2=555.
        if (bitmap != null) {
            float w = bitmap.getWidth() / 2;
            float h = bitmap.getHeight() / 2;
            float scaleWidth;
            float scaleHeight;
            float imgX = 0f;
            float imgY = 0f;

            if(screenWidth > screenHeight){
                scaleHeight = screenHeight;
                scaleWidth = (screenHeight / h) * w;
                imgX = (screenWidth - scaleWidth) / 2;
                // When the scaled image is wider or taller than the screen, the offset would be
                // negative; clamping pins it to the edge.
                if(imgX < 0)
                    imgX = 0;
            }
            else{
                scaleWidth = screenWidth;
                scaleHeight = (screenWidth / w) * h;
                imgY = (screenHeight - scaleHeight) / 2;
                if(imgY < 0){
                    imgY = 0;
                }
            }

            // A crop rebuilds the preview, so the old view is removed first to avoid stacking;
            // adding at index 0 keeps the new view behind the container's other children.
            if (gpuImageView != null) {
                imageContainer.removeView(gpuImageView);
            }
            gpuImageView = new GPUImageView(this);
            RelativeLayout.LayoutParams layOutParams = new RelativeLayout.LayoutParams((int)scaleWidth,(int)scaleHeight);


            imageContainer.addView(gpuImageView, 0, layOutParams);
            gpuImageView.setX(imgX);
            gpuImageView.setY(imgY);
            gpuImageView.setImage(bitmap);
            // Because filterGroup is reused, slider values set before a crop remain applied to the
            // new image.
            gpuImageView.setFilter(filterGroup);
        }
    }
    /**
     * Resets all five icons and labels to white, then tints only the focused pair with the accent
     * colour. Only the focused tool is left selected, which is what the slider listener reads.
     */
    private void highlightButton(ImageView focusView, TextView focusLabel){
        brightnessButton.setSelected(focusView == brightnessButton);
        contrastButton.setSelected(focusView == contrastButton);
        saturationButton.setSelected(focusView == saturationButton);
        hueButton.setSelected(focusView == hueButton);
        brightnessButton.setColorFilter(getResources().getColor(R.color.text_white), android.graphics.PorterDuff.Mode.MULTIPLY);
        contrastButton.setColorFilter(getResources().getColor(R.color.text_white), android.graphics.PorterDuff.Mode.MULTIPLY);
        cropButton.setColorFilter(getResources().getColor(R.color.text_white), android.graphics.PorterDuff.Mode.MULTIPLY);
        hueButton.setColorFilter(getResources().getColor(R.color.text_white), android.graphics.PorterDuff.Mode.MULTIPLY);
        saturationButton.setColorFilter(getResources().getColor(R.color.text_white), android.graphics.PorterDuff.Mode.MULTIPLY);
        focusView.setColorFilter(getResources().getColor(R.color.accent_color), android.graphics.PorterDuff.Mode.MULTIPLY);

        brightnessLabel.setTextColor(getResources().getColor(R.color.text_white));
        contrastLabel.setTextColor(getResources().getColor(R.color.text_white));
        cropLabel.setTextColor(getResources().getColor(R.color.text_white));
        hueLabel.setTextColor(getResources().getColor(R.color.text_white));
        saturationLabel.setTextColor(getResources().getColor(R.color.text_white));
        focusLabel.setTextColor(getResources().getColor(R.color.accent_color));
    }

    int screenWidth;
    int screenHeight;

    /**
     * Uses the default display's pixel size; displayImage needs these values, so this runs first
     * in onCreate.
     */
    public void readScreenSize(){
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
    /**
     * Shows the loading overlay, which onPostExecute hides once the background work ends.
     */
    public void startSaveTask(final String folderName, final String fileName, final int rotation,
                              GPUImageView.OnPictureSavedListener callback) {
        loadingView.setVisibility(View.VISIBLE);
        new SaveBitmapTask(folderName, fileName, rotation,callback).execute();
    }

    /**
     * Off the main thread, reads the bitmap with filters applied from the preview's GPUImage,
     * rotates it if asked, and writes it as a JPEG at quality 100. The Handler is created in the
     * constructor on the thread that builds the task, here the main thread, so the callback runs
     * there.
     */
    private class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
        private final String folderName;
        private final String fileName;
        private final int rotation;
        private final int targetWidth;
        private final int targetHeight;
        private final GPUImageView.OnPictureSavedListener callback;
        private final Handler handler;

        public SaveBitmapTask(String folderName, String fileName, int rotation, GPUImageView.OnPictureSavedListener callback) {
            // Passes 0 for both target dimensions.
            this( folderName,  fileName, 0, 0,  rotation,  callback);
        }

        public SaveBitmapTask(String folderName, String fileName, int targetWidth, int targetHeight, int rotation, GPUImageView.OnPictureSavedListener callback) {
            this.folderName = folderName;
            this.fileName = fileName;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            this.rotation = rotation;
            this.callback = callback;
            this.handler = new Handler();
        }

        @Override
        protected Void doInBackground(final Void... params) {
            try {
                Bitmap result = gpuImageView.getGPUImage().getBitmapWithFilterApplied();
                // postRotate takes degrees; with rotation 0, which saveToGallery passes, the
                // rendered bitmap is written as is.
                if (rotation != 0) {
                    final Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    final int width = result.getWidth();
                    final int height = result.getHeight();
                    result = Bitmap.createBitmap(result, 0, 0, width, height, matrix, true);
                }
                saveBitmap(folderName, fileName, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        private void saveBitmap(final String folderName, final String fileName, final Bitmap bitmap) {
            final File path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The result is Pictures/<folderName>/<fileName>; mkdirs creates the app folder the
            // first time.
            final File file = new File(path, folderName + "/" + fileName);
            try {
                file.getParentFile().mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                // The callback is posted only after the stream has been written and closed, so its
                // URI always points to a complete file.
                if (callback != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPictureSaved(Uri.fromFile(file));
                        }
                    });
                }
            } catch (final Exception e) {
                // On failure no callback is posted, so the screen stays open after the dialog
                // closes.
                progressDialog.dismiss();
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs after every save attempt, successful or not.
            loadingView.setVisibility(View.GONE);
            progressDialog.dismiss();

        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        // Only RESULT_OK goes on to handle the result; a cancelled or any other result is ignored.
        switch(resultCode)
        {
            case Activity.RESULT_OK:
                break;
            case Activity.RESULT_CANCELED:
                return;
            default:
                return;
        }
        // 69 is the crop request code
        if (requestCode == 69) {
            // The crop output becomes the new source: it is reloaded, the preview is rebuilt, and
            // sourceUri is updated so that the next crop and the saved state start from the
            // cropped image.
            Uri imageUri = UCrop.getOutput(data);
            try{
                sourceBitmap = loadBitmap(imageUri);
                displayImage(sourceBitmap);
                sourceUri = imageUri;
            }
            catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_edit_actress_ncv);
        AdManager.showAdmobBannerAds(EditPhotoNCVScreenActivity.this, (RelativeLayout) findViewById(R.id.layout_main),true);

        position = 0;
        progressDialog = new ProgressDialog(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            position = getIntent().getIntExtra("pos", 0);
        }

        // Brings back the tool values, the active tool and the source URI written by
        // onSaveInstanceState; each getInt falls back to the field's current default.
        if (savedInstanceState != null) {
            brightnessProgress = savedInstanceState.getInt("brightnessProgress",brightnessProgress);
            contrastProgress = savedInstanceState.getInt("contrastProgress",contrastProgress);
            saturationProgress = savedInstanceState.getInt("saturationProgress",saturationProgress);
            hueProgress = savedInstanceState.getInt("hueProgress",hueProgress);

            selectedButtonTag = savedInstanceState.getInt("selectedButtonTag",selectedButtonTag);

            sourceUri = savedInstanceState.getParcelable("sourceUri");
        }

        // Order matters: screen size and views first, then the filters, then the listeners, which
        // load the image.
        readScreenSize();
        findViews();
        initFilters();
        initListeners();
        if (savedInstanceState==null){
            // A fresh start selects the brightness tool, which also moves the slider to its stored
            // value.
            brightnessButton.performClick();
        }
        else{
            // Re-clicking the saved tool applies only that tool's value through the slider, so all
            // four values are pushed to their filters directly afterwards.
            switch (selectedButtonTag) {
                case 0:
                    brightnessButton.performClick();
                    break;
                case 1:
                    contrastButton.performClick();
                    break;
                case 2:
                    saturationButton.performClick();
                    break;
                case 3:
                    hueButton.performClick();
                    break;
            }
            brightnessFilter.applyProgress(brightnessProgress);
            contrastFilter.applyProgress(contrastProgress);
            saturationFilter.applyProgress(saturationProgress);
            hueFilter.applyProgress(hueProgress);
            if (gpuImageView == null) {
                finish();
            }
            else {
                gpuImageView.requestRender();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("brightnessProgress",brightnessProgress);
        outState.putInt("contrastProgress",contrastProgress);
        outState.putInt("saturationProgress",saturationProgress);
        outState.putInt("hueProgress",hueProgress);

        outState.putInt("selectedButtonTag",selectedButtonTag);
        // When no URI was stored, getParcelable in onCreate returns null and the URI is built
        // again from position.
        if(sourceUri != null){
            outState.putParcelable("sourceUri",sourceUri);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies the immersive flags each time the window regains focus, for example after
            // the exit dialog closes.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

}
