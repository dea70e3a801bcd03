package com.qx.chinesechess.util.cache;

import com.qx.chinesechess.utils.oss.OssManager;

public class FileCache {
    private static final FileCache INSTANCE = new FileCache();

    public static FileCache getInstance() {
        return INSTANCE;
    }

    // No local copy is kept: the player streams the stored object.
    public String getPath(String id) {
        return OssManager.getInstance().getVideoUrl(id);
    }
}
