/*
 * Maps a 0–100 progress value onto one parameter, or a pair of parameters, of a GPUImage filter.
 * The constructor tests the filter's runtime class against a fixed chain of filter types and pairs
 * it with the matching adjuster subclass. That adjuster keeps the filter and interpolates progress
 * linearly into a range for that filter's setter. applyProgress forwards to the adjuster, or does
 * nothing when no type matched.
 */
package com.zenrira.selfie.utils;

import jp.co.cyberagent.android.gpuimage.filter.*;

/** This is a helper class that will adjust an effect parameter depending
 * on the progress passed in. There will be different adjuster objects for
 * different filters.
 */
public class EffectIntensityController {

    /**
     * Null when the filter matched none of the listed types; applyProgress checks for this before
     * forwarding.
     */
    private final ParamAdjuster adjuster;

    /**
     * Checks run top to bottom and the first instanceof match wins, so a filter that extends two
     * listed types gets the adjuster of the earlier one. A null argument fails every check and
     * leaves no adjuster.
     */
    public EffectIntensityController(GPUImageFilter api2VariantFilter) {

        ParamAdjuster adj = null;
        if( api2VariantFilter instanceof GPUImageSepiaToneFilter) {
            adj = new ScaleAdjuster();
        } else if( api2VariantFilter instanceof GPUImageContrastFilter) {
            adj = new SharpenAdjuster();
        } else if( api2VariantFilter instanceof GPUImageGammaFilter) {
            adj = new BlurAdjuster();
        } else if( api2VariantFilter instanceof GPUImageBrightnessFilter) {
            adj = new HueAdjuster();
        } else if( api2VariantFilter instanceof GPUImageSobelEdgeDetectionFilter) {
            adj = new VignetteAdjuster();
        } else if( api2VariantFilter instanceof GPUImageEmbossFilter) {
            adj = new BrightnessAdjuster();
        } else if( api2VariantFilter instanceof GPUImage3x3TextureSamplingFilter) {
            adj = new GammaAdjuster();
        } else if( api2VariantFilter instanceof GPUImageHueFilter) {
            adj = new RotationAdjuster();
        } else if( api2VariantFilter instanceof GPUImagePosterizeFilter) {
            adj = new PixelateAdjuster();
        } else if( api2VariantFilter instanceof GPUImagePixelationFilter) {
            adj = new OpacityAdjuster();
        } else if( api2VariantFilter instanceof GPUImageSaturationFilter) {
            adj = new WhiteBalanceAdjuster();
        } else if( api2VariantFilter instanceof GPUImageExposureFilter) {
            adj = new ExposureAdjuster();
        } else if( api2VariantFilter instanceof GPUImageMonochromeFilter) {
            adj = new SepiaAdjuster();
        } else if( api2VariantFilter instanceof GPUImageOpacityFilter) {
            adj = new ToneAdjuster();
        } else if( api2VariantFilter instanceof GPUImageCrosshatchFilter) {
            adj = new GlowAdjuster();
        } else if( api2VariantFilter instanceof GPUImageBulgeDistortionFilter) {
            adj = new ChromaAdjuster();
        } else if( api2VariantFilter instanceof GPUImageHazeFilter) {
            adj = new DistortionAdjuster();

        } else {

            // The field is final, so this branch must assign it before returning early.
            adjuster = null;
            return;
        }

        // setFilter returns the adjuster itself, so binding the filter and storing the adjuster
        // happen in one expression.
        adjuster = adj.setFilter(api2VariantFilter);
    }

    public void applyProgress(int progress) {
        if( adjuster == null) {
            return;
        }
        adjuster.applyProgress(progress);
    }

    /**
     * Each subclass casts getFilter() to the one filter type the constructor paired it with. Bound
     * to any other type, it would throw ClassCastException on its first applyProgress.
     */
    private abstract class ParamAdjuster {

        private GPUImageFilter filter;

        public ParamAdjuster setFilter(GPUImageFilter filter) {
            this.filter = filter;
            return this;
        }

        public GPUImageFilter getFilter() {
            return filter;
        }

        /**
         * Linear map where progress 0 gives min and 100 gives max; nothing clamps, so progress 150
         * over 0..2 yields 3. Example: progress 25 over −1..1 gives −1 + 2·25/100 = −0.5.
         */
        protected float interpolateFloat(int progress, float min, float max) {
            return min + ((max-min)*(progress)/100.0f);
        }

