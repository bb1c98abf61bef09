/*
 * Each case wraps a fresh filter in a controller, applies one progress value and reads the
 * filter's private float back by reflection. This checks that progress 0..100 is spread linearly
 * over that filter type's range. A filter type the controller does not recognise must pass through
 * untouched and without an exception.
 */
package com.zenrira.selfie.utils;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The filters the editor and the camera drive with a progress of 0..100. */
@RunWith(RobolectricTestRunner.class)
public class EffectIntensityControllerTest {

    /**
     * getDeclaredField searches only the runtime class, so the field must be declared in that
     * filter subclass itself, not inherited.
     */
    private static float after(GPUImageFilter filter, String field, int progress) throws Exception {
        new EffectIntensityController(filter).applyProgress(progress);
        Field f = filter.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.getFloat(filter);
    }

    @Test
    public void eachFilterTypeGetsItsOwnSetterAndRange() throws Exception {
        // brightness -1..1, contrast 0..4, saturation 0..2, hue 0..360 degrees, exposure 0..5
        assertEquals(-1f, after(new GPUImageBrightnessFilter(), "brightness", 0), 1e-6);
        assertEquals(0f, after(new GPUImageBrightnessFilter(), "brightness", 50), 1e-6);
        assertEquals(1f, after(new GPUImageBrightnessFilter(), "brightness", 100), 1e-6);
        // Contrast at 25 gives 4 × 25/100 = 1, hue at 25 gives 360 × 0.25 = 90, and exposure at 10
        // gives 5 × 0.1 = 0.5.
        assertEquals(1f, after(new GPUImageContrastFilter(), "contrast", 25), 1e-6);
        assertEquals(4f, after(new GPUImageContrastFilter(), "contrast", 100), 1e-6);
        assertEquals(1f, after(new GPUImageSaturationFilter(), "saturation", 50), 1e-6);
        assertEquals(0f, after(new GPUImageSaturationFilter(), "saturation", 0), 1e-6);
        // Near 360, float values are spaced about 3e-5 apart, so hue uses the looser tolerance.
        assertEquals(90f, after(new GPUImageHueFilter(), "hue", 25), 1e-4);
        assertEquals(360f, after(new GPUImageHueFilter(), "hue", 100), 1e-4);
        assertEquals(0.5f, after(new GPUImageExposureFilter(), "exposure", 10), 1e-6);
        assertEquals(5f, after(new GPUImageExposureFilter(), "exposure", 100), 1e-6);
    }

    @Test
    public void aFilterWithNoBranchIsLeftAlone() {
        // No adjuster: applyProgress does nothing and throws nothing.
        new EffectIntensityController(new GPUImageFilterGroup()).applyProgress(70);
        new EffectIntensityController(new GPUImageFilter()).applyProgress(70);
    }
}
