package com.tormeto.muke.course.adapter;

import OooO0OO.OooO0o.OooO00o.OooO0O0;
import OooO0OO.OooO0o0.OooO00o.OooO0OO.o000OOo0;
import app.ad.platform.RecordRepository;

import OooOO0.OooO0OO.OooO00o.OooO0o_2;
import OooOO0.OooO0OO.OooO00o.OooO_2;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.App;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.db.entity.Records;
import com.galrera.framework.bean.VideoExtBean;

import java.util.Date;
import java.util.List;

/**
 * Course card with collect and like buttons whose state is kept in RecordRepository, keyed by
 * video id, title and a type string ("coll" or "liked").
 */
public class CourseRJAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {

    private int pos = 0;
    /**
     * These defaults stay until setRecordInfo is called, and are written into each saved record.
     */
    private String categoryId = "";
    private String desc = "";
    private String videoType = "";

    public CourseRJAdapter(int layoutResId, @OooO_2 List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@OooO0o_2 BaseViewHolder helper, VideoExtBean item) {
        helper.setText(R.id.course_title, item.getTitle());
        if (!o000OOo0.OooO0oO(item.getCoverImage())) {
            OooO0O0.OooOoo(App.getContext()).OooO00o(item.getCoverImage()).o0000oO0((ImageView) helper.getView(R.id.curr_video_img));
        }
        // desc is shared by all rows; when it is empty the desc view is left untouched.
        if (!o000OOo0.OooO0oO(desc)) {
            helper.setText(R.id.desc, desc);
        }
        ImageView collImg = (ImageView) helper.getView(R.id.coll_img);
        ImageView zanImg = (ImageView) helper.getView(R.id.zan_img);
        TextView collTxt = (TextView) helper.getView(R.id.coll_txt);
        TextView zanTxt = (TextView) helper.getView(R.id.zan_txt);

        //判断是否收藏了
        if (RecordRepository.exists(item.getId() + "", item.getTitle(), "coll")) {
            collImg.setImageResource(R.mipmap.collection_s);
            collTxt.setText("已收藏");
        } else {
            collImg.setImageResource(R.mipmap.collection_n);
            collTxt.setText("收藏");
        }
        //判断是否点赞了
        if (RecordRepository.exists(item.getId() + "", item.getTitle(), "liked")) {
            zanImg.setImageResource(R.mipmap.zan_s);
            zanTxt.setText("已点赞");
        } else {
            zanImg.setImageResource(R.mipmap.zan_n);
            zanTxt.setText("点赞");
        }

        // The listener is set again on each bind, replacing the one from the view's previous item.
        helper.getView(R.id.btn_collect).setOnClickListener(v -> {
            // State is re-read from the repository on click, so the button toggles against what is
            // stored, not what is shown.
            if (RecordRepository.exists(item.getId() + "", item.getTitle(), "coll")) {
                //删除
                RecordRepository.deleteRecords(null, item.getId() + "", "coll");
                collImg.setImageResource(R.mipmap.collection_n);
                collTxt.setText("收藏");
            } else {
                //保存
                saveRecord(item.getId(), item.getTitle(), item.getUpVote(), item.getCoverImage(), "coll", pos, categoryId, videoType);
                collImg.setImageResource(R.mipmap.collection_s);
                collTxt.setText("已收藏");
            }

        });

        helper.getView(R.id.btn_liked).setOnClickListener(v -> {
            if(RecordRepository.exists(item.getId() + "", item.getTitle(), "liked")){
                //删除
                RecordRepository.deleteRecords(null, item.getId() + "", "liked");
                zanImg.setImageResource(R.mipmap.zan_n);
                zanTxt.setText("点赞");
            }else{
                //保存
                saveRecord(item.getId(), item.getTitle(), item.getUpVote(), item.getCoverImage(), "liked", pos, categoryId, videoType);
                zanImg.setImageResource(R.mipmap.zan_s);
                zanTxt.setText("已点赞");
            }

        });

    }

    /**
     * Stores a new record; flag and liked always start false, and the video's upVote count is
     * saved as views.
     */
    private void saveRecord(String id, String title, String upVote, String coverImage, String type, int pos, String categoryId, String videoType) {
        Records records = new Records();
        records.setCurrentType(type);
        records.setTitle(title);
        records.setVideoId(id);
        records.setModfiy(new Date());
        records.setFlag(false);
        records.setCategoryId(categoryId);
        records.setVideoType(videoType);
        records.setPos(pos);
        records.setImg(coverImage);
        records.setViews(upVote);
        records.setLiked(false);
        RecordRepository.insert(records);
    }

    /**
     * id is stored as the category id.
     */
    public void setRecordInfo(int pos, String id, String videoType, String desc) {
        this.pos = pos;
        this.categoryId = id;
        this.desc = desc;
        this.videoType = videoType;
    }
}
