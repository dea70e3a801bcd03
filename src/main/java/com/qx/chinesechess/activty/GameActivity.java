/*
 * Hosts a game on GameBoardView and serves as GameListener for its GameLogic, turning callbacks
 * into sounds, progress visibility and snackbars. Settings are read from PreferenceStore in
 * initView and again in onResume. The position is saved as FEN under PREF_LAST_FEN in onDestroy
 * and restored by initGame. The restart button is rate-limited by showInterstitial, and onStartUp
 * begins a fresh game.
 */
package com.qx.chinesechess.activty;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.d_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.ad.RuntimeConfig;
import com.qx.chinesechess.game.GameListener;
import com.qx.chinesechess.game.GameLogic;
import com.qx.chinesechess.game.SoundIds;
import com.qx.chinesechess.util.PreferenceStore;
import com.qx.chinesechess.view.GameBoardView;

import java.util.LinkedList;

import phone.qytew.xiangqi.R;

public class GameActivity extends RuntimeConfig implements GameListener {

    private SoundPool soundPool;
    @BindView(R.id.game_board)
    GameBoardView mGameBoard;
    @BindView(R.id.game_progress)
    ProgressBar mGameProgress;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    private GameLogic gameLogic;
    /**
     * Pool sample ids in the same order as SoundIds.RESOURCES, so a sound index from the listener
     * maps to its loaded sample by position.
     */
    private LinkedList<Integer> soundIds;
    //restart
    private int restartCount = 0;
    private boolean whoFirst;
    private int pieceStyle;
    private boolean soundEnabled;
    private int handicap;
    private int level;

    /**
     * The title extra put here is read back in initView and passed to the top bar.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, GameActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initView() {

        topbar.t(getIntent().getStringExtra("title"));
        topbar.m().setOnClickListener(this::onBackClick);
        topbar.s("\u8bbe\u7f6e", R.id.qmui_dialog_edit_right_icon).setOnClickListener(this::onSettingsClick);

        loadPreferences();
        initSounds();
        initGame();
        loadBanners(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }

    private void initGame() {
        gameLogic = mGameBoard.getGameLogic();
        gameLogic.setListener(this);
        gameLogic.setLevel(level);
        mGameBoard.setPieceTheme(pieceStyle);
        String fen = PreferenceStore.INSTANCE.getPreferences().getString("PREF_LAST_FEN", "");
        // When d_2.a accepts the stored string, a new game starts with the current whoFirst and
        // handicap. Otherwise the saved FEN is loaded and the load_last_game_finish snackbar is
        // shown.
        if (d_2.a(fen)) {
            gameLogic.newGame(whoFirst, handicap);
        } else {
            this.showSnackbar(getString(R.string.load_last_game_finish));
            gameLogic.loadFen(whoFirst, fen);
        }
    }

    private void initSounds() {
        soundIds = new LinkedList<>();
        int[] res = SoundIds.RESOURCES;
        int maxStreams = res.length;
        // SoundPool.Builder needs API 21, so older devices use the deprecated constructor on the
        // music stream. Either way there is one stream per resource, so every sound can overlap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
        } else {
            soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        }
        for (int m : res) {
            // SoundPool.load is asynchronous, so a sound requested before its sample finishes
            // loading is not heard.
            soundIds.add(soundPool.load(this, m, 1));
        }
    }

    private void onBackClick(View b) {
        finish();
    }

    private void onSettingsClick(View v) {
        SettingActivity.launch(context);
    }

    @Override
    protected void onStartUp() {
        // Unlike initGame, this ignores any saved FEN and always starts a new game with the
        // current settings.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                gameLogic.newGame(whoFirst, handicap);
                showSnackbar(getString(R.string.new_game_started));
            }
        });
    }

    /**
     * The think callbacks touch views, so they go through runOnUiThread and can be invoked from a
     * worker thread.
     */
    @Override
    public void onThinkEnd() {
        runOnUiThread(this::hideProgress);
    }

    @Override
    public void onMessage(int messageId) {
        showMessage(getString(messageId));
    }

    @Override
    public void onPlaySound(int soundId) {
        if (soundPool == null || !soundEnabled)
            return;
        // soundId is a position in soundIds; any value outside 0 to RESOURCES.length - 1 makes
        // LinkedList.get throw IndexOutOfBoundsException.
        int id = soundIds.get(soundId);
        soundPool.play(id, 1, 1, 0, 0, 1);
    }

    @Override
    public void onThinkStart() {
        runOnUiThread(this::showProgress);
    }

    public void showMessage(String text) {
        runOnUiThread(() -> showToast(text));
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        // Saved before super.onDestroy using the gameLogic set in initGame, so the next initGame
        // can resume this position.
        PreferenceStore.INSTANCE.putString("PREF_LAST_FEN", gameLogic.getFen());
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up changes made in SettingActivity. Level and piece theme apply at once, and
        // invalidate redraws the board, while whoFirst and handicap only take effect at the next
        // newGame call.
        loadPreferences();
        gameLogic.setLevel(level);
        mGameBoard.setPieceTheme(pieceStyle);
        mGameBoard.invalidate();
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.menu_restart:
                // Taps with restartCount 0, 1 and 2 restart and raise it to 3. The fourth tap
                // resets it to 0 and calls showInterstitial without restarting here.
                if (restartCount < 3) {
                    restartCount++;
                    gameLogic.newGame(whoFirst, handicap);
                    showSnackbar(getString(R.string.new_game_started));
                } else {
                    restartCount = 0;
                    showInterstitial();
                }
                break;
            case R.id.menu_retract:
                gameLogic.retract();
                break;
        }
    }

    private void hideProgress() {
        mGameProgress.setVisibility(View.GONE);
    }

    private void showToast(String s) {
        showSnackbar(s);
    }

    private void showProgress() {
        mGameProgress.setVisibility(View.VISIBLE);
    }

    private void loadPreferences() {
        PreferenceStore prefs = PreferenceStore.INSTANCE;
        soundEnabled = prefs.getPreferences().getBoolean(getString(R.string.pref_sound_key), true);
        // Handicap, piece style and level are stored as strings and parsed. A missing value falls
        // back to 0, while a non-numeric stored value throws NumberFormatException.
        handicap = Integer.parseInt(prefs.getPreferences().getString(getString(R.string.pref_handicap_key), "0"));
        whoFirst = prefs.getPreferences().getBoolean(getString(R.string.pref_who_first_key), false);
        pieceStyle = Integer.parseInt(prefs.getPreferences().getString(getString(R.string.pref_piece_style_key), "0"));
        level = Integer.parseInt(prefs.getPreferences().getString(getString(R.string.pref_level_key), "0"));
    }

    private void showSnackbar(String str) {
        com.blankj.utilcode.util.c snackBar = com.blankj.utilcode.util.c.e(mGameBoard);
        snackBar.b(0);
        snackBar.c(str);
        snackBar.d();
    }

}
