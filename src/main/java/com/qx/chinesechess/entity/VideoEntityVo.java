/*
 * Video record stored through LitePal, holding an id string and the title that VideoAdapter shows.
 */
package com.qx.chinesechess.entity;

import org.litepal.crud.LitePalSupport;

public class VideoEntityVo extends LitePalSupport {
    private String dbId;
    private String title;

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
