/*
 * Shows a course's lessons, plays the chosen one and sells access to it, working with a presenter
 * that loads data and reports back through the view methods here. The "single" intent extra picks
 * one of two modes: a series list of VideoExtDetailBean rows shown by CourseDetailAdapter, or a
 * single-course list of VideoExtBean items shown by CourseSingleAdapter. isSingle decides which
 * list, adapter and play path each handler uses. A lesson plays only for a logged-in user when
 * checkResult (set through setLoading) or isBlock (the free extra) is true; otherwise the purchase
 * panel opens. Bilibili-authored lessons first get a play URL from BiliPlayUrlCache, while other
 * lessons play their own link.
 */
package com.tormeto.muke.course.view;

import lib.common.base.util.StringUtils2;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import app.config.SwitchConfig;
import app.ad.platform.BiliPlayUrlCache;
import app.ad.platform.RecordRepository;
import app.ad.platform.LoginUtil;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;
import app.course.contract.CourseDetailContract;
import course.presenter.CourseDetailPresenter;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.VideoView;
import com.tormeto.muke.App;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.course.adapter.CourseDetailAdapter;
import com.tormeto.muke.course.adapter.CourseSingleAdapter;
import com.tormeto.muke.course.bean.MessageEvent;
import com.tormeto.muke.main.dk.StandardVideoController;
import com.galrera.framework.bean.VideoExtDetailBean;
import com.tormeto.muke.member.view.MemberActivity;
import com.umeng.socialize.UMShareAPI;
import com.galrera.english.databinding.ActivityCourseDetailBinding;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.wxpay.WXPayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity implements CourseDetailContract.CourseDetailListView {
    private CourseDetailAdapter adapter;
    private ActivityCourseDetailBinding binding;
    private String title;
    public String vipImg;
    private String views;
    private String img;
    private String extId;
    private String tag;
    private static final String TAG = "CourseDetailActivity";
    private SkeletonScreen skeletonScreen;
    /**
     * Value of the "fun_key" extra, used for the presenter's price and cover requests and passed
     * along with every record saved through showCourseInfo.
     */
    private String funKey;
    /**
     * Product from the last non-null showRecharge call; while it is null, onBuyClick opens the
     * member screen instead of paying.
     */
    private RechageBean currentProduct;
    /**
     * Source links keyed by the item id as text, filled by both showRows and showVideos; a later
     * item with the same id replaces the earlier entry.
     */
    private Map<String, String> sourceLinks = new HashMap<>();
    /**
     * Series-mode items, given to CourseDetailAdapter in initView; showRows only appends, so each
     * delivery adds to what is already there.
     */
    private List<VideoExtDetailBean> rows = new ArrayList<>();
    /**
     * Index of the lesson last played. It starts at 0, so tapping the video area before any pick
     * tries the first item.
     */
    private int currIndex = 0;
    private boolean collStatus = false;
    private boolean rcmdStatus = false;
    /**
     * Payment choice passed to showRechargeResult: 1 after the layoutWeixin option is picked, 2
     * after the layoutZhifubao option; it starts at 1.
     */
    private int tradeProduct = 1;
    private StandardVideoController controller;
    /**
     * Entitlement flag, written only by setLoading and read by the list refreshes and both play
     * gates.
     */
    private boolean checkResult = false;
    private CourseDetailContract.CourseDetailView presenter;
    /**
     * Copied from the "free" extra in initView; when true, a logged-in user can play without
     * checkResult.
     */
    private boolean isBlock = false;
    private CourseSingleAdapter singleAdapter;
    private List<VideoExtBean> singleItems = new ArrayList<>();
    private boolean isSingle = false;

    public CourseDetailActivity() {
        // The presenter is built before any view exists and is tied to the activity later, through
        // bindActivity in initView.
        presenter = new CourseDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initParams() {
        binding = (ActivityCourseDetailBinding) super.binding;
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen the back press is consumed and the activity stays open.
        VideoView player = binding.dkPlayer;
        if (player != null && player.isFullScreen()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground.
        binding.dkPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the EventBus subscription that initView registered, so
        // events stop arriving once the activity is gone.
        VideoView player = binding.dkPlayer;
        if (player != null) {
            player.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread through the subscription mode, so the player speed can be set
        // directly from the event.
        binding.dkPlayer.setSpeed(event.getSpeed());
    }

    /**
     * Fills the header from intent extras, restores the collect and like state, then asks the
     * presenter for the lesson list.
     */
    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        views = getIntent().getStringExtra("views");
        img = getIntent().getStringExtra("img");
        extId = getIntent().getStringExtra("extId");
        vipImg = getIntent().getStringExtra("vipImg");
        if (!StringUtils2.isEmpty(vipImg)) {
            Glide.with(App.appContext)
                    .load(vipImg)
                    .into(binding.vipImg);
        }
        tag = getIntent().getStringExtra("tag");
        binding.desc.setText("可解锁" + tag + "系列所有课程");
        binding.courseTitle.setText(title);
        binding.popTag.setText(tag);
        // isSingle is read here, so it holds the intent's value only if initView has already run.
        if (isSingle) {
            binding.tag.setText("单课程会员");
        } else {
            binding.tag.setText(tag);
        }
        // Collect and like state are looked up in RecordRepository by extId, title and a type
        // string ("coll" or "liked"), and the flags and icons are set to match.
        if (RecordRepository.exists(extId, title, "coll")) {
            collStatus = true;
            binding.collTxt.setText("已收藏");
            binding.collImg.setImageResource(R.mipmap.collection_s);
        } else {
            collStatus = false;
            binding.collTxt.setText("收藏");
            binding.collImg.setImageResource(R.mipmap.collection_n);
        }
        if (RecordRepository.exists(extId, title, "liked")) {
            rcmdStatus = true;
            binding.zanTxt.setText("已点赞");
            binding.zanImg.setImageResource(R.mipmap.zan_s);
        } else {
            rcmdStatus = false;
            binding.zanTxt.setText("点赞");
            binding.zanImg.setImageResource(R.mipmap.zan_n);
        }
        // The two modes load through different presenter calls; the list itself arrives later
        // through showVideos or showRows.
        if (isSingle) {
            presenter.showMessage(extId);
        } else {
            presenter.showProgress(extId, 0);
        }
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        // Adapters are created in initView for one mode only, so each null check wires just the
        // adapter that exists. If this ran before initView, no item clicks would be attached.
        if (adapter != null) {
            adapter.setItemClickListener(position -> showStatus(position));
        }
        if (singleAdapter != null) {
            singleAdapter.setOnItemClickListener((adapter, view, position) -> onSingleItemClick(adapter, view, position));
        }
        // A tap on the video area replays currIndex through the gated play path of the current
        // mode.
        binding.videoContainer.setOnClickListener(v -> onSortClick(v));
        binding.courseTabIntro.setOnClickListener(v -> onSinglePayClick(v));
        binding.courseTabMenu.setOnClickListener(v -> onSelectVipTabClick(v));
        binding.layoutZhifubao.setOnClickListener(v -> onSelectOtherPayClick(v));
        binding.layoutWeixin.setOnClickListener(v -> onSelectDefaultPayClick(v));
        binding.toVip.setOnClickListener(v -> onMemberClick(v));
        binding.btnPay.setOnClickListener(v -> onBuyClick(v));
        binding.btnCollect.setOnClickListener(v -> onCollectClick(v));
        binding.btnLiked.setOnClickListener(v -> onLikeClick(v));
        binding.courseBuy.setOnClickListener(v -> showCatalog(v));
        binding.closePop.setOnClickListener(v -> hideCatalog(v));
    }

    private void onBackClick(View v) {
        supportFinishAfterTransition();
    }

    private void onSingleItemClick(BaseQuickAdapter adapter, View view, int position) {
        showCount(position);
    }

    /**
     * Looks up the repository at click time, not rcmdStatus. Removal deletes by extId and type.
     * Adding goes through the presenter with the current row count, and the icon flips at once
     * without waiting for any result.
     */
    private void onLikeClick(View v) {
        if (RecordRepository.exists(extId, title, "liked")) {
            RecordRepository.deleteRecords(null, extId, "liked");
            binding.zanImg.setImageResource(R.mipmap.zan_n);
            binding.zanTxt.setText("点赞");
        } else {
            presenter.showCourseInfo(extId, title, views, img, "liked", rows.size(), funKey, tag, isSingle, vipImg);
            binding.zanImg.setImageResource(R.mipmap.zan_s);
            binding.zanTxt.setText("已点赞");
        }
    }

    private void showCatalog(View v) {
        binding.vipContainer.setVisibility(View.VISIBLE);
    }

    private void hideCatalog(View v) {
        binding.vipContainer.setVisibility(View.GONE);
    }

    /**
     * Dispatches to showCount or showStatus so the same login and entitlement gates apply as for a
     * list tap.
     */
    private void onSortClick(View v) {
        if (isSingle) {
            showCount(currIndex);
        } else {
            showStatus(currIndex);
        }
    }

    private void onSinglePayClick(View v) {
        // Highlights the intro tab and swaps the list for the course image; onSelectVipTabClick
        // does the reverse.
        binding.introLine.setBackgroundColor(Color.parseColor("#ff2180f8"));
        binding.menuLine.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.introTxt.setTextColor(Color.parseColor("#ff2180f8"));
        binding.menuTxt.setTextColor(Color.parseColor("#333333"));
        binding.courseImg.setVisibility(View.VISIBLE);
        binding.courseDetailList.setVisibility(View.GONE);
    }

    private void onSelectOtherPayClick(View v) {
        binding.layoutWeixin.setBackgroundResource(R.drawable.course_pay_n);
        binding.layoutZhifubao.setBackgroundResource(R.drawable.course_pay_s);
        // Selects payment option 2; onSelectDefaultPayClick restores option 1 and the matching
        // backgrounds.
        tradeProduct = 2;
    }

    private void onSelectVipTabClick(View v) {
        binding.introLine.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.menuLine.setBackgroundColor(Color.parseColor("#ff2180f8"));
        binding.introTxt.setTextColor(Color.parseColor("#333333"));
        binding.menuTxt.setTextColor(Color.parseColor("#ff2180f8"));
        binding.courseImg.setVisibility(View.GONE);
        binding.courseDetailList.setVisibility(View.VISIBLE);
    }

    private void onSelectDefaultPayClick(View v) {
        binding.layoutWeixin.setBackgroundResource(R.drawable.course_pay_s);
        binding.layoutZhifubao.setBackgroundResource(R.drawable.course_pay_n);
        tradeProduct = 1;
    }

    private void onMemberClick(View v) {
        Intent vipIntent = new Intent(CourseDetailActivity.this, MemberActivity.class);
        vipIntent.putExtra("vip", true);
        startActivity(vipIntent);
    }

    private void onBuyClick(View v) {
        // Pays only once a product has loaded; otherwise it shows a toast and opens the member
        // screen with the "vip" flag.
        if (currentProduct != null) {
            presenter.showRechargeResult(currentProduct, tradeProduct);
        } else {
            showToast("暂无产品");
            Intent intent = new Intent(CourseDetailActivity.this, MemberActivity.class);
            intent.putExtra("vip", true);
            startActivity(intent);
        }
    }

    private void onCollectClick(View v) {
        // Same toggle as onLikeClick, using the "coll" record type and the collection icons.
        if (RecordRepository.exists(extId, title, "coll")) {
            RecordRepository.deleteRecords(null, extId, "coll");
            binding.collImg.setImageResource(R.mipmap.collection_n);
            binding.collTxt.setText("收藏");
        } else {
            presenter.showCourseInfo(extId, title, views, img, "coll", rows.size(), funKey, tag, isSingle, vipImg);
            binding.collImg.setImageResource(R.mipmap.collection_s);
            binding.collTxt.setText("已收藏");
        }
    }

    @Override
    public void initViewModel() {
        // Sizes the top bar to the status bar height.
        StatusBarBaseUtil.setMyBarHeight(binding.myTopbar, CourseDetailActivity.this);
    }

    /**
     * Registers for events, reads the mode and key extras, sets up payment options, the skeleton
     * placeholder, the player controller and the list for the current mode, then applies the free
     * flag.
     */
    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        presenter.bindActivity(CourseDetailActivity.this);

        String categoryImg = getIntent().getStringExtra("categoryImg");
        if (!StringUtils2.isEmpty(categoryImg)) {
            Glide.with(App.getContext())
                    .load(categoryImg)
                    .into(binding.categoryImg);
        }
        // Set here before the adapters are chosen; initData and every handler read it afterwards.
        isSingle = getIntent().getBooleanExtra("single", false);
        funKey = getIntent().getStringExtra("fun_key");
        if (isSingle) {
            binding.moreContainer.setVisibility(View.GONE);
            binding.singleTitle.setVisibility(View.VISIBLE);
        } else {
            binding.moreContainer.setVisibility(View.VISIBLE);
            binding.singleTitle.setVisibility(View.GONE);
        }
        // 微信初始化
        WXPayUtil.registerApp(this);

        // Each payment option is hidden when its init flag is off; the layoutWeixin option stays
        // visible if either of its two flags is on.
        if (!InitPayConfig.ALI_INIT_FLAG) {
            binding.layoutZhifubao.setVisibility(View.GONE);
        }
        if (!InitPayConfig.WX_INIT_FLAG && !InitPayConfig.WX_H5_INIT_FLAG) {
            binding.layoutWeixin.setVisibility(View.GONE);
        }
        // The price panel and buy button are shown when isPaySwitchOff returns true and hidden
        // otherwise. A true "free" extra later hides them again either way.
        if (SwitchConfig.isPaySwitchOff()) {
            binding.priceContainer.setVisibility(View.VISIBLE);
            binding.courseBuy.setVisibility(View.VISIBLE);
        } else {
            binding.priceContainer.setVisibility(View.GONE);
            binding.courseBuy.setVisibility(View.GONE);
        }
        if (UserSession.isLoggedIn()) {
            presenter.showPrice(funKey);
        }
        presenter.showCover(funKey);
        Log.e(TAG, "initView: " + funKey);
        // The placeholder shimmer covers rootLayout until showRows or showVideos hides it.
        skeletonScreen = Skeleton.bind(binding.rootLayout)
                .load(R.layout.skeleton_view)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();

        //播放器初始化
        controller = new StandardVideoController(CourseDetailActivity.this);

        // A grid with one span lays the list out in a single vertical column.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Only one adapter is created; the other field stays null, which the null checks in
        // initListener and setLoading rely on.
        if (isSingle) {
            singleAdapter = new CourseSingleAdapter(R.layout.class_item, singleItems);
            binding.courseDetailList.setAdapter(singleAdapter);
        } else {
            adapter = new CourseDetailAdapter(this, rows);
            binding.courseDetailList.setAdapter(adapter);
        }
        binding.courseDetailList.setLayoutManager(layoutManager);
        // The list is not focusable and does not take part in nested scrolling.
        binding.courseDetailList.setFocusable(false);
        binding.courseDetailList.setNestedScrollingEnabled(false);

        boolean free = getIntent().getBooleanExtra("free", false);
        if (free) {
            binding.priceContainer.setVisibility(View.GONE);
            binding.courseBuy.setVisibility(View.GONE);
        }
        // A free course skips the entitlement check in showCount and showStatus, but login is
        // still required.
        isBlock = free;
        if (UserSession.isLoggedIn()) {
            presenter.showPrice(funKey);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the sharing SDK before the login check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 登录返回后保存令牌并刷新用户信息
        if (requestCode == 2457 && data != null) {
            // For the login request code, a non-empty "resultKey" token is saved and the user info
            // fetched; on success showEmptyView asks for the price again. A fetch error is
            // ignored, and any exception is printed and swallowed.
            try {
                String token = data.getStringExtra("resultKey");
                if (!StringUtils2.isEmpty(token)) {
                    UserSession.setLoginToken(token);
                    LoginUtil.fetchUserInfo(new LoginUtil.LoginCallback() {
                        @Override
                        public void onSuccess(RespUserInfoBean.UserInfo info) {
                            showEmptyView();
                        }

                        @Override
                        public void error(String msg) {

                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Series-mode delivery. Items are appended, the adapter is refreshed with the current
     * entitlement, the count label is set only when the list is non-empty, the skeleton is hidden,
     * and each link is stored under its id as text (id 42 becomes key "42").
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRows(List<VideoExtDetailBean> itemList) {
        rows.addAll(itemList);
        if (checkResult) {
            adapter.update(true);
        } else {
            adapter.update(false);
        }
        if (rows.size() > 0) {
            binding.courseNum.setText("共:" + rows.size() + "节");
        }
        skeletonScreen.hide();
        for (VideoExtDetailBean bean : itemList) {
            sourceLinks.put("" + bean.getId(), bean.getSourceLink());
        }
    }

    /**
     * Stores the entitlement and refreshes whichever adapter exists; neither adapter is touched if
     * none has been created.
     */
    @Override
    public void setLoading(boolean checkResult) {
        this.checkResult = checkResult;
        if (isSingle) {
            if (singleAdapter != null) {
                if (checkResult) {
                    singleAdapter.update(true);
                } else {
                    singleAdapter.update(false);
                }
            }
        } else {
            if (adapter != null) {
                if (checkResult) {
                    adapter.update(true);
                } else {
                    adapter.update(false);
                }
            }
        }
        // Entitled users see a disabled buy button; everyone else gets an enabled one.
        if (this.checkResult) {
            binding.courseBuy.setText("已开通");
            binding.courseBuy.setEnabled(false);
        } else {
            binding.courseBuy.setText("立即购买");
            binding.courseBuy.setEnabled(true);
        }
        Log.e(TAG, "checkResult: " + checkResult);
    }

    /**
     * Single-mode counterpart of showRows, appending to singleItems and refreshing singleAdapter.
     */
    @Override
    public void showVideos(List<VideoExtBean> itemList) {
        Log.e(TAG, "setSingleData: " + itemList.size());
        singleItems.addAll(itemList);
        if (checkResult) {
            singleAdapter.update(true);
        } else {
            singleAdapter.update(false);
        }
        if (singleItems.size() > 0) {
            binding.courseNum.setText("共:" + singleItems.size() + "节");
        }
        skeletonScreen.hide();
        for (VideoExtBean bean : itemList) {
            sourceLinks.put("" + bean.getId(), bean.getSourceLink());
        }
    }

    /**
     * Plays the single-mode item at pos. A logged-out user gets dismissDialog and a cleared
     * selection (-1). A logged-in user without entitlement or the free flag gets the purchase
     * panel.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showCount(int pos) {
        if (!UserSession.isLoggedIn()) {
            presenter.dismissDialog();
            singleAdapter.setSelectedPosition(-1);
            return;
        }
        if (!checkResult && !isBlock) {
            singleAdapter.setSelectedPosition(-1);
            // 显示VIP会员卡
            binding.vipContainer.setVisibility(View.VISIBLE);
            return;
        }
        // Accepts only valid indexes: with 3 items, 0 to 2 pass and 3 or -1 do nothing.
        if (pos >= 0 && singleItems != null && singleItems.size() - 1 >= pos) {
            VideoExtBean currVideo = singleItems.get(pos);
            // 点击视频切换其他视频
            singleAdapter.setSelectedPosition(pos);
            currIndex = pos;
            binding.courseDetailList.scrollToPosition(pos);
            // 加载对应视频图片
            Glide.with(App.getContext()).load(currVideo.getCoverImage()).into(binding.currVideoImg);
            binding.courseTitle.setText(currVideo.getTitle());
            // The cover, details and play button are hidden before loading, so the player is what
            // shows.
            binding.currVideoImg.setVisibility(View.GONE);
            binding.videoDetailContainer.setVisibility(View.GONE);
            binding.icPlayBtn.setVisibility(View.GONE);
            controller.setTitle(currVideo.getTitle(), false);
            // The controller is attached and the previous playback released before a new URL is
            // set.
            binding.dkPlayer.setVideoController(controller);
            binding.dkPlayer.release();

            // Bilibili items need a play URL from the cache; both callbacks post to the UI thread,
            // so the player and toast are used on the main thread wherever the callback runs.
            if ("bilibili".equals(currVideo.getAuthor())) {
                BiliPlayUrlCache.fetchPlayUrl(currVideo.getId() + "", currVideo.getSourceLink(), new BiliPlayUrlCache.PlayUrlCallback() {
                    @Override
                    public void error(String msg) {
                        runOnUiThread(() -> showTimeoutToast());
                    }

                    @Override
                    public void success(String playUrl) {
                        CourseDetailActivity.this.runOnUiThread(() -> playUrl(playUrl));
                    }
                });
            } else {
                this.runOnUiThread(() -> {
                    playSingleVideo(currVideo);
                });
            }
            // 记录学习
            presenter.showCourseInfo(extId, title, views, img, "stu", rows.size(), funKey, tag, isSingle, vipImg);
        }
    }

    private void playSingleVideo(VideoExtBean currVideo) {
        binding.dkPlayer.setUrl(currVideo.getLink());
        binding.dkPlayer.start();
    }

    /**
     * An empty URL is ignored, which leaves the player in its released state.
     */
    private void playUrl(String url) {
        if (!StringUtils2.isEmpty(url)) {
            binding.dkPlayer.setUrl(url);
            binding.dkPlayer.start();
        }
    }

    private void showTimeoutToast() {
        Toast.makeText(CourseDetailActivity.this, "网络超时，请稍后重试...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the product for onBuyClick and shows its sale price. The description is preferred;
     * with an empty description and a sale price of 19.9, the label reads "￥19.9元解锁". A null
     * product only shows a toast and leaves currentProduct unchanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showRecharge(RechageBean payBean) {
        Log.e(TAG, "fetchCurrentProduct: " + payBean);
        if (payBean != null) {
            currentProduct = payBean;
            binding.coursePrice.setText("" + payBean.getSalePrice());
            if (!StringUtils2.isEmpty(payBean.getDescription())) {
                binding.price.setText(payBean.getDescription());
            } else {
                binding.price.setText("￥" + payBean.getSalePrice() + "元解锁");
            }
        } else {
            showToast("产品获取失败");
        }
    }

    /**
     * Called after a successful login in onActivityResult, and simply requests the price again.
     */
    @Override
    public void showEmptyView() {
        presenter.showPrice(funKey);
    }

    //播放点击事件
    @SuppressLint("SetTextI18n")
    @Override
    public void showStatus(int pos) {
        // 验证用户当前为登录状态
        if (!UserSession.isLoggedIn()) {
            // Series-mode counterpart of showCount, with the same login gate, entitlement gate and
            // bounds check, but working on rows and CourseDetailAdapter.
            presenter.dismissDialog();
            adapter.setSelectedPosition(-1);
            return;
        }
        // 判断用户当前是否为会员
        if (!checkResult && !isBlock) {
            adapter.setSelectedPosition(-1);
            // 显示VIP会员卡
            binding.vipContainer.setVisibility(View.VISIBLE);
            return;
        }
        // The same index bounds apply here: pos must lie between 0 and rows.size() - 1.
        if (pos >= 0 && rows != null && rows.size() - 1 >= pos) {
            VideoExtDetailBean bean = rows.get(pos);
            // 点击视频切换其他视频
            adapter.setSelectedPosition(pos);
            currIndex = pos;
            binding.courseDetailList.scrollToPosition(pos);
            // 加载对应视频图片
            Glide.with(App.getContext()).load(bean.getCoverImage()).into(binding.currVideoImg);
            binding.courseTitle.setText(bean.getTitle());
            binding.currVideoImg.setVisibility(View.GONE);
            binding.videoDetailContainer.setVisibility(View.GONE);
            binding.icPlayBtn.setVisibility(View.GONE);
            controller.setTitle(bean.getTitle(), false);
            binding.dkPlayer.setVideoController(controller);
            binding.dkPlayer.release();
            // The play path splits on the author exactly as in showCount, with playRowVideo for
            // non-Bilibili rows.
            Log.e(TAG, "updateVideo: " + bean.getSourceLink());
            if ("bilibili".equals(bean.getAuthor())) {
                BiliPlayUrlCache.fetchPlayUrl(bean.getId() + "", bean.getSourceLink(), new BiliPlayUrlCache.PlayUrlCallback() {
                    @Override
                    public void error(String msg) {
                        runOnUiThread(() -> showTimeoutToast());
                    }

                    @Override
                    public void success(String playUrl) {
                        CourseDetailActivity.this.runOnUiThread(() -> playUrl(playUrl));
                    }
                });
            } else {
                this.runOnUiThread(() -> {
                    playRowVideo(bean);
                });
            }
            // 记录学习
            presenter.showCourseInfo(extId, title, views, img, "stu", rows.size(), funKey, tag, isSingle, vipImg);
        }
    }

    /**
     * Plays the row's direct link; it is called only through runOnUiThread from showStatus.
     */
    private void playRowVideo(VideoExtDetailBean bean) {
        binding.dkPlayer.setUrl(bean.getLink());
        binding.dkPlayer.start();
    }
}
