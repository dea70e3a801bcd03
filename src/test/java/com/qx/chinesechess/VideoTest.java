/*
 * Exercises the video pages. A home button opens a folder of videos listed in numeric order with
 * the first one playing, rows switch the video, and the favourite button adds and removes a
 * database row. The collect page lists saved favourites in a two-column grid, and the player's
 * back key must be pressed twice before the activity finishes. Videos are empty files under
 * filesDir/oss/bucket/tag, the folder the OSS client lists.
 */
package com.qx.chinesechess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.qx.chinesechess.activty.*;
import com.qx.chinesechess.ad.AppConfig;
import com.qx.chinesechess.adapter.VideoAdapter;
import com.qx.chinesechess.entity.VideoEntityVo;
import com.qx.chinesechess.util.cache.FileCache;
import com.qx.chinesechess.utils.oss.OssManager;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import phone.qytew.xiangqi.R;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Set by open so later asserts can build the expected ids.
     */
    String tag;

    @Before
    public void setUp() {
        AppConfig.adClosed = true;
        TestSupport.clicksOn();
    }

    // home iv3 opens its folder
    Activity open() throws Exception {
        Activity m = Robolectric.setupActivity(MainActivity.class);
        m.findViewById(R.id.iv3).performClick();
        Intent i = TestSupport.waitForStart(m);
        tag = i.getStringExtra("tag");
        // Files are made after the click but before launch, so the list sees them.
        File dir = new File(m.getFilesDir(), "oss/" + OssManager.BUCKET + "/" + tag);
        dir.mkdirs();
        // Text order would give 1.c 10.b 2.a 3.d; the list must show 1.c 2.a 3.d 10.b.
        for (String n : "10.b 2.a 1.c 3.d".split(" ")) new File(dir, n + ".mp4").createNewFile();
        Activity a = TestSupport.launch(i);
        TestSupport.waitUntil(() -> list(a).getChildCount() == 4);
        return a;
    }

    static RecyclerView list(Activity a) {
        RecyclerView l = a.findViewById(R.id.list);
        // Forcing a 1080x1920 layout makes the RecyclerView create child views; without it the
        // child count stays 0.
        l.layout(0, 0, 1080, 1920);
        return l;
    }

    static String playing(Activity a) {
        return ((TextView) ((ViewGroup) a.findViewById(R.id.topbar)).getChildAt(0)).getText() + " " + uri(a.getWindow().getDecorView());
    }

    static String uri(View v) {
        // Searches depth-first for the first VideoView and reads its private mUri; the result is
        // null when there is none.
        String u = v instanceof VideoView ? "" + ReflectionHelpers.getField(v, "mUri") : null;
        for (int i = 0; u == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            u = uri(((ViewGroup) v).getChildAt(i));
        return u;
    }

    @Test
    public void folderSortedPlaysFirst() throws Exception {
        Activity a = open();
        String rows = "";
        for (int i = 0; i < 4; i++) rows += ((TextView) list(a).getChildAt(i)).getText() + " ";
        assertEquals("1.c 2.a 3.d 10.b ", rows);
        assertTrue(playing(a).matches("1.c file:.*/1.c.mp4"));
    }

    @Test
    public void rowClickPlaysRow() throws Exception {
        Activity a = open();
        list(a).getChildAt(3).performClick();
        assertEquals(3, ((VideoAdapter) list(a).getAdapter()).selectedPosition);
        assertTrue(playing(a).matches("10.b file:.*/10.b.mp4"));
    }

    @Test
    public void favouriteToggles() throws Exception {
        Activity a = open();
        View b = a.findViewById(R.id.layoutShoucang);
        b.performClick();
        VideoEntityVo r = LitePal.findAll(VideoEntityVo.class).get(0);
        // dbId is the tag plus the file name, and the title drops the extension.
        assertEquals(tag + "/1.c.mp4 1.c", r.getDbId() + " " + r.getTitle());
        assertEquals(R.mipmap.video_shoucang_selected, icon(a));
        // The looper runs so the click guard accepts the second click.
        shadowOf(Looper.getMainLooper()).idle();
        b.performClick();
        assertTrue(LitePal.findAll(VideoEntityVo.class).isEmpty());
        assertEquals(R.mipmap.video_shoucang_normal, icon(a));
    }

    static int icon(Activity a) {
        return shadowOf(a.findViewById(R.id.ivShoucang).getBackground()).getCreatedFromResId();
    }

    @Test
    public void reportShowsTip() throws Exception {
        open().findViewById(R.id.layoutJubao).performClick();
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectListsAndPlays() throws Exception {
        Activity c = Robolectric.setupActivity(CollectActivity.class);
        assertEquals(View.VISIBLE, c.findViewById(R.id.noCollect).getVisibility());
        for (String t : "a b".split(" ")) {
            VideoEntityVo v = new VideoEntityVo();
            v.setDbId("v/" + t);
            v.setTitle(t);
            v.save();
        }
        // A new activity is built so the list reloads the rows saved above.
        c = Robolectric.setupActivity(CollectActivity.class);
        RecyclerView l = list(c);
        assertEquals(2, ((GridLayoutManager) l.getLayoutManager()).getSpanCount());
        l.getChildAt(1).performClick();
        Activity p = TestSupport.launch(shadowOf(c).getNextStartedActivity());
        // The player must open the cached path for the clicked row's dbId.
        assertEquals("b " + FileCache.getInstance().getPath("v/b"), playing(p));
    }

    @Test
    public void playerBackLeavesFullScreenFirst() throws Exception {
        Activity p = Robolectric.buildActivity(SimplePlayer.class, new Intent().putExtra("url", "")).setup().get();
        p.onBackPressed();
        // After the first back the activity is still open and the player's b() is false; only the
        // second back finishes.
        assertFalse(p.isFinishing() || p.<NiceVideoPlayer>findViewById(R.id.video_player).b());
        p.onBackPressed();
        assertTrue(p.isFinishing());
    }
}
