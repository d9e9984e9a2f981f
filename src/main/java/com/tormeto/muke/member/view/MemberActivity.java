/*
 * Runs a two-page membership screen with a header that shows the user's avatar, name and VIP
 * state. The first page is a course membership fragment built from the intent's "categoryId"
 * extra, and the second is a general membership fragment. The inner adapter reads both from the
 * fragments list. Header tab clicks and page swipes both go through switchTab, so the underline
 * dividers and the pager position stay in step. The presenter pushes user info back through
 * showUserInfo, and that info is reloaded on every resume and after results with request codes
 * 2457 and 2184.
 */
package com.tormeto.muke.member.view;

import lib.common.base.util.StringUtils2;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;
import app.course.category.contract.MemberContract;
import app.course.category.presenter.MemberPresenterImpl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.member.view.fragment.CourseMemberFragment;
import com.tormeto.muke.member.view.fragment.MemberFragment;
import com.umeng.socialize.UMShareAPI;
import com.galrera.english.databinding.ActivityMemberBinding;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.pay.wxpay.WXPayUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity implements MemberContract.View2 {

    /**
     * Cast from the base class's binding in initParams, and null until then.
     */
    private ActivityMemberBinding binding;

    /**
     * Built with this view when the activity is constructed, and attached again in initView.
     */
    private MemberContract.Presenter presenter = new MemberPresenterImpl(this);

    /**
     * Pages in pager order: index 0 is the course membership page and index 1 the general one; the
     * adapter reads this list directly, so it must be filled before setAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MemberPagerAdapter pagerAdapter;

    @Override
    public void initParams() {
        // Every other hook here reads binding, so this must run before any of them.
        binding = (ActivityMemberBinding) super.binding;
    }

    @Override
    public void showUserInfo(RespUserInfoBean.UserInfo userInfo) {
        // Without user info only the label changes to the not-logged-in text; the avatar, VIP
        // badge and VIP label keep whatever they showed before.
        if (userInfo == null) {
            binding.countText.setText("未登陆");
            return;
        }
        // The avatar loads only for a non-empty URL, so an empty value leaves the current image in
        // place.
        if (!StringUtils2.isEmpty(userInfo.getAvatar())) {
            Glide.with(this)
                    .load(userInfo.getAvatar())
                    .into(binding.lastImage);
        }
        binding.countText.setText(userInfo.getUserName());
        // VIP state is read from UserSession, not from the userInfo argument, so the badge follows
        // the session.
        if (UserSession.isVipUser()) {
            binding.labelText.setText("您已是尊贵会员");
            Glide.with(this)
                    .load(R.mipmap.ic_vip_s)
                    .into(binding.leftImage);
        } else {
            Glide.with(this)
                    .load(R.mipmap.ic_vip_n)
                    .into(binding.leftImage);
            binding.labelText.setText("您还不是会员，无法使用高级功能");
        }

    }

    @Override
    public void initData() {
        presenter.loadProducts();

    }

    @Override
    public void initListener() {
        // rightImage closes the screen, fourthLayout and secondLayout pick tabs 0 and 1, and
        // firstLayout starts login.
        binding.rightImage.setOnClickListener(v -> onBackClick(v));
        binding.fourthLayout.setOnClickListener(v -> onNormalTabClick(v));
        binding.secondLayout.setOnClickListener(v -> onVipTabClick(v));
        binding.firstLayout.setOnClickListener(v -> onLoginClick(v));
        binding.memberPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes also route through switchTab so the underline follows the page the user
                // lands on.
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onBackClick(View v) {
        // Finishes the activity, running any shared-element return transition first.
        supportFinishAfterTransition();
    }

    private void onNormalTabClick(View v) {
        switchTab(0);
    }

    private void onVipTabClick(View v) {
        switchTab(1);
    }

    private void onLoginClick(View v) {
        // Login starts only when no session exists, so tapping while logged in does nothing.
        if (!UserSession.isLoggedIn()) {
            presenter.login();
        }
    }

    @Override
    public void initStatusBar() {
        // Fully transparent status bar with light icons, since dark font is off.
        ImmersionBar.with(this)
                .statusBarAlpha(0)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initViewModel() {
        StatusBarBaseUtil.setMyBarHeight(binding.secondDivider, this);
    }

    @Override
    public void initView() {
        WXPayUtil.registerApp(this);
        presenter.attachView(this);
        // A missing "categoryId" extra gives null, which is passed to the fragment as is.
        fragments.add(CourseMemberFragment.newInstance(getIntent().getStringExtra("categoryId")));
        fragments.add(MemberFragment.newInstance());
        pagerAdapter = new MemberPagerAdapter(getSupportFragmentManager());
        // With a limit equal to the page count (2), both fragments stay alive while switching.
        binding.memberPager.setOffscreenPageLimit(fragments.size());
        binding.memberPager.setAdapter(pagerAdapter);
        // The "vip" extra defaults to false, so without it the course page opens first.
        boolean vip = getIntent().getBooleanExtra("vip", false);
        if (vip) {
            switchTab(1);
        } else {
            switchTab(0);
        }

    }

    /**
     * Resets both underlines to line_member1, then marks the chosen one with line_member and moves
     * the pager; thirdDivider belongs to page 0, and any position other than 0 counts as page 1,
     * so switchTab(1) underlines firstDivider.
     */
    private void switchTab(int position) {
        binding.thirdDivider.setBackgroundResource(R.drawable.line_member1);
        binding.firstDivider.setBackgroundResource(R.drawable.line_member1);
        if (position == 0) {
            binding.thirdDivider.setBackgroundResource(R.drawable.line_member);
            binding.memberPager.setCurrentItem(0);
        } else {
            binding.firstDivider.setBackgroundResource(R.drawable.line_member);
            binding.memberPager.setCurrentItem(1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showProducts(List<RechageBean> list) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so its pending share or login callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A non-empty token under "resultKey" is stored in UserSession before user info is
        // reloaded, so the reload uses the new login; an empty token is ignored and exceptions are
        // only printed.
        if (requestCode == 2457 && data != null) {
            try {
                String token = data.getStringExtra("resultKey");
                if (!StringUtils2.isEmpty(token)) {
                    UserSession.setLoginToken(token);
                    presenter.getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For this code only user info is reloaded; the returned data is not read.
        if (requestCode == 2184 && data != null) {
            try {
                presenter.getUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the header reflect login or VIP changes made on other
        // screens.
        presenter.getUserInfo();
    }

    /**
     * Non-static so it can read the activity's fragments list, which supplies both the page count
     * and each page.
     */
    public class MemberPagerAdapter extends FragmentPagerAdapter {

        public MemberPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return "";
        }
    }
}
