package com.zenrira.selfie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start in its host: the Application, the launcher activity, a user who allows the
 * permissions, the splash timer, then every screen the app opens by itself. Each screen reached
 * is printed (class and visible texts) and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void firstRunGoesFromSplashToIntro() throws Exception {
        assertEquals(List.of(SplashNCVScreenActivity.class, IntroScreenActivity.class), start("first-run"));
    }

    @Test
    public void withTheIntroSeenSplashGoesToStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getString(R.string.pref_file), Context.MODE_PRIVATE).edit()
                .putBoolean("isIntroductionVisible", false).apply();
        assertEquals(List.of(SplashNCVScreenActivity.class, StartNCVScreenActivity.class), start("intro-seen"));
    }

    private List<Class<?>> start(String run) throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        List<Class<?>> screens = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(SplashNCVScreenActivity.class).setup().get();
        idle(Duration.ZERO);
        capture(run, screens, activity);
        idle(Duration.ofSeconds(5)); // the splash timer (the progress animation may already have run the clock on)

        // The system's permission dialog: a user who allows everything asked for
        answerPermissionDialog(activity, PackageManager.PERMISSION_GRANTED);

        // Follow each activity the current one starts by itself
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            assertTrue("a screen that moves on closes itself", activity.isFinishing());
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName(), true,
                    getClass().getClassLoader()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            idle(Duration.ofSeconds(1));
            capture(run, screens, activity);
        }
        return screens;
    }

    /**
     * Answers the pending system permission dialog as the platform does: its activity result
     * carries the names and results, and the activity hands them to onRequestPermissionsResult.
     * One result answers every permission; more give one result per permission, in order.
     */
    static String[] answerPermissionDialog(Activity activity, int... result) {
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("a permission request is pending", dialog);
        assertEquals(dialog.intent, shadowOf(activity).getNextStartedActivity());
        String[] names = dialog.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        System.out.println("Permissions asked: " + Arrays.toString(names));
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = result[result.length == 1 ? 0 : i];
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names[i]);
            }
        }
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
        return names;
    }

    /** Lets the clock run; background loads (Glide) get a moment to post their results. */
    private static void idle(Duration duration) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void capture(String run, List<Class<?>> screens, Activity activity) throws IOException {
        screens.add(activity.getClass());
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, run + "-" + screens.size() + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Screen " + activity.getClass().getName() + " " + texts + " -> " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
