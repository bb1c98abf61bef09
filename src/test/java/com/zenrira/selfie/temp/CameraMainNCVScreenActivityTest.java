/*
 * Robolectric tests of the camera screen, which feeds the camera preview through a GPUImageView
 * whose filter is a group ending in the activity's OutputFilter. setUp reports a GL ES
 * configuration and registers a back and a front camera, and open builds, resumes and idles the
 * activity. The helpers read private state by reflection (the open Camera inside cameraController,
 * and fields found anywhere up the class chain) and list the filter chain in order. Tests click
 * the real controls and check filters, camera parameters, saves, recordings and launched intents.
 * Saves are queued instead of run, since their GL step cannot run here.
 */
package com.zenrira.selfie.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;

import android.app.AlertDialog;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.zenrira.selfie.R;
import com.zenrira.selfie.activities.Gallery2Activity;
import com.zenrira.selfie.activities.PhotoViewNCVScreenActivity;
import com.zenrira.selfie.utils.AppConstants;
import com.zenrira.selfie.utils.MediaFileStore;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import recorder.OutputFilter;

import com.zenrira.selfie.utils.GradientMapFilter;

@RunWith(RobolectricTestRunner.class)
public class CameraMainNCVScreenActivityTest {

    /**
     * Runs before every test because the camera shadow's registry and the activity manager's
     * configuration are shared, and would otherwise carry over from earlier tests.
     */
    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles = new ConfigurationInfo();
        // GPUImage checks the GL ES version the activity manager reports before it will render, so
        // the shadow is given a configuration to report.
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        ShadowCamera.clearCameraInfo();
        // Back camera is id 0 at 90 degrees and front camera is id 1 at 270; the first test
        // expects the 90 to become ROTATION_90 and the switch to open id 1.
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
    }

    static Camera.CameraInfo info(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }

    static ActivityController<CameraMainNCVScreenActivity> open() {
        ActivityController<CameraMainNCVScreenActivity> c = Robolectric.buildActivity(CameraMainNCVScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Reads the Camera held in cameraController's private camera field; this is null after a pause
     * releases it, as the first test asserts.
     */
    static Camera camera(CameraMainNCVScreenActivity a) throws Exception {
        Object holder = CameraMainNCVScreenActivity.class.getDeclaredField("cameraController").get(a);
        Field f = holder.getClass().getDeclaredField("camera");
        f.setAccessible(true);
        return (Camera) f.get(holder);
    }

    /**
     * First checks that the current group is the one set on the GPU view and that its last filter
     * is cameraCapture, so every chain must end in the output filter. Then returns the filter
     * classes in order.
     */
    static List<Class<?>> chain(CameraMainNCVScreenActivity a) {
        assertSame(a.currentFilter, a.gpuImageView.getFilter());
        List<Class<?>> classes = new ArrayList<>();
        for (GPUImageFilter f : ((GPUImageFilterGroup) a.currentFilter).getFilters()) {
            classes.add(f.getClass());
        }
        assertSame(a.cameraCapture, ((GPUImageFilterGroup) a.currentFilter).getFilters().get(classes.size() - 1));
        return classes;
    }

    @Test
    public void opensTheCameraIntoTheGpuViewMirroringTheFrontOneAndReleasesItOnPause() throws Exception {
        ActivityController<CameraMainNCVScreenActivity> c = open();
        CameraMainNCVScreenActivity a = c.get();

        // resumed: the GPU view sits under the controls and shows the back camera, turned, not mirrored
        assertSame(a.gpuImageView, a.previewContainer.getChildAt(0));
        Camera back = camera(a);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // The back camera's 90-degree orientation reaches the renderer as its rotation.
        assertEquals(Rotation.ROTATION_90, a.gpuImageView.getGPUImage().getRenderer().getRotation());
        // setUpCamera's horizontal flip is in camera coordinates: the renderer keeps it as vertical
        assertFalse(a.gpuImageView.getGPUImage().getRenderer().isFlippedVertically());
        assertEquals(View.VISIBLE, a.actionIcon10.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // taps are ignored for 2 s
        a.findViewById(R.id.cam_switch).performClick();
        // Switching releases the back camera before opening id 1, and the front camera comes out
        // mirrored.
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(a.gpuImageView.getGPUImage().getRenderer().isFlippedVertically());

        Camera front = camera(a);
        // Pausing releases the camera, clears the controller's reference and removes the GPU view
        // from the container; resuming puts it back at index 0, as asserted at the start.
        c.pause();
        assertTrue(shadowOf(front).isReleased());
        assertNull(camera(a));
        assertEquals(-1, a.previewContainer.indexOfChild(a.gpuImageView));
    }

    /**
     * Looks the name up on the object's own class and then on each superclass in turn, so private
     * fields declared in a library base class such as a filter are found too.
     */
    static Object field(Object o, String name) throws Exception {
        Class<?> c = o.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            }
        }
    }

    /**
     * The head of the chain, which is the mode's own filter ahead of the shared tail.
     */
    static GPUImageFilter first(CameraMainNCVScreenActivity a) {
        return ((GPUImageFilterGroup) a.currentFilter).getFilters().get(0);
    }

    @Test
    public void eachModeBuildsItsChainAndTheSlidersDriveExposureSaturationAndZoom() throws Exception {
        CameraMainNCVScreenActivity a = open().get();
        // The colour modes share this tail; normal mode, checked below, has saturation in place of
        // gamma.
        List<Class<?>> tail = java.util.Arrays.asList(GPUImageExposureFilter.class, GPUImageGammaFilter.class, OutputFilter.class);

        // start: thermal colour, a gradient map from the first palette colour the panel picks
        int c = (Integer) selfie.gallery.ColorPalette.buildPalette().get(2);
        assertEquals(join(GradientMapFilter.class, tail), chain(a));
        // The shader text holds each channel as a fraction of 255: a red of 51, for example, is
        // written as 0.2.
        assertTrue(GradientMapFilter.gradientFragmentShader.contains("vec3(" + Color.red(c) / 255f + ", " + Color.green(c) / 255f + ", " + Color.blue(c) / 255f + ")"));
        // B after it: its own blue, yellow, red ramp, not the thermal colour's
        a.findViewById(R.id.cam_thermal_b).performClick();
        // B rebuilds the gradient from a fixed ramp, identified by its second colour, yellow.
        assertTrue(GradientMapFilter.gradientFragmentShader.contains("colors[1] = vec3(1.0, 1.0, 0.0);"));

        a.findViewById(R.id.cam_normal_mode).performClick();
        assertEquals(java.util.Arrays.asList(GPUImageExposureFilter.class, GPUImageSaturationFilter.class, OutputFilter.class), chain(a));
        a.verticalSeekBar.setProgress(100);
        // Full progress of 100 gives a saturation of 2.0, read from the filter's private field.
        assertEquals(2f, (Float) field(a.saturationFilter, "saturation"), 1e-6);
        a.brightnessSeekBar.setProgress(40); // a tenth reaches the exposure controller
        assertEquals(0.2f, (Float) field(a.brightnessFilter, "exposure"), 1e-6);

        // colour panel: a monochrome tint of the swatch it selects
        a.findViewById(R.id.cam_colour_button).performClick();
        assertEquals(join(GPUImageMonochromeFilter.class, tail), chain(a));
        // the picker's OK applies its colour as the tint
        a.findViewById(R.id.cam_colour_picker).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The tint is stored as red, green and blue fractions. Scaling each by 255 and truncating
        // rebuilds the palette colour, with alpha forced to 255.
        assertEquals(c, Color.argb(255, (int) (255 * ((float[]) field(first(a), "color"))[0]),
                (int) (255 * ((float[]) field(first(a), "color"))[1]), (int) (255 * ((float[]) field(first(a), "color"))[2])));

        // effects list: the row tapped maps to its effect; the heat-map effect ramps blue, yellow, red
        a.findViewById(R.id.cam_effects_button).performClick();
        // Row 16 maps to posterize and row 13 to the heat-map gradient, which uses the same
        // yellow-centred ramp as B.
        tapEffect(a, 16);
        assertEquals(join(GPUImagePosterizeFilter.class, tail), chain(a));
        tapEffect(a, 13);
        assertEquals(join(GradientMapFilter.class, tail), chain(a));
        assertTrue(GradientMapFilter.gradientFragmentShader.contains("colors[1] = vec3(1.0, 1.0, 0.0);"));

        // zoom bar: index into the camera's ratios
        Camera camera = camera(a);
        // Zoom support, a maximum and three ratios are written into the camera's parameters, so
        // the bar has ratios to index.
        Camera.Parameters p = camera.getParameters();
        p.set("zoom-supported", "true");
        p.set("max-zoom", "2");
        p.set("zoom-ratios", "100,150,250");
        camera.setParameters(p);
        // Progress 2 picks the ratio 250 from 100,150,250; divided by 100 it is shown as x 2.5,
        // and the camera's zoom index becomes 2.
        a.contrastBar.setProgress(2);
        assertEquals("x 2.5", a.captionLabel7.getText().toString());
        assertEquals(2, camera.getParameters().getZoom());
    }

    /**
     * Builds the expected chain as the head followed by the tail.
     */
    static List<Class<?>> join(Class<?> head, List<Class<?>> tail) {
        List<Class<?>> l = new ArrayList<>();
        l.add(head);
        l.addAll(tail);
        return l;
    }

    /**
     * Creates and binds a holder for the given row and clicks it directly, so the row's click
     * handler runs without the list laying out or scrolling.
     */
    static void tapEffect(CameraMainNCVScreenActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.cam_effects_list);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void lockedSwatchesGoThroughTheRewardDialogAndUnlockedOnesAreSavedAndReadBack() throws Exception {
        // adThreshold is static and outlives this test, so it is saved here and restored in the
        // finally block.
        int threshold = AppConstants.adThreshold;
        AppConstants.adThreshold = 3;
        try {
            ActivityController<CameraMainNCVScreenActivity> c = open();
            CameraMainNCVScreenActivity a = c.get();
            a.findViewById(R.id.cam_colour_button).performClick();
            // onItemClick is called directly with a new view that carries the row id, so no list
            // layout is needed.
            View swatch = new View(a);
            swatch.setId(R.id.hscrlview01Components);

            // at or below the threshold a swatch applies at once
            a.colorAdapter.onItemClick(3, swatch);
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(View.GONE, a.captureTapView.getVisibility());

            // above it the swatch is shown under a lock and the dialog offers the ad; cancel closes
            a.colorAdapter.onItemClick(7, swatch);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(View.VISIBLE, a.captureTapView.getVisibility());
            // Cancel only closes the dialog; the locked swatch and its overlay stay.
            dialog.findViewById(R.id.cancel).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(View.VISIBLE, a.captureTapView.getVisibility());

            // the shutter under the lock asks again; Watch shows no ad, so the swatch stays locked
            a.findViewById(R.id.cam_shutter).performClick();
            dialog = ShadowDialog.getLatestDialog();
            // Watch closes the dialog, but no ad is shown, so nothing is unlocked and the next
            // shutter press asks again.
            dialog.findViewById(R.id.watchad).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(View.VISIBLE, a.captureTapView.getVisibility());
            ShadowDialog.reset();
            a.findViewById(R.id.cam_shutter).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Stopping saves the unlocked positions; since none were unlocked, the stored list is
            // empty.
            c.pause().stop();
            assertEquals("[]", a.getSharedPreferences("ads_free_positions_shared_preferences", 0).getString("colorsAds", null));

            // an unlocked position in the stored list is read back and saved again: it no longer asks
            a.getSharedPreferences("ads_free_positions_shared_preferences", 0).edit().putString("colorsAds", "[7]").commit();
            ShadowDialog.reset();
            ActivityController<CameraMainNCVScreenActivity> d = open();
            CameraMainNCVScreenActivity b = d.get();
            b.findViewById(R.id.cam_colour_button).performClick();
            b.colorAdapter.onItemClick(7, swatch);
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(View.GONE, b.captureTapView.getVisibility());
            d.pause().stop();
            // The list read at open is written back unchanged on stop.
            assertEquals("[7]", b.getSharedPreferences("ads_free_positions_shared_preferences", 0).getString("colorsAds", null));
        } finally {
            AppConstants.adThreshold = threshold;
        }
    }

    /** The GPU view's save task, queued instead of run: its GL step cannot run here. */
    static Object queuedSave(List<Runnable> queued) throws Exception {
        // Exactly one save must be queued; removing it leaves the list empty for the next
        // capture's check. The queued runnable is an inner-class object, so its synthetic this$0
        // field leads back to the save task.
        assertEquals(1, queued.size());
        return field(queued.remove(0), "this$0");
    }

    @Test
    public void timerCountsDownAndCaptureHandsTheSaveToTheGpuViewWithTheFlashLitFirst() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        // From here on, AsyncTasks are added to this list instead of running.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        // Reporting a flash lets the flash branch run later in this test; the next test covers a
        // device without one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraMainNCVScreenActivity a = open().get();
        String folder = a.getString(R.string.app_name);

        // 3 s timer: the shutter shows the countdown; a second tap cancels it and shoots
        a.findViewById(R.id.cam_timer_button).performClick();
        // Child 1 of the options row is the 3-second timer, so the countdown starts at 00:03;
        // child 0, used later, turns the timer off.
        a.colorOptionsLayout.getChildAt(1).performClick();
        a.findViewById(R.id.cam_shutter).performClick();
        assertEquals(View.VISIBLE, a.rightPanel.getVisibility());
        assertEquals("00:03", a.captionLabel6.getText().toString());
        // About a second of real time lets the Timer fire once. Idling then runs the text update
        // it posted, so 00:03 becomes 00:02.
        Thread.sleep(1300); // the countdown runs on a java.util.Timer
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:02", a.captionLabel6.getText().toString());
        a.findViewById(R.id.cam_shutter).performClick();
        assertEquals(View.GONE, a.rightPanel.getVisibility());
        // The second tap cancels the countdown, clears its reference and takes the picture at
        // once.
        assertNull(a.countdownTask);

        Object save = queuedSave(queued);
        assertEquals(folder, field(save, "folderName"));
        // The file name is eight digits, an underscore, six digits and .jpg.
        assertTrue(((String) field(save, "fileName")).matches("\\d{8}_\\d{6}\\.jpg"));
        assertEquals(a.screenWidth, field(save, "width"));
        assertEquals(a.screenHeight, field(save, "height"));
        // The positivity check keeps a zero screen size from passing the equality checks above.
        assertTrue(a.screenWidth > 0 && a.screenHeight > 0);

        // what the saved callback does with the file: store, thumbnail, media scan
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder + "/20240102_030405.jpg");
        photo.getParentFile().mkdirs();
        photo.createNewFile();
        ((GPUImageView.OnPictureSavedListener) field(save, "listener")).onPictureSaved(Uri.fromFile(photo));
        // The callback puts the new photo at index 0 of the MediaFileStore and passes its path to
        // the media scanner.
        assertEquals(photo.toString(), MediaFileStore.getInstance().getPhotoPath(0));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getAbsolutePath()));

        // timer off, flash on: the torch lights, the save waits 500 ms, the saved callback puts it out
        a.colorOptionsLayout.getChildAt(0).performClick();
        a.findViewById(R.id.cam_flash).performClick();
        assertTrue(a.flashButton.isSelected());
        a.findViewById(R.id.cam_shutter).performClick();
        // With the flash on, the shutter sets torch mode first, and nothing is queued until 500 ms
        // of looper time have passed.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(a).getParameters().getFlashMode());
        assertTrue(queued.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save = queuedSave(queued);
        // This save targets the saveallfolder name, not the app name used by the timed shot.
        assertEquals(a.getString(R.string.saveallfolder), field(save, "folderName"));
        ((GPUImageView.OnPictureSavedListener) field(save, "listener")).onPictureSaved(Uri.fromFile(photo));
        // The saved callback turns the torch back off.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(a).getParameters().getFlashMode());
    }

    @Test
    public void flashButtonSaysSoWithoutAFlash() {
        CameraMainNCVScreenActivity a = open().get();
        // No flash feature is reported in this test, so the button only shows a toast and stays
        // unselected.
        a.findViewById(R.id.cam_flash).performClick();
        assertEquals("Sorry, your device doesn't support flash light!", ShadowToast.getTextOfLatestToast());
        assertFalse(a.flashButton.isSelected());
    }

    @Test
    public void videoRecordsThroughTheOutputFilterWithAClockAndBackStopsIt() throws Exception {
        CameraMainNCVScreenActivity a = open().get();
        // The video toggle shows action icon 8 and hides icon 3.
        a.findViewById(R.id.cam_video_toggle).performClick();
        assertEquals(View.VISIBLE, a.actionIcon8.getVisibility());
        assertEquals(View.INVISIBLE, a.actionIcon3.getVisibility());

        a.elapsedSeconds = 3723; // the next tick shows 1 h 2 min 4 s
        a.findViewById(R.id.cam_record).performClick();
        assertTrue(a.isRecording);
        File movies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), a.getString(R.string.saveallfolder));
        // Recording creates its output file at the start, in the saveallfolder subfolder of
        // Movies.
        assertEquals(movies, a.outputFile.getParentFile());
        assertTrue(a.outputFile.getName().matches("\\d{8}_\\d{6}\\.mp4"));
        assertTrue(a.outputFile.exists());
        OutputFilter recorder = a.cameraCapture;
        // The recorder size is the screen size with the lowest bit cleared, so it is always even:
        // a width of 1081 becomes 1080.
        assertEquals(a.screenWidth & ~1, field(recorder, "width"));
        assertEquals(a.screenHeight & ~1, field(recorder, "height"));
        // The thumbnail and action icon 10 are disabled while recording is on.
        assertFalse(a.avatarImage.isEnabled());
        assertFalse(a.actionIcon10.isEnabled());
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        // 3723 plus one tick is 3724 seconds, shown as hours, minutes and seconds with two digits
        // each.
        assertEquals("01:02:04", a.captionLabel5.getText().toString());

        File movie = a.outputFile;
        // Back while recording stops it and releases the encoder, then stores the movie at index 0
        // of the MediaFileStore. It also re-enables the controls, keeps the GPU view in place and
        // finishes the activity.
        a.onBackPressed();
        assertFalse(a.isRecording);
        assertNull(field(recorder, "encoder"));
        assertEquals(movie.getAbsolutePath(), MediaFileStore.getInstance().getVideoPath(0));
        assertTrue(a.avatarImage.isEnabled());
        assertSame(a.gpuImageView, a.previewContainer.getChildAt(0));
        assertTrue(a.isFinishing());
    }

    /**
     * Builds one event with one pointer per x,y pair, with ids from 0 upward, so the same helper
     * sends single taps and two-finger gestures.
     */
    static void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void tapFocusesAtThePointAndPinchZoomStaysWithinTheCameraRange() throws Exception {
        CameraMainNCVScreenActivity a = open().get();
        Camera camera = camera(a);
        Camera.Parameters p = camera.getParameters();
        // Focus modes and zoom limits are set so that tap focus and pinch zoom have something to
        // work with.
        shadowOf(p).setSupportedFocusModes("auto", "continuous-picture", "continuous-video");
        p.set("zoom-supported", "true");
        p.set("max-zoom", "2");
        camera.setParameters(p);

        // The tap is delivered as a single up event at 120, 200.
        touch(a.gpuImageView, MotionEvent.ACTION_UP, 120, 200);
        // the shadow forgets a focus requested from inside its own callback: call the first one directly
        ((Camera.AutoFocusCallback) field(shadowOf(camera), "autoFocusCallback")).onAutoFocus(true, camera);
        assertEquals(View.VISIBLE, a.focusIcon.getVisibility());
        // The focus icon is centred on the tap: its x is 120 minus half its width.
        assertEquals(120 - a.focusIcon.getWidth() / 2, a.focusIcon.getX(), 0.5);
        shadowOf(camera).invokeAutoFocusCallback(true, camera); // the point's own focus
        // Once the point has been focused, the mode returns to continuous-picture, and the icon
        // hides within a second.
        assertEquals("continuous-picture", camera.getParameters().getFocusMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.focusIcon.getVisibility());

        // each spread or pinch moves one step from where the second finger landed, never past 0 or max-zoom
        touch(a.gpuImageView, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 400, 100);
        // The first move narrows the gap from 300 to 120, so zoom stays clamped at 0; gaps of 140
        // and 160 then widen it to 1 and 2.
        int[] expected = {0, 1, 2};
        for (int i = 0; i < 3; i++) {
            touch(a.gpuImageView, MotionEvent.ACTION_MOVE, 100, 100, 220 + 20 * i, 100);
            assertEquals(expected[i], camera.getParameters().getZoom());
        }
        for (int i = 0; i < 3; i++) {
            touch(a.gpuImageView, MotionEvent.ACTION_MOVE, 100, 100, 200 - 20 * i, 100);
        }
        // The three pinches to gaps of 100, 80 and 60 step zoom down to 1 and 0, then hold it at
        // 0.
        assertEquals(0, camera.getParameters().getZoom());
    }

    @Test
    public void thumbnailOpensTheLatestMediaOrTheGallery() throws Exception {
        CameraMainNCVScreenActivity a = open().get();
        // With no saved media, the thumbnail opens the gallery on its image tab.
        a.findViewById(R.id.cam_gallery_thumb).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Gallery2Activity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("IMAGE", gallery.getStringExtra("TabValue"));

        // A movie in the camera_title folder under Movies makes a freshly opened activity send its
        // thumbnail to the viewer instead.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), a.getString(R.string.camera_title));
        folder.mkdirs();
        new File(folder, "20240102_030405.mp4").createNewFile();
        ActivityController<CameraMainNCVScreenActivity> c = open();
        c.get().findViewById(R.id.cam_gallery_thumb).performClick();
        Intent viewer = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PhotoViewNCVScreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("VIDEO", viewer.getStringExtra("TabValue"));
        // The single movie is at position 0, and the video tab flag is set.
        assertEquals(0, viewer.getIntExtra("pos", -1));
        assertTrue(viewer.getBooleanExtra("isTabVideo", false));
    }
}
