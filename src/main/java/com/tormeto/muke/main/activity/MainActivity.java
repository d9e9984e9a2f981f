/*
 * Hosts three tabs in a ViewPager linked to a bottom tab bar. On start it sets share options,
 * initialises the platform and user session, may load an interstitial ad and checks for updates.
 * The binding is kept in a static field so selectTab can switch tabs from outside; it holds
 * whichever instance last ran initParams. Activity results go to the share SDK, and for request
 * code 0x999 they can store a login token. Back press asks before exiting the whole app, and
 * destroy releases the interstitial.
 */
package com.tormeto.muke.main.activity;

import lib.common.base.util.AppConfig;
import app.base.core.util.AppExit;
import lib.common.base.util.StringUtils2;
import app.ui.widget.dialog.ConfirmDialog;
import app.share.core.ui.ShareConfig;
import app.config.SwitchConfig;
import app.ad.platform.PlatAdUtil;
import app.platform.core.common.util.PlatformInit;
import app.ad.platform.UserSession;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.comm.view.BottomTabView;
import com.tormeto.muke.main.fragment.HomeFragment;
import com.tormeto.muke.main.fragment.MineFragment;
import com.tormeto.muke.main.fragment.RecordFragment;
import com.umeng.socialize.UMShareAPI;
import com.galrera.english.databinding.ActivityMainBinding;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
    /**
     * Static so selectTab can reach it; selectTab needs initParams to have run first, otherwise
     * this is null.
     */
    private static ActivityMainBinding binding;

    private FragmentPagerAdapter pagerAdapter;

    /**
     * The index follows createFragments order: 0 is HomeFragment, 1 is RecordFragment, 2 is
     * MineFragment.
     */
    public static void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void initParams() {
        binding = (ActivityMainBinding) super.binding;
    }

    @Override
    public void initView() {
        // One try covers all startup steps, so an exception in any step skips the steps after it.
        // For example, if PlatformInit.init throws, no tabs are set up and only a fixed log
        // message is written.
        try {
            ShareConfig.enabled = true;
            ShareConfig.level = 2;
            ShareConfig.mode = 1;
            ShareConfig.type = 0;

            PlatformInit.init(this);
            UserSession.refreshUserData();
            // Fragments and tab items are built as two lists of three entries in the same order,
            // then handed together to setupViewPager.
            List<Fragment> fragments = createFragments();
            List<BottomTabView.TabItemView> tabItemViews = createTabItems();
            setupViewPager(fragments, tabItemViews);
            showPrivacyDialog();

           // 检查更新
            ReqVersion reqVersion = new ReqVersion();
            reqVersion.setAppId("muke-revision");
            // Falls back to a default channel when the config key is missing, unlike
            // FeedbackActivity, which reads the key with no default.
            reqVersion.setChannelNumber(AppConfig.getInstance().getString("app_channel_no", "Umeng"));
            reqVersion.setAppCode("1.2.3");
            reqVersion.setPackageName("com.tormeto.muke");
            UpdateChecker.getInstance(this, reqVersion).checkForUpdates();
        } catch (Exception e) {
            Log.e(tag, "subscribe: ");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initViewModel() {

    }

    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(RecordFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        return fragments;
    }

    public List<BottomTabView.TabItemView> createTabItems() {
        List<BottomTabView.TabItemView> items = new ArrayList<>();
        // Each tab passes its title, then the colours and icons, each in unselected-then-selected
        // order.
        items.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.title_home), R.color.tab_unselect, R.color.tab_select, R.mipmap.tab_ic_home_n, R.mipmap.tab_ic_home_s));
        items.add
                (new BottomTabView.TabItemView(this, getResources().getString(R.string.title_news), R.color.tab_unselect, R.color.tab_select, R.mipmap.tab_ic_learn_n, R.mipmap
                        .tab_ic_learn_s));
        items.add(new BottomTabView.TabItemView(this, getResources().getString(R.string.title_mine), R.color.tab_unselect, R.color.tab_select, R.mipmap.tab_ic_me_n, R.mipmap.tab_ic_me_s));
        return items;
    }

    public void setupViewPager(List<Fragment> fragments, List<BottomTabView.TabItemView> tabItemViews) {
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        binding.viewPager.setAdapter(pagerAdapter);
        // Setting the offscreen limit to the fragment count, 3 here, keeps every tab page alive
        // instead of rebuilding pages on swipe.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.bottomTabView.setTabItemViews(tabItemViews);
        binding.bottomTabView.setUpWithViewPager(binding.viewPager);
    }

    public void showPrivacyDialog() {
        // Loads an interstitial only when the ad switch is off and the user is not VIP; otherwise
        // this does nothing.
        if (SwitchConfig.isAdSwitchOff()) {
            if (!UserSession.isVipUser()) {
                PlatAdUtil.loadInterstitialAd(this, "", false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI before this activity checks its own request
        // code.
        UMShareAPI.get(MainActivity.this).onActivityResult(requestCode, resultCode, data);

        // Only request code 0x999 is handled here. The "resultKey" extra is stored as the login
        // token only when non-empty, and any exception is printed without interrupting anything.
        if (requestCode == 0x999) {
            if (null != data) {
                try {
                    String key = data.getStringExtra("resultKey");
                    if (!StringUtils2.isEmpty(key)) {
                        UserSession.setLoginToken(key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back press never finishes directly: confirming calls AppExit.exit(), and cancelling or
        // dismissing the dialog leaves the app running.
        ConfirmDialog
                .show(this, "温馨提示", "您确定退出应用吗？"
                        , "确定", (dialog, which) -> AppExit.exit()
                        , "取消", (dialog, which) -> {
                        })
                .setCancelable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The interstitial is released after the base teardown.
        PlatAdUtil.destroyInterstitial();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
