/*
 * Shows a fixed declaration screen with a back button and a top bar resized for the status bar.
 * initParams must run before initListener and initViewModel, because both dereference the binding
 * it casts from the base class.
 */
package com.tormeto.muke.main.activity;

import com.galrera.framework.base.StatusBarBaseUtil;

import android.view.View;

import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.galrera.english.databinding.ActivityDeclareBinding;

/**
 * 声明界面
 */
public class DeclareActivity extends BaseActivity {
    private ActivityDeclareBinding binding;

    @Override
    public void initParams() {
        binding = (ActivityDeclareBinding) super.binding;
    }

    private void onBackClick(View view) {
        // Finishes through the transition-aware call, so any shared-element return animation plays
        // before the screen closes.
        supportFinishAfterTransition();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_declare;
    }
}
