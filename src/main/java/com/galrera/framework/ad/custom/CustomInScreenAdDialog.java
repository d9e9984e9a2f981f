/*
 * Shows a dialog built from a fixed layout whose background image and target app come from the
 * info object returned by AppPackageUtils.getAppPackage. showInScreentAdDialog creates a Builder,
 * whose constructor inflates the layout and looks up the views. Then create attaches the click
 * handlers and returns the dialog to be shown. Tapping the detail area launches the target app,
 * while tapping the close area dismisses the dialog and reports success to the listener.
 */
package com.galrera.framework.ad.custom;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrera.framework.R;
import com.galrera.framework.bean.InstallAppInfoBean;
import com.galrera.framework.util.AppPackageUtils;

public class CustomInScreenAdDialog extends Dialog {
    /**
     * 1、当Dialog是一个窗体的时候，该结构方法是默认的,当该渲染主题为0时，系统采取默认的渲染方式
     */
    private CustomInScreenAdDialog(Context context) {
        // Private, so instances come only through Builder, which uses this default-theme form.
        super(context);
    }

    /**
     * 2、当Dialog设置自定义样式的时候就可以调用该构造方法，theme代表自定义的样式
     */
    private CustomInScreenAdDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 自定义Dialog的监听器
     */
    public interface CustomInScreenAdListener {

        void success();

        void error();

        void close();
    }

    /**
     * Builds and shows in one call; create runs before show, so the click handlers are in place
     * when the dialog appears.
     */
    public static void showInScreentAdDialog(Context context, CustomInScreenAdListener listener) {
        Builder builder = new CustomInScreenAdDialog.Builder(context, listener);
        CustomInScreenAdDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 建造者模式来构建该类对象
     */
    public static class Builder {
        /**
         * 插屏Dialog的监听
         */
        private CustomInScreenAdListener mlistener;

        /**
         * 上下文对象
         */
        private Context mContext;

        /**
         * dialog对象
         */
        private CustomInScreenAdDialog mDialog;

        /**
         * dialog的view
         */
        private View mLayout;

        private ImageView bg;
        private FrameLayout close;
        private LinearLayout detail;
        private InstallAppInfoBean info;

        /**
         * 构造函数
         */
        public Builder(Context context, CustomInScreenAdListener listener) {
            this.mlistener = listener;
            this.mContext = context;

            //inflate view
            mDialog = new CustomInScreenAdDialog(mContext);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.custom_interstitial_dialog, null, false);
            // Width fills the window while height follows the inflated content.
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //初始化UI
            info = AppPackageUtils.getAppPackage();
            bg = mLayout.findViewById(R.id.custom_interstitial_bg);
            // The same info object stays in a field so that a later detail click launches the app
            // it describes.
            Glide.with(mContext).load(info.getAdBg()).into(bg);
            close = mLayout.findViewById(R.id.custom_interstitial_close);
            detail = mLayout.findViewById(R.id.custom_interstitial_actionbar_native);

        }

        /**
         * detail view 跳转事件
         */
        private void onDetailClick(View view) {
            AppPackageUtils.launchTvApp(mContext, info.getPackageName(), info.getPackageNameLite(), info.gethUrl());
        }

        /**
         * close view 点击事件
         */
        private void onCloseClick(View view) {
            // Dismissal depends on the listener: with a null listener this handler does nothing
            // and the dialog stays open. Closing is reported through success(), not close().
            if (mlistener != null) {
                mDialog.dismiss();
                mlistener.success();
            }
        }

        /**
         * 构建Dialog对象
         */
        public CustomInScreenAdDialog create() {

            // Handlers are attached here rather than in the constructor, so the views only respond
            // once create has been called.
            detail.setOnClickListener(view -> onDetailClick(view));
            close.setOnClickListener(view -> onCloseClick(view));

            return mDialog;
        }
    }
}
