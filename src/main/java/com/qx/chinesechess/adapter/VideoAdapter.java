/*
 * Binds each row's title for a list that mixes OssVideo and VideoEntityVo items, and highlights
 * the row at selectedPosition.
 */
package com.qx.chinesechess.adapter;

import android.view.View;
import android.widget.TextView;

import com.qx.chinesechess.entity.VideoEntityVo;
import com.qx.chinesechess.utils.oss.OssVideo;

import e.a.a.a.a.a;
import phone.qytew.xiangqi.R;

// Items are OssVideo (folder screen) or VideoEntityVo (favourites).
public class VideoAdapter extends a<Object> {
    /**
     * -1 highlights no row.
     */
    public int selectedPosition = -1;

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(View itemView, Object item, int position) {
        TextView title = itemView.findViewById(R.id.video_title);
        // Any item that is not an OssVideo is cast to VideoEntityVo, so a third item type throws
        // ClassCastException.
        title.setText(item instanceof OssVideo ? ((OssVideo) item).getTitle() : ((VideoEntityVo) item).getTitle());
        itemView.setBackgroundColor(position == selectedPosition ? 0xFFFFE0B2 : 0xFFFFFFFF);
    }
}
