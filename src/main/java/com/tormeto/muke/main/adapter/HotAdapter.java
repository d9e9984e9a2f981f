/*
 * Binds featured course rows: a tip line from params2, the title, and a picture that is picked
 * from bundled drawables by the entry's video ID instead of being loaded from a URL.
 */
package com.tormeto.muke.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoInfoBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<VideoInfoBean, BaseViewHolder> {

    public HotAdapter(int layoutResId, @Nullable List<VideoInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoInfoBean video) {
        holder.setText(R.id.tip, video.getParams2());
        holder.setText(R.id.title, video.getTitle());

        ImageView img = holder.getView(R.id.img);
        // Each known ID string maps to one bundled drawable. The drawable numbers do not follow ID
        // order: 461116 uses hot_course4 and 461117 uses hot_course3. A switch on a null String
        // throws NullPointerException, so getVideoId must return non-null.
        switch (video.getVideoId()){
            case "461113":
                img.setImageResource(R.drawable.hot_course1);
                break;
            case "461115":
                img.setImageResource(R.drawable.hot_course2);
                break;
            case "461116":
                img.setImageResource(R.drawable.hot_course4);
                break;
            case "461117":
                img.setImageResource(R.drawable.hot_course3);
                break;
            case "461119":
                img.setImageResource(R.drawable.hot_course5);
                break;
            case "461121":
                img.setImageResource(R.drawable.hot_course6);
                break;
            case "461123":
                img.setImageResource(R.drawable.hot_course7);
                break;
            case "461136":
                img.setImageResource(R.drawable.hot_course8);
                break;
            // Any other ID leaves the ImageView's current drawable as it was.
            default:
                break;
        }
    }
}
