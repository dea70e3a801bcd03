/*
 * Plays one video whose title and URL come from the extras put in by launch, with banner views
 * loaded under it. initView wires the back icon, then initPlayer titles the top bar and a new
 * controller with the same text and starts playback right away. While videoPlayer.b() returns
 * true, a back press calls videoPlayer.c() instead of leaving the screen. onDestroy calls
 * f_2.a().b() before the superclass teardown, as OssVideosActivity does.
 */
package com.qx.chinesechess.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.ad.RuntimeConfig;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import phone.qytew.xiangqi.R;

public class SimplePlayer extends RuntimeConfig {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        topBar.o(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(v -> onBackClick(v));
        initPlayer();
        loadBanners(findViewById(R.id.bannerView),findViewById(R.id.bannerView2));
    }

    private void initPlayer() {
        // Both values are read only from the intent, so launch must supply them.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        topBar.t(title);
        videoPlayer.setPlayerType(222);
        videoPlayer.l(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.n();
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
            // Returning here keeps the activity open; the next back press reaches
            // super.doOnBackPressed once videoPlayer.b() is false.
            return;
        } else {
            super.doOnBackPressed();
        }
    }

    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
