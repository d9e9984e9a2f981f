/*
 * Shows the "mine" tab: a one-image banner, a header with the user's name, avatar and VIP state,
 * and buttons that open other screens. initParams casts the base class's binding to this layout's
 * binding into mineBinding, and every later method reads that field, so it has to run before
 * initView and initListener. onResume paints the header from UserSession right away and paints it
 * again when the profile fetch answers, success or error, but only while the fragment is still
 * added. The record buttons switch MainActivity to tab 1 and tell any RecordFragment in the same
 * fragment manager which inner tab to show.
 */
package com.tormeto.muke.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galrera.english.databinding.FragmentMineBinding;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.comm.system.GlideImageLoader;
import com.tormeto.muke.main.activity.DeclareActivity;
import com.tormeto.muke.main.activity.FeedbackActivity;
import com.tormeto.muke.main.activity.MainActivity;
import com.tormeto.muke.main.activity.PraiseActivity;
import com.tormeto.muke.main.activity.SettingActivity;
import com.tormeto.muke.member.view.MemberActivity;

import java.util.Arrays;

import app.ad.platform.LoginUtil;
import app.ad.platform.UserSession;
import lib.common.base.util.AppConfig;

/**
 * 我的: the user header and VIP state, and the entries to records, member centre and settings.
 */
public class MineFragment extends BaseFragment {
    /**
     * Typed view of the base class's binding; it stays null until initParams runs.
     */
    private FragmentMineBinding mineBinding;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initParams() {
        mineBinding = (FragmentMineBinding) binding;
    }

    @Override
    public void initView() {
        mineBinding.banner.setImageLoader(new GlideImageLoader());
        // The banner gets a list with one local image, so it never pages through several.
        mineBinding.banner.setImages(Arrays.asList(R.mipmap.banner));
        mineBinding.banner.start();
    }

    @Override
    public void initListener() {
        mineBinding.btnEdit.setOnClickListener(v -> login());
        mineBinding.btnSetting.setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        // Each opens the records tab on its own tab: 0 study records, 1 collections, 2 my courses.
        mineBinding.layoutHistory.setOnClickListener(v -> openRecords(0));
        mineBinding.layoutFavorites.setOnClickListener(v -> openRecords(1));
        mineBinding.btnAllOrders.setOnClickListener(v -> openRecords(2));
        // The pending-orders button leads to the member screen, not to records.
        mineBinding.btnOrderPending.setOnClickListener(v -> openMember());
        // Completed orders lands on the same records tab 0 as the history row.
        mineBinding.btnOrderCompleted.setOnClickListener(v -> openRecords(0));
        mineBinding.btnMemberCenter.setOnClickListener(v -> openMember());
        mineBinding.btnRenew.setOnClickListener(v -> openMember());
        mineBinding.banner.setOnClickListener(v -> openMember());
        // The page address comes from the "html_url" config value and is passed as the "url"
        // extra; if the key is unset, whatever AppConfig returns for it is passed on.
        mineBinding.btnMyWallet.setOnClickListener(v -> startActivity(new Intent(getActivity(), PraiseActivity.class)
                .putExtra("url", AppConfig.getInstance().getString("html_url"))));
        mineBinding.btnMyCoupons.setOnClickListener(v -> startActivity(new Intent(getActivity(), FeedbackActivity.class)));
        mineBinding.btnMyPoints.setOnClickListener(v -> startActivity(new Intent(getActivity(), DeclareActivity.class)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is drawn first from what the session already holds, so it is not blank while
        // the fetch below is pending.
        showUser();
        // A login that just came back stored only its token: the profile comes from the server.
        LoginUtil.fetchUserInfo(new LoginUtil.LoginCallback() {
            // A reply that arrives after the fragment has left its screen is dropped.
            @Override
            public void onSuccess(RespUserInfoBean.UserInfo userInfo) {
                if (isAdded()) showUser();
            }

            @Override
            public void error(String msg) {
                if (isAdded()) showUser();
            }
        });
    }

    private void login() {
        // For a logged-in user the edit button does nothing; only a guest is sent to login.
        if (!UserSession.isLoggedIn()) {
            LoginUtil.startLogin(getActivity(), null);
        }
    }

    private void openRecords(int tab) {
        // The tab switch happens first, and the inner tab is set only on a RecordFragment already
        // in this fragment manager; if none has been created yet, no showTab call is made.
        MainActivity.selectTab(1);
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof RecordFragment) {
                ((RecordFragment) fragment).showTab(tab);
            }
        }
    }

    private void openMember() {
        startActivity(new Intent(getActivity(), MemberActivity.class));
    }

    /** The header: name and avatar when logged in, and the VIP state with its remaining days. */
    private void showUser() {
        boolean loggedIn = UserSession.isLoggedIn();
        mineBinding.tvPhoneNumber.setText(loggedIn ? UserSession.getUserName() : getString(R.string.mine_login));
        // An empty avatar skips the load, so the image view keeps whatever it showed before.
        if (loggedIn && !UserSession.getAvatar().isEmpty()) {
            Glide.with(this).load(UserSession.getAvatar()).into(mineBinding.vipu);
        }
        boolean vip = UserSession.isVipUser();
        mineBinding.levelBadge.setText(vip ? R.string.mine_vip : R.string.mine_not_vip);
        mineBinding.vipLayout.setVisibility(vip ? View.VISIBLE : View.GONE);
        // The remaining days are formatted into the mine_remain_days string; a user without VIP
        // gets an empty text, while the whole layout is hidden by the line above.
        mineBinding.vipremain.setText(vip ? getString(R.string.mine_remain_days, UserSession.getRemainingDays()) : "");
    }
}
