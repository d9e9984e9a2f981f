/*
 * Displays a QR code encoded from the "url" intent extra, with a back button and an entry that
 * opens the rating dialog. initParams must set the binding before initView, initListener and
 * initViewModel use it.
 */
package com.tormeto.muke.main.activity;

import lib.common.base.util.StringUtils2;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.qrcode.QrCodeEncoder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.galrera.english.databinding.ActivityPraiseBinding;
import com.galrera.framework.component.EvaluateDialogUtil;

/**
 * 赞赏界面
 */
public class PraiseActivity extends BaseActivity {
    private static final String TAG = "PraiseActivity";
    private ActivityPraiseBinding binding;

    @Override
    public void initParams() {
        binding = (ActivityPraiseBinding) super.binding;
    }

    @Override
    public void initView() {
        try {
            String codeUrl = getIntent().getStringExtra("url");
            // A missing or empty extra skips encoding, so the image view keeps its layout default.
            if (!StringUtils2.isEmpty(codeUrl)) {
                // Encodes the extra with size argument 480, black foreground and a null last
                // argument. Any encoding exception is printed and the screen stays open.
                Bitmap qrUrl = QrCodeEncoder.createQrCode(codeUrl, 480, Color.BLACK, null);
                binding.qqQrcode.setImageBitmap(qrUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    private void onBackClick(View view) {
        supportFinishAfterTransition();
    }

    private void onRateClick(View view) {
        // Opens the shared evaluate dialog with no callback, the same call FeedbackActivity's
        // rating prompt uses.
        EvaluateDialogUtil.showEvaluateDialog(PraiseActivity.this, null);
    }

    @Override
    public void initListener() {
        binding.imageBack.setOnClickListener(v -> onBackClick(v));
        binding.linPraise.setOnClickListener(v -> onRateClick(v));
    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(binding.topBar, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_praise;
    }
}
