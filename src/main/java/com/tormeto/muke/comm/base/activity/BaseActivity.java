/*
 * Base activity whose onCreate inflates the subclass's layout and then calls the init hooks in a
 * fixed order. Every hook runs after binding is set, so subclasses can cast and use it from
 * initParams onward. showToast and the startActivity overload are small shortcuts for subclasses.
 */
package com.tormeto.muke.comm.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's screens: sets the layout through data binding into {@link #binding}, then runs
 * the hooks in the order initStatusBar, initParams, initView, initListener, initData, initViewModel.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Simple name of the concrete subclass, not of BaseActivity; for example "MainActivity".
     */
    protected final String tag = getClass().getSimpleName();
    protected ViewDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the hooks, because they read binding; getLayoutId is therefore called
        // before any subclass setup.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initStatusBar();
        initParams();
        initView();
        initListener();
        initData();
        initViewModel();
    }

    public abstract int getLayoutId();

    public abstract void initParams();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract void initViewModel();

    /**
     * Empty by default, so only screens that style the status bar override it.
     */
    public void initStatusBar() {
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the given activity with no extras and no flags.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
