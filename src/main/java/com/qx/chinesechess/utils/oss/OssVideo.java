/*
 * Splits an object key into id (the whole key), name (the part after the last slash) and title
 * (the name without its extension), e.g. tag/opening.mp4 gives the title opening.
 */
package com.qx.chinesechess.utils.oss;

public class OssVideo {
    private final String id;
    private final String name;
    private final String title;

    OssVideo(String key) {
        id = key;
        name = key.substring(key.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        title = dot < 0 ? name : name.substring(0, dot);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
