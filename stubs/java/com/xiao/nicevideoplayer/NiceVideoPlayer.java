// Stand-in for NiceVideoPlayer (not served under these names): a VideoView in a FrameLayout; only the called members.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final FrameLayout box;
    private final VideoView video;
    private String url;
    private Map<String, String> headers;
    private boolean full;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        box = new FrameLayout(context);
        box.setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        box.addView(video, new LayoutParams(-1, -1, Gravity.CENTER));
        addView(box, -1, -1);
    }

    // only the MediaPlayer kind exists here
    public void setPlayerType(int type) {
    }

    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (box.getChildCount() > 1) {
            box.removeViewAt(1);
        }
        box.addView(controller, -1, -1);
        controller.setOnClickListener(v -> {
            if (video.isPlaying()) {
                video.pause();
            } else {
                video.start();
            }
        });
    }

    public void start() {
        f_2 manager = f_2.a();
        if (manager.current != this) {
            manager.b();
        }
        manager.current = this;
        video.setVideoURI(Uri.parse(url), headers);
        video.start();
    }

    public void G() {
        video.stopPlayback();
    }

    // full screen: the player moves over the activity's whole content view
    public void n() {
        // Only the view moves here; orientation and bars stay as they are, whereas
        // NiceVideoPlayer's full screen also turns the activity to landscape and hides the action
        // bar.
        full = true;
        move(this, getRootView().findViewById(android.R.id.content));
    }

    public boolean b() {
        return full;
    }

    public boolean c() {
        if (!full) {
            return false;
        }
        full = false;
        move((ViewGroup) box.getParent(), this);
        return true;
    }

    private void move(ViewGroup from, ViewGroup to) {
        from.removeView(box);
        to.addView(box, -1, -1);
    }
}
