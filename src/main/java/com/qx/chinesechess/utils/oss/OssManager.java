/*
 * Singleton over an OSSClient that init must create before any other call. listVideos lists the
 * object keys under tag + "/" on a new thread and hands OssVideo items to the callback on that
 * same thread, passing null instead of a list if listing throws IOException. getVideoUrl turns an
 * object key into a URL for the player.
 */
package com.qx.chinesechess.utils.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OssManager {
    public static final String BUCKET = "xiangqi-video";
    private static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final OssManager INSTANCE = new OssManager();
    private OSSClient client;

    public interface Callback {
        void onResult(List<OssVideo> result);
    }

    public static OssManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        client = new OSSClient(context, ENDPOINT);
    }

    public void listVideos(String tag, Callback cb) {
        new Thread(() -> {
            List<OssVideo> videos = new ArrayList<>();
            try {
                for (String key : client.listObjects(BUCKET, tag + "/")) {
                    videos.add(new OssVideo(key));
                }
            } catch (IOException e) {
                videos = null;
            }
            cb.onResult(videos);
        }).start();
    }

    public String getVideoUrl(String id) {
        return client.presignPublicObjectURL(BUCKET, id);
    }
}
