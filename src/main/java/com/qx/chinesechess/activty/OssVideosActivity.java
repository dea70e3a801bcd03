/*
 * Lists the videos for a tag passed in the intent, plays one of them, and lets the user keep it as
 * a favorite in a LitePal table. initView reads the tag and start position, builds a one-column
 * grid and starts an asynchronous listing from OssManager. The result is moved to the UI thread,
 * sorted by the number before the first dot of each name, and the entry at the start position is
 * played. Tapping an item only records selectedIndex and calls showInterstitial; onStartUp, a hook
 * of the base class, later takes that index for videoItem and the adapter's selectedPosition and
 * plays again. Favorite state is read again from the database before every playback.
 */
package com.qx.chinesechess.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.ad.RuntimeConfig;
import com.qx.chinesechess.adapter.VideoAdapter;
import com.qx.chinesechess.decoration.GridSpacingItemDecoration;
import com.qx.chinesechess.entity.VideoEntityVo;
import com.qx.chinesechess.utils.oss.OssManager;
import com.qx.chinesechess.utils.oss.OssVideo;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import phone.qytew.xiangqi.R;

public class OssVideosActivity extends RuntimeConfig {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ivShoucang)
    ImageView ivShoucang;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    /**
     * Category string from the "tag" extra, passed unchanged to OssManager.listVideos.
     */
    private String tag;
    private VideoAdapter adapter;
    /**
     * favorited and favoriteVideo are set together only by refreshFavoriteState; favoriteVideo is
     * the matching stored row whenever favorited is true.
     */
    private boolean favorited = false;
    private VideoEntityVo favoriteVideo;
    private OssVideo videoItem;
    /**
     * Index of the last tapped item; starts at 0 and is read back in onStartUp.
     */
    private int selectedIndex = 0;
    /**
     * Start index from the "position" extra, default 0; used only when the first listing arrives.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ossvideo_ui;
    }

    @Override
    protected void initView() {
        topBar.m().setOnClickListener(v -> onBackClick(v));
        tag = getIntent().getStringExtra("tag");
        position = getIntent().getIntExtra("position", 0);
        // A GridLayoutManager with one span lays items out as a single vertical column.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1, 16, 1));
        adapter = new VideoAdapter();
        adapter.L((adapter, view, position) -> onItemClick(adapter, view, position));
        list.setAdapter(adapter);

        fetchVideos();
        loadBanners(findViewById(R.id.bannerView),findViewById(R.id.bannerView2));
    }

    @Override
    protected void onStartUp(){
        super.onStartUp();
        videoItem = adapter.u(selectedIndex);
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        playVideo();
    }
    private void fetchVideos() {
        // The loading dialog stays up until playVideo or the empty-result branch of
        // handleVideoList hides it.
        showLoading("加载中，请稍后");
        OssManager.getInstance().listVideos(tag, result -> onVideosLoaded(result));
    }

    /**
     * The listing callback is not assumed to run on the main thread, so the adapter and player are
     * touched only inside runOnUiThread.
     */
    private void onVideosLoaded(Object result) {
        runOnUiThread(() -> handleVideoList(result));
    }

    private void handleVideoList(Object result) {
        // A null or empty result only hides the loading dialog; the adapter and player are left as
        // they were.
        if (result != null && !((List<OssVideo>) result).isEmpty()) {
            List<OssVideo> videoList = (List<OssVideo>) result;
            // Sorting happens before the lookup, so position counts in sorted order: names
            // "10.mp4", "2.mp4", "1.mp4" become 1, 2, 10, and position 1 picks "2.mp4".
            sortByNumber(videoList);
            videoItem = videoList.get(position);
            adapter.selectedPosition=position;
            adapter.H(videoList);
            playVideo();
        } else {
            hideLoading();
        }
    }

    /**
     * Does not play the tapped video here; it only stores the index for onStartUp.
     */
    private void onItemClick(e.a.a.a.a.a adapter, View view, int position) {
        selectedIndex = position;
        showInterstitial();
    }

    private void playVideo() {
        // Favorite state is refreshed first so the icon matches the video about to play.
        refreshFavoriteState();
        if (videoPlayer != null) {
            videoPlayer.G();
        }
        topBar.t(videoItem.getTitle());
        // The stream URL is derived from the video's id by OssManager, not stored in the list
        // entry.
        String videoUrl = OssManager.getInstance().getVideoUrl(videoItem.getId());
        videoPlayer.setPlayerType(222);
        videoPlayer.l(videoUrl, null);
        // A new controller is built on every playback and given the current title.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(videoItem.getTitle());
        videoPlayer.setController(controller);
        videoPlayer.start();
        // Closes the dialog opened by fetchVideos once playback has been started.
        hideLoading();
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
        } else {
            super.doOnBackPressed();
        }
    }

    @OnClick({R.id.layoutShoucang, R.id.layoutJubao})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutShoucang:
                // Toggles the stored favorite, then re-queries so favorited, favoriteVideo and the
                // icon all reflect the database.
                if (favorited) {
                    favoriteVideo.delete();
                } else {
                    addFavorite();
                }
                refreshFavoriteState();
                break;
            case R.id.layoutJubao:
                // The report entry only shows a tip anchored on the list; nothing is stored or
                // sent.
                showTip(list, "");
                break;
        }
    }

    private void addFavorite() {
        VideoEntityVo entity = new VideoEntityVo();
        // The video id goes into dbId, which is the field refreshFavoriteState compares against.
        entity.setDbId(videoItem.getId());
        entity.setTitle(videoItem.getTitle());
        entity.save();
        showTip(list, "");
    }

    /**
     * Resets to "not favorited" and then scans every stored row; the first row whose dbId equals
     * the current id, ignoring case, wins, and an empty table leaves the defaults.
     */
    private void refreshFavoriteState() {
        favorited = false;
        favoriteVideo = null;
        ivShoucang.setBackgroundResource(R.mipmap.video_shoucang_normal);
        List<VideoEntityVo> favorites = LitePal.findAll(VideoEntityVo.class);
        if (favorites.size() > 0) {
            for (VideoEntityVo favorite : favorites) {
                if (videoItem.getId().equalsIgnoreCase(favorite.getDbId())) {
                    ivShoucang.setBackgroundResource(R.mipmap.video_shoucang_selected);
                    favorited = true;
                    favoriteVideo = favorite;
                    break;
                }
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 根据文件名 排序
     *
     * @param videoList
     */
    private void sortByNumber(List<OssVideo> videoList) {
        // Compares the integer before the first dot, so "9.mp4" sorts before "10.mp4", unlike
        // plain string order; a name without a dot is parsed whole.
        Collections.sort(videoList, (o1, o2) -> {
            String left = o1.getName();
            String right = o2.getName();
            String[] split1 = left.split("\\.");
            String[] split2 = right.split("\\.");
            int one = Integer.valueOf(split1[0]);
            int two = Integer.valueOf(split2[0]);
            if (one > two) {
                return 1;
            } else if (one < two) {
                return -1;
            } else {
                return 0;
            }
        });
    }

    /**
     * Only the tag is put in the intent, so position defaults to 0 and the first video in sorted
     * order plays.
     */
    public static void launch(Context context, String tag) {
        Intent intent = new Intent(context, OssVideosActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }
}
