/*
 * greenDAO entity stored as one row of the RECORDS table through RecordsDao. Persistent fields map
 * to columns in declaration order. The two @Transient fields exist only in memory, for the list
 * screen.
 */
package com.tormeto.muke.comm.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.Date;

/**
 * A local record of a course: studied ("stu"), collected ("coll"), liked ("liked") or searched ("hist").
 */
@Entity
public class Records {
    /**
     * Null until the row is inserted; RecordsDao then writes the new row id back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private String videoId;
    private String title;
    private String img;
    /**
     * Kept as text, not a number, in both the entity and its column.
     */
    private String views;
    private String vipImg;
    private String videoType;
    private String categoryId;
    private String currentType;
    /**
     * Stored as epoch milliseconds; a null date leaves the column NULL.
     */
    private Date modfiy;
    /**
     * Stored as 1 or 0 in a NOT NULL column, so it always reads back as a definite value.
     */
    private boolean liked;
    /** Selection state in the records list; not stored. */
    @Transient
    private boolean flag;
    /**
     * Not in the table; rows read from the database leave it at 0 until set.
     */
    @Transient
    private int pos;

    /**
     * Used by RecordsDao.readEntity, which then fills every stored field from the cursor.
     */
    public Records() {
    }

    /**
     * Takes the persistent fields in column order; flag and pos keep their defaults.
     */
    public Records(Long id, String videoId, String title, String img, String views, String vipImg,
                   String videoType, String categoryId, String currentType, Date modfiy, boolean liked) {
        this.id = id;
        this.videoId = videoId;
        this.title = title;
        this.img = img;
        this.views = views;
        this.vipImg = vipImg;
        this.videoType = videoType;
        this.categoryId = categoryId;
        this.currentType = currentType;
        this.modfiy = modfiy;
        this.liked = liked;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getViews() { return views; }
    public void setViews(String views) { this.views = views; }
    public String getVipImg() { return vipImg; }
    public void setVipImg(String vipImg) { this.vipImg = vipImg; }
    public String getVideoType() { return videoType; }
    public void setVideoType(String videoType) { this.videoType = videoType; }
    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public String getCurrentType() { return currentType; }
    public void setCurrentType(String currentType) { this.currentType = currentType; }
    public Date getModfiy() { return modfiy; }
    public void setModfiy(Date modfiy) { this.modfiy = modfiy; }
    /**
     * Named get rather than is, and RecordsDao calls it under this name.
     */
    public boolean getLiked() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }
    public boolean getFlag() { return flag; }
    public void setFlag(boolean flag) { this.flag = flag; }
    public int getPos() { return pos; }
    public void setPos(int pos) { this.pos = pos; }
}
