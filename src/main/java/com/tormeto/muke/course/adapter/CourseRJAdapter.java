/*
 * Binds VideoExtBean rows that carry collect and like buttons, each backed by records in
 * RecordRepository. On bind, each button's icon and label show whether a "coll" or "liked" record
 * exists for the item. A tap checks the repository again, then either deletes the record or
 * inserts one built by saveRecord, and flips the icon and text. Values stored by setRecordInfo are
 * read at bind and tap time, so they should be set before rows show.
 */
package com.tormeto.muke.course.adapter;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.StringUtils;
import app.ad.platform.RecordRepository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class CourseRJAdapter extends BaseQuickAdapter<VideoExtBean, BaseViewHolder> {

    /**
     * These are context for saved records and the row description, and all four change only
     * through setRecordInfo.
     */
    private int pos = 0;
    private String categoryId = "";
    private String desc = "";
    private String videoType = "";

    public CourseRJAdapter(int layoutResId, @Nullable List<VideoExtBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoExtBean item) {
        helper.setText(R.id.course_title, item.getTitle());
        if (!StringUtils.isEmpty(item.getCoverImage())) {
            Glide.with(App.getContext()).load(item.getCoverImage()).into((ImageView) helper.getView(R.id.curr_video_img));
        }
        if (!StringUtils.isEmpty(desc)) {
            helper.setText(R.id.desc, desc);
        }
        ImageView collImg = helper.getView(R.id.coll_img);
        ImageView zanImg = helper.getView(R.id.zan_img);
        TextView collTxt = helper.getView(R.id.coll_txt);
        TextView zanTxt = helper.getView(R.id.zan_txt);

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

        helper.getView(R.id.btn_collect).setOnClickListener(v -> {
            // Each tap queries the repository again instead of trusting the icon, so the toggle
            // follows the stored state even if it changed since binding.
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
     * Builds one Records entry for a collect or like action, stamping the current time into modfiy
     * and storing the up-vote value in views; flag and liked are always written as false.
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
     * The id parameter is stored as categoryId. desc appears only on rows bound after this call,
     * because no redraw is triggered here.
     */
    public void setRecordInfo(int pos, String id, String videoType, String desc) {
        this.pos = pos;
        this.categoryId = id;
        this.desc = desc;
        this.videoType = videoType;
    }
}
