package com.galrera.framework.component;

import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrera.framework.R;
import com.galrera.framework.base.AppMarketUtils;
import com.galrera.framework.base.BaseUtils;
import com.galrera.framework.bean.AppMarketBaseBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateDialogUtil {

    /**
     * Shows a bottom dialog listing app markets. The market list is built only when evaluateList
     * is null or empty. A non-empty evaluateList is shown as given.
     */
    public static void showEvaluateDialog(Context context, List<AppMarketBaseBean> evaluateList) {
        final Dialog mDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_evaluate_base, null, false);
        // This is a fresh list, so filtering and display never modify the caller's evaluateList.
        // The adapter and the click lambda share this same list instance.
        List<AppMarketBaseBean> lib = new ArrayList<>();
        if(evaluateList == null || evaluateList.size() == 0){  //手机上已安装的应用市场
            // Only markets whose getPkgName passes BaseUtils.isPackageExist are kept. With no such
            // market installed, the list stays empty.
            for(AppMarketBaseBean appMarkBase : AppMarketUtils.marketList){
                String packageName = appMarkBase.getPkgName();
                if(BaseUtils.isPackageExist(context, packageName)){
                    lib.add(appMarkBase);
                }
            }
        }else {
            lib.addAll(evaluateList);
        }
        TextView evaluate_cancel = contentView.findViewById(R.id.evaluate_cancel_base);
        evaluate_cancel.setOnClickListener(v -> mDialog.dismiss());
        RecyclerView evaluate_rec_view = contentView.findViewById(R.id.evaluate_rec_view_base);
        LinearLayout evaluate_nodata_item = contentView.findViewById(R.id.evaluate_nodata_item);
        LinearLayout evaluate_data_item = contentView.findViewById(R.id.evaluate_data_item);

        // Exactly one of the two containers is visible: the grid section when there is at least
        // one market, otherwise the empty-state section.
        if(lib.size() > 0){
            evaluate_nodata_item.setVisibility(View.GONE);
            evaluate_data_item.setVisibility(View.VISIBLE);
        }else {
            evaluate_nodata_item.setVisibility(View.VISIBLE);
            evaluate_data_item.setVisibility(View.GONE);
        }

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 4);
        EvaluateAdapter evaluateAdapter = new EvaluateAdapter(context, lib);
        evaluate_rec_view.setLayoutManager(mGridLayoutManager);
        evaluate_rec_view.setAdapter(evaluateAdapter);
        // Nested scrolling is turned off, so the grid does not run its own nested scroll inside
        // the dialog's layout.
        evaluate_rec_view.setFocusable(false);
        evaluate_rec_view.setNestedScrollingEnabled(false);
        evaluateAdapter.setOnItemClickListener(position -> {
            try {
                // The position comes from getAdapterPosition, which can be
                // RecyclerView.NO_POSITION (-1) during layout changes. The range check drops such
                // clicks instead of throwing.
                if(position >= 0 && position < lib.size()){
                    AppMarketBaseBean appMarketBaseBean = lib.get(position);
                    try {
                        // A successful launch closes the dialog. A false result or a thrown
                        // exception keeps the dialog open and shows a toast saying the market is
                        // not installed.
                        if(evaluate(appMarketBaseBean, context)){
                            mDialog.dismiss();
                        }else {
                            Toast.makeText(context, "手机未安装此应用市场", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "手机未安装此应用市场", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // contentView was inflated with no parent, so it only has layout params after
        // setContentView. That is why the width override must come after this call.
        mDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        // With a single market, the intent fires at once, and the dialog is shown only if that
        // launch fails. With zero markets, the else branch shows the dialog in its empty state.
        if(lib.size() == 1){
            AppMarketBaseBean appMarketBaseBean = lib.get(0);
            try {
                if(!evaluate(appMarketBaseBean, context)){
                    mDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mDialog.show();
            }
        }else {
            mDialog.show();
        }
    }

    //跳转到应用市场进行评论
    private static boolean evaluate(AppMarketBaseBean appMarketBaseBean, Context context){
       // Tries the primary package first. Any exception from startActivity, such as no activity
       // matching that package, falls through to the getPkgName2 retry. The method returns true
       // only when a startActivity call returned normally.
       try {
           Intent intent = new Intent(Intent.ACTION_VIEW);
           // The URI names this app's own package from BaseUtils.getPackageName, so the chosen
           // market opens this app's details page.
           Uri uri = Uri.parse("market://details?id=" + BaseUtils.getPackageName(context));
           intent.setData(uri);
           // NEW_TASK is needed because the caller may pass a non-Activity Context, and starting
           // an activity from such a context requires this flag.
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           intent.setPackage(appMarketBaseBean.getPkgName());
           context.startActivity(intent);
           return true;
       }catch (Exception e){
           if(!StringUtils2.isEmpty(appMarketBaseBean.getPkgName2())){
               try {
                   Intent startIntent = new Intent(Intent.ACTION_VIEW);
                   Uri commonUri = Uri.parse("market://details?id=" + BaseUtils.getPackageName(context));
                   startIntent.setData(commonUri);
                   startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   startIntent.setPackage(appMarketBaseBean.getPkgName2());
                   context.startActivity(startIntent);
                   return true;
               }catch (Exception e2){
                   e2.printStackTrace();
               }
           }
       }
       return false;
    }

    /**
     * Binds each market's name and image into a grid cell, and reports clicks as adapter positions
     * to a single listener.
     */
    public static class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.RecyclerViewHolder>{

        private Context mcontext;
        private List<AppMarketBaseBean> mList;
        /**
         * Records the adapter position of the most recent click. It starts at 0 before any click.
         */
        private int currentPosition = 0;
        public EvaluateAdapter (Context context, List<AppMarketBaseBean> list){
            mcontext = context;
            mList = list;
        }
        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            // A failure while binding one entry is only logged, so the other cells still render.
            try {
                AppMarketBaseBean appMarketBaseBean = mList.get(position);
                holder.evaluate_item_txt_base.setText(appMarketBaseBean.getName());
                Glide.with(mcontext).load(appMarketBaseBean.getImg()).into(holder.evaluate_item_img_base);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mcontext).inflate(R.layout.item_evaluate_base, null);
            RecyclerViewHolder holder = new RecyclerViewHolder(view);

            try {
                // The listener is attached once per holder. The position is read at click time, so
                // a recycled holder reports its current position rather than the one it was
                // created for.
                holder.evaluate_item_container_base.setOnClickListener(v -> handleItemClick(holder, v));
            } catch (Exception ignored) {}
            return holder;
        }

        private void handleItemClick(RecyclerViewHolder holder, View v) {
            // This can be NO_POSITION (-1) if the holder is not bound. It is passed on as-is, and
            // the dialog's listener range-checks it.
            currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            // Every cell is rebound after each click, even though the click changed no item data.
            notifyDataSetChanged();
        }

        public class RecyclerViewHolder extends RecyclerView.ViewHolder{

            private LinearLayout evaluate_item_container_base;
            private ImageView evaluate_item_img_base;
            private TextView evaluate_item_txt_base;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                evaluate_item_container_base = itemView.findViewById(R.id.evaluate_item_container_base);
                evaluate_item_img_base = itemView.findViewById(R.id.evaluate_item_img_base);
                evaluate_item_txt_base = itemView.findViewById(R.id.evaluate_item_txt_base);
            }
        }

        /**
         * Receives the clicked adapter position, which may be -1.
         */
        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        private OnItemClickListener onItemClickListener;
        // 创建set方法, 用于传值
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            // Only one listener is held, and each call replaces the previous one.
            this.onItemClickListener = onItemClickListener;
        }
    }

}
