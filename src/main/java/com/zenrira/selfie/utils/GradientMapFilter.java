/*
 * A GPUImage filter that recolors each pixel by its brightness. The fragment shader averages red,
 * green and blue and maps that value onto a blue–yellow–red ramp with full alpha. The constructors
 * store an intensity and an RGBA color, and onInit looks up uniform locations named intensity and
 * filterColor in the linked program.
 */
package com.zenrira.selfie.utils;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GradientMapFilter extends GPUImageFilter {

    private float intensity;
    private int intensityLocation;
    private float[] filterColor;
    private int filterColorLocation;

    /**
     * Luminance below 0.5 blends blue toward yellow, otherwise yellow toward red, with the blend
     * factor rescaled to 0–1 inside each half. So lum 0.25 gives (0.5, 0.5, 0.5) and lum 0.75
     * gives (1, 0.5, 0).
     */
    public static String gradientFragmentShader = "varying highp vec2 textureCoordinate;\n"
            + "\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec3 tc = vec3(1.0, 0.0, 0.0);\n"
            + "\n"
            + "    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n"
            + "    lowp vec3 colors[3];\n"
            + "    colors[0] = vec3(0.0, 0.0, 1.0);\n"
            + "    colors[1] = vec3(1.0, 1.0, 0.0);\n"
            + "    colors[2] = vec3(1.0, 0.0, 0.0);\n"
            + "    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n"
            + "    int ix = (lum < 0.5)? 0:1;\n"
            + "    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n"
            + "\n"
            + "    gl_FragColor = vec4(tc, 1.0);\n"
            + "}";

    /** The ramp above, for a mode that puts it back after another mode replaced it. */
    public static final String defaultFragmentShader = gradientFragmentShader;

    @Override
    public void onInit() {
        // super.onInit() builds the program first, so getProgram() is valid for the lookups below.
        super.onInit();
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
        filterColorLocation = GLES20.glGetUniformLocation(getProgram(), "filterColor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
    }

    public GradientMapFilter() {
        this(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f} );
    }

    public GradientMapFilter(float r, float g, float b, float a) {
        this(1.0f, new float[]{r, g, b, a} );
    }

    public GradientMapFilter(float intensity, float[] filterColor) {
        // The vertex shader passes position and texture coordinate through unchanged.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                gradientFragmentShader);

        this.intensity = intensity;
        // Keeps the caller's array itself, not a copy, so later edits to that array are visible
        // here.
        this.filterColor = filterColor;
    }
}
