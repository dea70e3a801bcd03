/*
 * Covers the home screen and the pages reached from it. Each button must start exactly one
 * activity of the expected class, the interstitial must wait out its interval, the me page's rows
 * open their pages, and the recommend switch persists across launches. The privacy policy comes
 * from the config server or falls back to a bundled asset. reset restores the ad flags and a
 * 600000 ms interval before every test, and stop shuts down any server a test started so the port
 * is free for the next test.
 */
package com.qx.chinesechess;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.qx.chinesechess.activty.*;
import com.qx.chinesechess.ad.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

import phone.qytew.xiangqi.R;

/** Home screen and the pages it leads to: me, feedback, about, privacy. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void reset() {
        TestSupport.clicksOn();
        // With ads closed, none of the clicks should set lastAdShowTime.
        AppConfig.adClosed = true;
        RuntimeConfig.lastAdShowTime = 0;
        RuntimeConfig.adIntervalMs = 600000;
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    private static <T extends Activity> T launch(Class<T> cls) throws Exception {
        return TestSupport.launch(new Intent(getApplication(), cls));
    }

    // ButterKnife ignores clicks until the looper has run after the last one
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // clicks, runs the looper, and returns the one activity started
    private static Intent click(Activity a, int id, Class<?> to) {
        a.findViewById(id).performClick();
        idle();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(to.getName(), in.getComponent().getClassName());
        // A second started activity, such as a double start from one click, fails here.
        assertNull(shadowOf(a).getNextStartedActivity());
        return in;
    }

    @Test
    public void homeOpensPagesAndLoadsBook() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The loading dialog is captured right after launch, while the book is still loading.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, main.findViewById(R.id.bannerView2).getVisibility());
        click(main, R.id.topbar_right_btn, MeActivity.class);
        click(main, R.id.iv2, MenuActivity.class);
        assertEquals("video/象棋教学/杀法大全", click(main, R.id.iv6, OssVideosActivity.class).getStringExtra("tag"));
        assertEquals(0, RuntimeConfig.lastAdShowTime);
        // waitUntil returns on timeout without failing, so the dialog is checked again after it.
        TestSupport.waitUntil(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    @Test
    public void interstitialOnlyAfterInterval() throws Exception {
        // With ads open and lastAdShowTime 0, the first click shows the interstitial; the second
        // falls inside the 600000 ms interval and leaves the time unchanged.
        AppConfig.adClosed = false;
        MainActivity main = launch(MainActivity.class);
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.bannerView).getVisibility());
        click(main, R.id.iv3, OssVideosActivity.class);
        long shown = RuntimeConfig.lastAdShowTime;
        assertTrue(shown > 0);
        click(main, R.id.iv3, OssVideosActivity.class);
        assertEquals(shown, RuntimeConfig.lastAdShowTime);
    }

    @Test
    public void meRowsOpenTheirPages() throws Exception {
        Activity me = launch(MeActivity.class);
        Activity fb = TestSupport.launch(click(me, R.id.layoutFeedback, FeedbackActivity.class));
        click(me, R.id.layoutCollect, CollectActivity.class);
        Activity about = TestSupport.launch(click(me, R.id.layoutAbout, AboutActivity.class));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The privacy row passes type 0, the policy page, through its intent.
        assertEquals(0, click(me, R.id.layoutPrivacy, PrivacyActivity.class).getIntExtra("type", -1));
        Activity agreement = TestSupport.launch(click(me, R.id.layoutAgreement, PrivacyActivity.class));
        assertEquals("file:///android_asset/user_agreement.html", web(agreement).getLastLoadedUrl());

        TextView text = fb.findViewById(R.id.etContent);
        text.setText("x");
        // After a submit, the field must be cleared and the activity finishing.
        fb.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text.getText().toString());
        assertTrue(fb.isFinishing());
    }

    @Test
    public void recommendSwitchIsStored() throws Exception {
        // The switch starts open; one click turns recommend off and swaps the icon, and a fresh
        // MeActivity must read the stored value.
        ImageView sw = launch(MeActivity.class).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(sw.getDrawable()).getCreatedFromResId());
        sw.performClick();
        idle();
        assertFalse(AdManager.isRecommendEnabled());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
        sw = launch(MeActivity.class).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(sw.getDrawable()).getCreatedFromResId());
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView));
    }

    // type 0 policy: the server's HTML, else the asset (no policy, then no server)
    private ShadowWebView policy() throws Exception {
        ShadowWebView w = web(TestSupport.launch(new Intent(getApplication(), PrivacyActivity.class)));
        TestSupport.waitUntil(() -> w.getLastLoadedUrl() != null || w.getLastLoadDataWithBaseURL() != null);
        return w;
    }

    @Test
    public void privacyPolicyFromServerOrAsset() throws Exception {
        server = TestSupport.startServer(tmp.getRoot());
        File f = new File(tmp.getRoot(), "policy.json");
        // The stored HTML is escaped, and the page must load it unescaped as data.
        Files.write(f.toPath(), "{\"code\":200,\"obj\":{\"privContent\":\"&lt;b&gt;P1&lt;/b&gt;\"}}".getBytes());
        assertEquals("<b>P1</b>", policy().getLastLoadDataWithBaseURL().data);
        String asset = "file:///android_asset/privacy_policy.html";
        f.delete();
        assertEquals(asset, policy().getLastLoadedUrl());
        server.stop(0);
        // Clearing the field keeps stop from stopping the server a second time.
        server = null;
        assertEquals(asset, policy().getLastLoadedUrl());
        for (String page : new String[] {"privacy_policy", "user_agreement"}) {
            String s = new String(getApplication().getAssets().open(page + ".html").readAllBytes(), "UTF-8");
            // Both bundled pages must define the script functions these names give.
            for (String fn : new String[] {"setCompany(", "textModify(", "setNotice("}) assertTrue(s.contains("function " + fn));
        }
    }
}
