/*
 * Shows VideoExtDetailBean rows in a RecyclerView with its own view holder, and tracks one
 * highlighted row and a lock flag shared by all rows. A tap on a row's container stores its
 * position as selected, notifies the optional ItemClickListener, then redraws every row so
 * onBindViewHolder recolors the titles. update() changes the lock icon for all rows at once, while
 * setSelectedPosition only stores the value.
 */
package com.tormeto.muke.course.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.muke.R;
import com.galrera.framework.bean.VideoExtDetailBean;

import java.util.List;

public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.DetailViewHolder> {
    private List<VideoExtDetailBean> mDatas;
    private Activity mContext;
    /**
     * Lock flag for every row: true shows lock_s and false shows lock_n.
     */
    private boolean isHider = false;

    public CourseDetailAdapter(Activity context, List<VideoExtDetailBean> mDatas) {
        // mDatas.size() is read here, so a null list throws in the constructor.
        Log.d("TAG--", mDatas.size() + "");
        mContext = context;
        this.mDatas = mDatas;
    }


    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_item, null);
        DetailViewHolder holder = new DetailViewHolder(view);

        try {
            // The listener is attached once per holder and reads the position at click time, so it
            // stays correct after rows move or are rebound.
            holder.getContainer().setOnClickListener(v -> {
                onItemViewClick(holder, v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }


    /**
     * -1 means no row is highlighted.
     */
    private int selectedPosition = -1;

    private void onItemViewClick(DetailViewHolder holder, View v) {
        // getAdapterPosition() gives RecyclerView.NO_POSITION (-1) for a row no longer bound to
        // data; that value is stored and passed to the listener as it is.
        int p = holder.getAdapterPosition();
        selectedPosition = p;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(p);
        }
        // A full redraw is needed because both the previously and the newly selected rows change
        // color.
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        try {
            holder.getTitleView().setText(mDatas.get(position).getTitle());
            if (isHider) {
                holder.getLockImage().setImageResource(R.mipmap.lock_s);
            } else {
                holder.getLockImage().setImageResource(R.mipmap.lock_n);
            }
            if (selectedPosition == position) {
                holder.getTitleView().setTextColor(Color.parseColor("#FB7D29"));
            } else {
                holder.getTitleView().setTextColor(Color.parseColor("#999999"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No redraw happens here, so the new highlight appears only on rows bound afterwards.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void update(boolean locked) {
        this.isHider = locked;
        notifyDataSetChanged();
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView freeSeeView;
        private ImageView lockImage;
        private TextView titleView;
        private LinearLayout containerLayout;

        public DetailViewHolder(View itemView) {
            super(itemView);
            freeSeeView = itemView.findViewById(R.id.free_see);
            lockImage = itemView.findViewById(R.id.img_lock);
            titleView = itemView.findViewById(R.id.title);
            containerLayout = itemView.findViewById(R.id.item_container);
        }

        public LinearLayout getContainer() {
            return containerLayout;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getLockImage() {
            return lockImage;
        }
    }

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
