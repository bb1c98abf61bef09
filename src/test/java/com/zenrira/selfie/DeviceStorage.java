package com.zenrira.selfie;

import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Lays out storage as on a device, for tests that share files through the app's FileProvider. */
public final class DeviceStorage {
    private DeviceStorage() {
    }

    /**
     * Robolectric gives external storage and the public folders two roots; on a device Pictures/ and
     * Movies/ lie inside external storage, where FileProvider's external-path points. FileProvider
     * keeps its roots per process, and each test has new folders, so they are read again.
     */
    public static void oneRoot() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
