/*
 * Checks the launch path. StartActivity's privacy dialog finishes the activity on disagree and
 * leads to LauncherActivity once agreed. LauncherActivity reads the config server's JSON, which
 * sets the ad, vacation-mode and interval globals before it moves on to MainActivity. reset gives
 * each test open ads, vacation 0 and a zero interval, so every value a run asserts must come from
 * the config it fetched.
 */
package com.qx.chinesechess;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.qx.chinesechess.activty.LauncherActivity;
import com.qx.chinesechess.activty.StartActivity;
import com.qx.chinesechess.ad.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import phone.qytew.xiangqi.R;

/** Start (privacy dialog) and the launcher's config rules against the config server. */
@RunWith(RobolectricTestRunner.class)
public class LauncherConfigTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void reset() {
        AppConfig.adClosed = false;
        AppConfig.vacationMode = 0;
        RuntimeConfig.adIntervalMs = 0;
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private static Activity launch(Class<?> cls) throws Exception {
        return TestSupport.launch(new Intent(getApplication(), cls));
    }

    @Test
    public void privacyDialogUntilAgreed() throws Exception {
        Activity a = launch(StartActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        launch(StartActivity.class);
        // Disagree stored nothing, so the second launch shows a second dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        a = launch(StartActivity.class);
        // After agree, the third launch adds no dialog and goes straight to the launcher.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static void toMain() throws Exception {
        Intent next = TestSupport.waitForStart(launch(LauncherActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private void run(String key, String json, boolean closed, int vacation, int interval) throws Exception {
        // Single quotes keep the JSON readable in Java; the file is named after the key the
        // launcher asks for.
        Files.write(new File(tmp.getRoot(), key + ".json").toPath(), json.replace('\'', '"').getBytes());
        toMain();
        assertEquals(closed, AppConfig.adClosed);
        assertEquals(vacation, AppConfig.vacationMode);
        assertEquals(interval, RuntimeConfig.adIntervalMs);
    }

    @Test
    public void configRules() throws Exception {
        server = TestSupport.startServer(tmp.getRoot());
        // The first launch asks by package name, and the reply's appName and vivo code are stored.
        run("phone.qytew.xiangqi", "{'code':200,'closeAd':-1,'vacation':1,'obj':{'appName':'xq','vivo':'c1','status':'0'}}", false, 0, 0);
        assertEquals("xq", AppConfig.getConfigKey());
        assertEquals("c1", AppConfig.getAdCodeId());
        // later launches ask by the stored app name
        run("xq", "{'code':200,'closeAd':0,'obj':{'status':'0','vivo':'1.1','meizu':'2','baidu':'5'}}", true, 2, 300000);
        run("xq", "{'code':200,'closeAd':0,'obj':{'vivo':'1.1','meizu':'1','baidu':'x'}}", false, 1, 300000);
        run("xq", "{'code':200,'closeAd':1,'obj':{}}", true, 0, 300000);
        run("xq", "{'code':500,'closeAd':0}", false, 0, 300000);
    }

    @Test
    public void threeTriesThenMain() throws Exception {
        Uri url = Uri.parse(getApplication().getString(R.string.server_url));
        AtomicInteger hits = new AtomicInteger();
        // Binds to the host and port of the configured server URL, so the launcher reaches this
        // handler.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", x -> {
            hits.incrementAndGet();
            // Every request fails with 500 and no body; the launcher must stop after three tries
            // and still reach MainActivity.
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        server.start();
        toMain();
        assertEquals(3, hits.get());
    }
}
