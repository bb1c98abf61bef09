package com.zenrira.selfie.utils;

/** This is a helper class that will adjust an effect parameter depending
 * on the progress passed in. There will be different adjuster objects for
 * different filters.
 */
public class EffectIntensityController {

    private final ParamAdjuster adjuster;

    /**
     * Checks run top to bottom and the first instanceof match wins. This matters if one filter
     * class extends another. An unmatched filter leaves adjuster null, so applyProgress does
     * nothing.
     */
    public EffectIntensityController(filters.EffectFilter api2VariantFilter) {

        ParamAdjuster adj = null;
        if( api2VariantFilter instanceof filters.GrayscaleFilter) {
            adj = new ScaleAdjuster();
        } else if( api2VariantFilter instanceof filters.ContrastFilter) {
            adj = new SharpenAdjuster();
        } else if( api2VariantFilter instanceof filters.BrightnessFilter3) {
            adj = new BlurAdjuster();
        } else if( api2VariantFilter instanceof filters.BrightnessFilter) {
            adj = new HueAdjuster();
        } else if( api2VariantFilter instanceof filters.VignetteFilter) {
            adj = new VignetteAdjuster();
        } else if( api2VariantFilter instanceof filters.InvertFilter) {
            adj = new BrightnessAdjuster();
        } else if( api2VariantFilter instanceof filters.GammaLevelFilter) {
            adj = new GammaAdjuster();
        } else if( api2VariantFilter instanceof filters.HueFilter2) {
            adj = new RotationAdjuster();
        } else if( api2VariantFilter instanceof filters.MonochromeFilter) {
            adj = new PixelateAdjuster();
        } else if( api2VariantFilter instanceof filters.PixelateFilter) {
            adj = new OpacityAdjuster();
        } else if( api2VariantFilter instanceof filters.SaturationFilter) {
            adj = new WhiteBalanceAdjuster();
        } else if( api2VariantFilter instanceof filters.BrightnessFilter2) {
            adj = new ExposureAdjuster();
        } else if( api2VariantFilter instanceof filters.TintFilter) {
            adj = new SepiaAdjuster();
        } else if( api2VariantFilter instanceof filters.SpeedFilter) {
            adj = new ToneAdjuster();
        } else if( api2VariantFilter instanceof filters.ContrastFilter2) {
            adj = new GlowAdjuster();
        } else if( api2VariantFilter instanceof filters.GammaFilter) {
            adj = new ChromaAdjuster();
        } else if( api2VariantFilter instanceof filters.WarmthFilter) {
            adj = new DistortionAdjuster();

        } else {

            adjuster = null;
            return;
        }

        // setFilter returns the adjuster itself, so creation and binding happen in one step.
        adjuster = adj.setFilter(api2VariantFilter);
    }

    public void applyProgress(int progress) {
        if( adjuster == null) {
            return;
        }
        adjuster.applyProgress(progress);
    }

    /**
     * Each subclass casts getFilter() to the class the constructor paired it with. Changing one
     * side of a pairing without the other throws ClassCastException on the first applyProgress.
     */
    private abstract class ParamAdjuster {

        private filters.EffectFilter filter;

        public ParamAdjuster setFilter(filters.EffectFilter filter) {
            this.filter = filter;
            return this;
        }

        public filters.EffectFilter getFilter() {
            return filter;
        }

        /**
         * Maps progress 0..100 linearly onto min..max. For example, 50 on -1..1 gives 0. Values
         * outside 0..100 are not clamped and extrapolate.
         */
        protected float interpolateFloat(int progress, float min, float max) {
            return min + ((max-min)*(progress)/100.0f);
        }

        /**
         * Multiplies before dividing, and integer division truncates. For example, 50 on 1..50
         * gives 1 + 2450/100 = 25.
         */
        protected int interpolateInt(int progress, int min, int max) {
            return min + ((max-min)*(progress)/100);
        }

        public abstract void applyProgress( int progress);
    }

    private class ScaleAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.GrayscaleFilter)getFilter()).setScale(interpolateFloat(progress,0,2));
        }
    }

    private class SharpenAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.ContrastFilter)getFilter()).setSharpness(interpolateFloat(progress,0,4));
        }
    }

    private class BlurAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.BrightnessFilter3)getFilter()).setBlurSize(interpolateFloat(progress,0,3));
        }
    }

    private class HueAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.BrightnessFilter)getFilter()).setHue(interpolateFloat(progress,-1,1));
        }
    }

    private class VignetteAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.VignetteFilter)getFilter()).setVignette(interpolateFloat(progress,0,5));
        }
    }

    private class BrightnessAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.InvertFilter)getFilter()).setBrightness(interpolateFloat(progress,0,4));
        }
    }

    private class GammaAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.GammaLevelFilter)getFilter()).setGamma(interpolateFloat(progress,0,5));
        }
    }

    /**
     * Progress 25 gives 90 degrees.
     */
    private class RotationAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.HueFilter2)getFilter()).setRotation(interpolateFloat(progress,0,360));
        }
    }

    private class PixelateAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.MonochromeFilter)getFilter()).setPixelSize(interpolateInt(progress,1,50));
        }
    }

    private class OpacityAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.PixelateFilter)getFilter()).setOpacity(interpolateFloat(progress,1,100));
        }
    }

    private class WhiteBalanceAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.SaturationFilter)getFilter()).setWhiteBalance(interpolateFloat(progress,0,2));
        }
    }

    private class ExposureAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.BrightnessFilter2)getFilter()).setExposure(interpolateFloat(progress,0,5));
        }
    }

    private class SepiaAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.TintFilter)getFilter()).setSepiaIntensity(interpolateFloat(progress,0,1));
        }
    }

    private class ToneAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.SpeedFilter)getFilter()).setTone(interpolateFloat(progress,0,1));
        }
    }

    /**
     * Contrast and brightness move together from one progress value. Brightness tops out at a
     * tenth of the contrast range.
     */
    private class GlowAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.ContrastFilter2)getFilter()).setGlowContrast(interpolateFloat(progress,0,.06f));
            ((filters.ContrastFilter2)getFilter()).setGlowBrightness(interpolateFloat(progress,0,.006f));
        }
    }

    /**
     * At progress 50 the amount is 0.5 and the offset is 0.
     */
    private class ChromaAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.GammaFilter)getFilter()).setChromaAmount(interpolateFloat(progress,0,1));
            ((filters.GammaFilter)getFilter()).setChromaOffset(interpolateFloat(progress,-1,1));
        }
    }

    /**
     * X and Y always share a value; progress 50 gives no distortion.
     */
    private class DistortionAdjuster extends ParamAdjuster {
        @Override public void applyProgress(int progress) {
            ((filters.WarmthFilter)getFilter()).setDistortionX(interpolateFloat(progress,-0.3f,0.3f));
            ((filters.WarmthFilter)getFilter()).setDistortionY(interpolateFloat(progress,-0.3f,0.3f));
        }
    }
}
