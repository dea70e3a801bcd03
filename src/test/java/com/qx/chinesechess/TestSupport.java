package com.qx.chinesechess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import phone.qytew.xiangqi.R;
import server.ConfigServer;

/** Shared test helpers: the config server at the app's URL setting, waiting on the main looper. */
public final class TestSupport {

    /** Starts ConfigServer on the port of R.string.server_url, answering from dir. */
    public static HttpServer startServer(File dir) throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        return ConfigServer.start(Uri.parse(url).getPort(), dir);
    }

    /** Runs the main looper (clock included) until activity starts another one, for at most 20 s. */
    public static Intent waitForStart(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return next;
    }

    /** Runs the main looper until done() holds, for at most 20 s. */
    public static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** ButterKnife's click guard stays off when a test ends right after a click: turn it back on. */
    public static void clicksOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Builds, starts and resumes the activity that intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