        /**
         * Multiplies before dividing and truncates the result: progress 50 over 1..50 gives 1 +
         * 49·50/100 = 1 + 24 = 25.
         */
        protected int interpolateInt(int progress, int min, int max) {
            return min + ((max-min)*(progress)/100);
        }

        public abstract void applyProgress( int progress);
    }

    /**
     * Sepia intensity runs from 0 to 2; progress 50 gives 1.
     */
    private class ScaleAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageSepiaToneFilter)getFilter()).setIntensity(interpolateFloat(progress,0,2));
        }
    }

    /**
     * Contrast runs from 0 to 4; progress 25 gives 1.
     */
    private class SharpenAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageContrastFilter)getFilter()).setContrast(interpolateFloat(progress,0,4));
        }
    }

    /**
     * Gamma runs from 0 to 3; progress 50 gives 1.5.
     */
    private class BlurAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageGammaFilter)getFilter()).setGamma(interpolateFloat(progress,0,3));
        }
    }

    /**
     * Brightness runs from −1 to 1, so progress 50 leaves it at 0.
     */
    private class HueAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageBrightnessFilter)getFilter()).setBrightness(interpolateFloat(progress,-1,1));
        }
    }

    /**
     * Sobel line size runs from 0 to 5; progress 20 gives 1.
     */
    private class VignetteAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageSobelEdgeDetectionFilter)getFilter()).setLineSize(interpolateFloat(progress,0,5));
        }
    }

    private class BrightnessAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageEmbossFilter)getFilter()).setIntensity(interpolateFloat(progress,0,4));
        }
    }

    /**
     * Same 0 to 5 line-size range as the Sobel case, for any 3x3 texture-sampling filter that
     * reaches this check.
     */
    private class GammaAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImage3x3TextureSamplingFilter)getFilter()).setLineSize(interpolateFloat(progress,0,5));
        }
    }

    /**
     * Hue runs from 0 to 360; progress 25 gives 90.
     */
    private class RotationAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageHueFilter)getFilter()).setHue(interpolateFloat(progress,0,360));
        }
    }

    /**
     * Color levels come from the integer map, so every value is whole; progress 0 gives 1 and 100
     * gives 50.
     */
    private class PixelateAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImagePosterizeFilter)getFilter()).setColorLevels(interpolateInt(progress,1,50));
        }
    }

    /**
     * Pixel size runs from 1 to 100; progress 50 gives 50.5.
     */
    private class OpacityAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImagePixelationFilter)getFilter()).setPixel(interpolateFloat(progress,1,100));
        }
    }

    private class WhiteBalanceAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageSaturationFilter)getFilter()).setSaturation(interpolateFloat(progress,0,2));
        }
    }

    private class ExposureAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageExposureFilter)getFilter()).setExposure(interpolateFloat(progress,0,5));
        }
    }

    /**
     * Monochrome intensity is progress divided by 100, so 40 gives 0.4.
     */
    private class SepiaAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageMonochromeFilter)getFilter()).setIntensity(interpolateFloat(progress,0,1));
        }
    }

    /**
     * Opacity is progress divided by 100, so 0 makes the filter fully transparent in value.
     */
    private class ToneAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageOpacityFilter)getFilter()).setOpacity(interpolateFloat(progress,0,1));
        }
    }

    /**
     * Spacing and line width move together from one progress value. Line width tops out at a
     * tenth of the spacing range.
     */
    private class GlowAdjuster extends ParamAdjuster {
        /**
         * At progress 0 both spacing and line width are zero.
         */
        @Override public void applyProgress(int progress) {
            ((GPUImageCrosshatchFilter)getFilter()).setCrossHatchSpacing(interpolateFloat(progress,0,.06f));
            ((GPUImageCrosshatchFilter)getFilter()).setLineWidth(interpolateFloat(progress,0,.006f));
        }
    }

    /**
     * At progress 50 the radius is 0.5 and the scale is 0.
     */
    private class ChromaAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageBulgeDistortionFilter)getFilter()).setRadius(interpolateFloat(progress,0,1));
            ((GPUImageBulgeDistortionFilter)getFilter()).setScale(interpolateFloat(progress,-1,1));
        }
    }

    /**
     * Distance and slope always share a value; progress 50 gives no haze.
     */
    private class DistortionAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((GPUImageHazeFilter)getFilter()).setDistance(interpolateFloat(progress,-0.3f,0.3f));
            ((GPUImageHazeFilter)getFilter()).setSlope(interpolateFloat(progress,-0.3f,0.3f));
        }
    }
}
