/*
 * Drives the game screen through Robolectric as a player would: picking a level from the menu,
 * tapping board squares, restarting, recreating the activity, and changing settings that take
 * effect at the next new game. Tests reach the GameLogic behind the board view, and read the
 * activity's private SoundPool by reflection to see whether the move sound played. Before each
 * test, setUp turns the click guard back on and closes ads with no interstitial shown yet, so a
 * test that wants ads must open them itself.
 */
package com.qx.chinesechess;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.media.SoundPool;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.qx.chinesechess.activty.*;
import com.qx.chinesechess.ad.*;
import com.qx.chinesechess.game.GameLogic;
import com.qx.chinesechess.util.PreferenceStore;
import com.qx.chinesechess.view.GameBoardView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;

import phone.qytew.xiangqi.R;

@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.clicksOn();
        AppConfig.adClosed = true;
        RuntimeConfig.lastAdShowTime = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GameLogic logic(GameActivity a) {
        return ((GameBoardView) a.findViewById(R.id.game_board)).getGameLogic();
    }

    private static Field field(Class<?> c, String n) throws Exception {
        Field f = c.getDeclaredField(n);
        f.setAccessible(true);
        return f;
    }

    private static boolean moveSound(GameActivity a) throws Exception {
        return shadowOf((SoundPool) field(GameActivity.class, "soundPool").get(a)).wasResourcePlayed(R.raw.move);
    }

    // a square's centre as onDraw lays out the board (player red)
    private static void touch(View v, int file, int rank) {
        // u is the square size: the smaller of width/9 and height/10, so the grid fits, and the
        // grid is then centred. On a 900x1200 view u=100, so file 7 rank 2 lands at
        // x=(900-800)/2+700=750 and y=(1200-900)/2+(9-2)*100=850. Rank is flipped because rank 0
        // is drawn at the bottom.
        float u = Math.min(v.getWidth() / 9f, v.getHeight() / 10f);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                (v.getWidth() - 8 * u) / 2 + file * u, (v.getHeight() - 9 * u) / 2 + (9 - rank) * u, 0));
    }

    @Test
    public void levelPickOpensGame() throws Exception {
        MenuActivity m = Robolectric.buildActivity(MenuActivity.class).setup().get();
        m.findViewById(R.id.iv3).performClick();
        GameActivity a = TestSupport.launch(TestSupport.waitForStart(m));
        assertEquals("困难", a.getIntent().getStringExtra("title"));
        assertEquals("2", PreferenceStore.INSTANCE.getPreferences().getString(m.getString(R.string.pref_level_key), ""));
    }

    @Test
    public void playRestartAndResume() throws Exception {
        AppConfig.adClosed = false;
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity a = c.get();
        GameLogic g = logic(a);
        String start = g.getFen(), fen = "3k5/9/9/9/9/9/9/9/9/4K4 w";
        View v = a.findViewById(R.id.game_board), progress = a.findViewById(R.id.game_progress);
        // A frame is drawn before any touch, so the board has been through onDraw once.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(v, 7, 2);
        touch(v, 4, 2);
        // The progress view shows while the computer replies, and the test waits for it to go
        // away.
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestSupport.waitUntil(() -> progress.getVisibility() == View.GONE);
        // The last move mod 90 is read as a square index, split into file to%9 and rank to/9; a
        // negative piece there is black's reply, and 6 on e2 is the player's cannon.
        int to = g.getLastMove() % 90;
        // the cannon went h2-e2, then black moved
        assertTrue(g.piece(4, 2) == 6 && g.piece(to % 9, to / 9) < 0 && moveSound(a));
        // three free restarts, the fourth through the interstitial
        for (int i = 1; i <= 4; i++) {
            a.findViewById(R.id.menu_restart).performClick();
            // lastAdShowTime stays 0 through the first three restarts and turns positive only on
            // the fourth.
            assertEquals(i == 4, RuntimeConfig.lastAdShowTime > 0);
            idle();
            assertEquals(start, g.getFen());
            assertEquals(i, ShadowToast.shownToastCount());
            // Loading the two-general position after each restart lets the next restart show a
            // visible return to start; the last one loaded is what a fresh activity must restore.
            g.loadFen(false, fen);
        }
        assertEquals(a.getString(R.string.new_game_started), ShadowToast.getTextOfLatestToast());
        // Destroying and rebuilding the activity checks that the game is saved and reloaded, with
        // the reload toast.
        c.pause().stop().destroy();
        a = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(fen, logic(a).getFen());
        assertEquals(a.getString(R.string.load_last_game_finish), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsUsedAtNextNewGame() throws Exception {
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity a = c.get();
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        // The game activity is paused while settings is in front, as a real switch of screens
        // would do.
        c.pause();
        SettingActivity s = TestSupport.launch(shadowOf(a).getNextStartedActivity());
        s.findViewById(R.id.check1).performClick();
        // The looper runs between clicks so the click guard lets the next one through.
        idle();
        s.findViewById(R.id.check3).performClick();
        idle();
        s.findViewById(R.id.view2).performClick();
        // Picks the fourth handicap entry, whose label must then end the summary row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertTrue(((TextView) s.findViewById(R.id.tv3)).getText().toString().endsWith("让双马"));
        s.finish();
        c.resume();
        idle();
        // Settings apply only at this restart, so the checks follow it.
        a.findViewById(R.id.menu_restart).performClick();
        GameLogic g = logic(a);
        TestSupport.waitUntil(() -> !g.isThinking());
        // sound off; the computer has red, no horses, and moved first
        assertFalse(g.isPlayerRed() || g.getFen().contains("N") || g.getFen().endsWith("w") || moveSound(a));
    }
}
