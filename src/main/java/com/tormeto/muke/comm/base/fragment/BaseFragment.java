/*
 * Base fragment split across two lifecycle callbacks. onCreateView inflates the layout into
 * binding and returns its root. onViewCreated then runs the init hooks in order. Because the hooks
 * come after the view exists, any hook may touch binding. The first hook, initParams, is where
 * subclasses such as MineFragment cast binding for the hooks that follow.
 */
package com.tormeto.muke.comm.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's pages: inflates the layout through data binding into {@link #binding}, then
 * runs the hooks in the order initParams, initView, initListener, initData, initObserver.
 */
public abstract class BaseFragment extends Fragment {
    protected final String tag = getClass().getSimpleName();
    protected ViewDataBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView has set binding, so it is non-null in every hook.
        initParams();
        initView();
        initListener();
        initData();
        initObserver();
    }

    public abstract int getLayoutId();

    public abstract void initParams();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void initObserver();

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Copies the bundle's entries into the intent as extras before starting.
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }
}
