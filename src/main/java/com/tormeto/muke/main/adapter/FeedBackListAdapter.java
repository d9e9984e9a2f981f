/*
 * Shows feedback entries, each with a masked phone number, a creation time, the opinion text and
 * an optional reply. The adapter holds the caller's list itself rather than a copy, so setData and
 * addData change that same list before redrawing. Each holder looks up its row views once, and
 * onBindViewHolder fills them from the entry at the bound position.
 */
package com.tormeto.muke.main.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormeto.muke.R;
import com.galrera.framework.bean.FeedBackBean;
import com.galrera.framework.component.JustifyTextView;
import com.galrera.framework.util.EmptyUtils;

import java.util.List;

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.RecyclerViewHolder> {
    private String tag = FeedBackListAdapter.class.getSimpleName();
    private Activity activity;
    private List<FeedBackBean> feedBacks;
    private int position = -1;
    private OnItemClickListener listener;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    /**
     * notices must not be null, because its size is logged at once and it becomes the backing
     * list.
     */
    public FeedBackListAdapter(Activity activity, List<FeedBackBean> notices){
        Log.d("TAG--",notices.size()+"");
        this.activity = activity;
        this.feedBacks = notices;
    }

    /**
     * 手机号脱敏：保留前3位和后2位，中间替换为******
     */
    private String maskPhone(String phone) {
        // Keeps the first three and last two characters, e.g. 12345678901 (11 chars) becomes
        // 123******01. A 6-character value still gets six stars, so 123456 becomes 123******56. A
        // value that fails the emptiness check, or is shorter than 6, is returned unchanged.
        if (EmptyUtils.isNotEmpty(phone) && phone.length() >= 6) {
            return phone.substring(0, 3) + "******" + phone.substring(phone.length() - 2);
        }
        return phone;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_feedback_list,null);
        FeedBackListAdapter.RecyclerViewHolder holder = new FeedBackListAdapter.RecyclerViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Any exception while binding is printed, and the row keeps whatever it showed before.
        try {
            FeedBackBean item = this.feedBacks.get(position);
            holder.phoneTxt.setText(maskPhone(item.getPhone()));
            holder.createTimeTxt.setText(item.getCreateTime());
            holder.opinionTxt.setText(item.getOpinion());

            // 仅当有回复内容时显示回复区域
            if (EmptyUtils.isNotEmpty(item.getReply())) {
                holder.replyContainer.setVisibility(View.VISIBLE);
                holder.replyTxt.setText(item.getReply());
            } else {
                // Rows are recycled, so the reply area must be hidden here; otherwise a row bound
                // earlier with a reply would keep showing it.
                holder.replyContainer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.feedBacks.size();
    }

    /**
     * The held list is cleared before copying, so notices must be a different list object, or the
     * result is empty.
     */
    public void setData(List<FeedBackBean> notices){
        this.feedBacks.clear();
        this.feedBacks.addAll(notices);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries and redraws the whole list.
     */
    public void addData(List<FeedBackBean> notices){
        this.feedBacks.addAll(notices);
        notifyDataSetChanged();
    }

    /**
     * Views are found once per holder, so binding only sets text and visibility.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout opinionContainer;
        private LinearLayout replyContainer;
        private TextView phoneTxt;
        private TextView createTimeTxt;
        private JustifyTextView opinionTxt;
        private JustifyTextView replyTxt;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            opinionContainer = itemView.findViewById(R.id.opinion_container);
            replyContainer = itemView.findViewById(R.id.reply_container);
            phoneTxt = itemView.findViewById(R.id.phone_txt);
            createTimeTxt = itemView.findViewById(R.id.create_time_txt);
            opinionTxt = itemView.findViewById(R.id.opinion_txt);
            replyTxt = itemView.findViewById(R.id.reply_txt);
        }
    }
}
