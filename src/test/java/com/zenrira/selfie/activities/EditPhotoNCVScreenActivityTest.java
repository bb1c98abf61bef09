package com.zenrira.selfie.activities;

import com.zenrira.selfie.DeviceStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.MediaFileStore;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoNCVScreenActivityTest {

    private Context app;
    private File folder;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DeviceStorage.oneRoot();
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName() + ".provider";
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));
        MediaFileStore.getInstance().addPhotoPath(jpeg(new File(folder, "20240101_120000.jpg"), 40, 20));
    }

    private static File jpeg(File file, int w, int h) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A filter's current value as GPUImage keeps it; the GL uniform itself is set only on draw. */
    private static float value(GPUImageFilter filter, String name) throws Exception {
        Field f = filter.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.getFloat(filter);
    }

    private static ActivityController<EditPhotoNCVScreenActivity> open() {
        return Robolectric.buildActivity(EditPhotoNCVScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPhotoNCVScreenActivity.class).putExtra("pos", 0)).setup();
    }

    @Test
    public void editsThePhotoWithTheFourToolsAndKeepsThemOnRecreation() throws Exception {
        ActivityController<EditPhotoNCVScreenActivity> controller = open();
        EditPhotoNCVScreenActivity a = controller.get();

        // The 40x20 photo is shown in a GPU view under the tools, fitted to the screen width.
        GPUImageView view = a.gpuImageView;
        assertSame(a.imageContainer, view.getParent());
        assertSame(view, a.imageContainer.getChildAt(0));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        assertEquals(a.screenWidth, lp.width);
        assertEquals(a.screenWidth / 2, lp.height);
        assertSame(a.filterGroup, view.getFilter());
        List<GPUImageFilter> filters = a.filterGroup.getFilters();
        assertTrue(filters.get(0) instanceof GPUImageBrightnessFilter);
        assertTrue(filters.get(1) instanceof GPUImageContrastFilter);
        assertTrue(filters.get(2) instanceof GPUImageSaturationFilter);
        assertTrue(filters.get(3) instanceof GPUImageHueFilter);

        // Brightness is the first tool: selected, coloured, slider at its middle.
        assertTrue(a.brightnessButton.isSelected());
        assertEquals(a.getColor(R.color.accent_color), a.brightnessLabel.getCurrentTextColor());
        assertEquals(50, a.seekBar.getProgress());
        a.seekBar.setProgress(75);
        assertEquals(0.5f, value(filters.get(0), "brightness"), 1e-6);

        a.hueButton.performClick();
        assertTrue(a.hueButton.isSelected());
        assertFalse(a.brightnessButton.isSelected());
        assertEquals(a.getColor(R.color.text_white), a.brightnessLabel.getCurrentTextColor());
        assertEquals(0, a.seekBar.getProgress());
        a.seekBar.setProgress(25);
        assertEquals(90f, value(filters.get(3), "hue"), 1e-4);
        assertEquals(0.5f, value(filters.get(0), "brightness"), 1e-6);

        a.brightnessButton.performClick();
        assertEquals(75, a.seekBar.getProgress());
        a.hueButton.performClick();

        // Recreation keeps the selected tool, the slider and every filter value.
        controller.recreate();
        EditPhotoNCVScreenActivity b = controller.get();
        assertNotSame(a, b);
        assertTrue(b.hueButton.isSelected());
        assertEquals(25, b.seekBar.getProgress());
        List<GPUImageFilter> restored = b.filterGroup.getFilters();
        assertEquals(0.5f, value(restored.get(0), "brightness"), 1e-6);
        assertEquals(1f, value(restored.get(1), "contrast"), 1e-6);
        assertEquals(1f, value(restored.get(2), "saturation"), 1e-6);
        assertEquals(90f, value(restored.get(3), "hue"), 1e-4);

        // Close asks first; only Confirm leaves.
        b.closeButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(b.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.isFinishing());
    }

    @Test
    public void resetPutsBackEachToolsDefault() throws Exception {
        EditPhotoNCVScreenActivity a = open().get();
        List<GPUImageFilter> filters = a.filterGroup.getFilters();
        View[] tools = {a.brightnessButton, a.contrastButton, a.saturationButton, a.hueButton};
        int[] defaults = {50, 25, 50, 0};
        String[] names = {"brightness", "contrast", "saturation", "hue"};
        float[] identity = {0f, 1f, 1f, 0f};
        for (int i = 0; i < 4; i++) {
            tools[i].performClick();
            assertEquals(names[i], defaults[i], a.seekBar.getProgress());
            a.seekBar.setProgress(100);
            a.resetButton.performClick();
            assertEquals(names[i], defaults[i], a.seekBar.getProgress());
            assertEquals(names[i], identity[i], value(filters.get(i), names[i]), 1e-6);
        }
    }

    @Test
    public void cropGoesToUCropUnderTheTempFolderAndItsResultIsShown() throws Exception {
        EditPhotoNCVScreenActivity a = open().get();
        GPUImageView before = a.gpuImageView;

        a.cropButton.performClick();
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        assertEquals(new File(folder, "temp").getAbsolutePath(), new File(out.getPath()).getParent());

        Uri cropped = Uri.fromFile(jpeg(new File(out.getPath()), 10, 20));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(cropped, a.sourceUri);
        assertNotSame(before, a.gpuImageView);
        assertEquals(-1, a.imageContainer.indexOfChild(before));
        assertEquals(2 * a.gpuImageView.getLayoutParams().width, a.gpuImageView.getLayoutParams().height);
    }

    @Test
    public void saveHandsTheFolderAndNameToTheTaskAndRegistersTheWrittenPhoto() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        EditPhotoNCVScreenActivity a = open().get();

        a.saveButton.performClick();
        assertTrue(a.progressDialog.isShowing());
        assertEquals(View.VISIBLE, a.loadingView.getVisibility());
        assertEquals(1, queued.size());

        // The task's GL step (getBitmapWithFilterApplied) cannot run here; everything after it can.
        Field outer = queued.get(0).getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        Object task = outer.get(queued.get(0));
        String folderName = (String) field(task, "folderName");
        String fileName = (String) field(task, "fileName");
        assertEquals(a.getString(R.string.app_name), folderName);
        assertTrue(fileName, fileName.matches("\\d{8}_\\d{6}\\.jpg"));
        assertEquals(0, field(task, "rotation"));

        Method save = task.getClass().getDeclaredMethod("saveBitmap", String.class, String.class, Bitmap.class);
        save.setAccessible(true);
        save.invoke(task, folderName, fileName, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();

        File written = new File(folder, fileName);
        assertTrue(written.length() > 0);
        assertEquals(written.toString(), MediaFileStore.getInstance().getPhotoPath(0));
        assertFalse(a.progressDialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
