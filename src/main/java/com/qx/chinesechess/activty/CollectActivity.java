/*
 * Shows the VideoEntityVo rows stored through LitePal in a two-column grid, or an empty-state
 * image when there are none. Tapping an item resolves its cached file path by database id through
 * FileCache and plays it with SimplePlayer under the item's title.
 */
package com.qx.chinesechess.activty;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qx.chinesechess.adapter.VideoAdapter;
import com.qx.chinesechess.base.BaseActivity;
import com.qx.chinesechess.decoration.GridSpacingItemDecoration;
import com.qx.chinesechess.entity.VideoEntityVo;
import com.qx.chinesechess.util.cache.FileCache;

import java.util.List;

import org.litepal.LitePal;

import phone.qytew.xiangqi.R;

public class CollectActivity extends BaseActivity {

    private VideoAdapter adapter;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.noCollect)
    ImageView noCollect;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The item comes from adapter.u with the tapped position. Its getDbId value is the key
     * FileCache uses to return the path handed to SimplePlayer.
     */
    private void onVideoClick(e.a.a.a.a.a baseAdapter, View v, int pos) {
        VideoEntityVo item = adapter.u(pos);
        String uri = FileCache.getInstance().getPath(item.getDbId());
        SimplePlayer.launch(context, item.getTitle(), uri);
    }

    /**
     * Reads every stored row through LitePal.findAll. With zero rows the grid is hidden and
     * noCollect is shown, and adapter.H is not called. Otherwise the whole list is passed to
     * adapter.H.
     */
    private void loadCollections() {
        List<VideoEntityVo> videos = LitePal.findAll(VideoEntityVo.class);
        if (videos.size() > 0) {
            adapter.H(videos);
        } else {
            list.setVisibility(View.GONE);
            noCollect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_ui;
    }

    @Override
    protected void initView() {
        topBar.t("\u89c6\u9891\u6536\u85cf");
        topBar.m().setOnClickListener(this::onBackClick);

        // The adapter and its click listener are set up before loadCollections fills it, so items
        // are tappable as soon as they appear.
        adapter = new VideoAdapter();
        adapter.L(this::onVideoClick);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(adapter);

        loadCollections();
    }
}
