/*
 * Shows a membership purchase screen: it loads course categories, pairs each with a purchasable
 * product, shows the selected one's price and its course list, and starts a WeChat or Alipay
 * payment. fetchCategory sends one product request per kept category, and each matching
 * initProduct response adds a grid item and may call initPrice, so items appear in response order.
 * initPrice sets the shared position field to the selected product code and loads the course list.
 * onPayClick later reads position through productMap. The layout hooks, initData, initListener and
 * initObserver, come from BaseFragment, and memberAdapter and tqAdapter must exist before any load
 * completes.
 */
package com.tormeto.muke.member.view.fragment;

import lib.common.base.util.AppConfig;
import lib.common.base.util.StringUtils2;
import app.ui.widget.dialog.ConfirmDialog;
import app.ad.platform.LoginUtil;
import app.ad.platform.UserSession;
import app.course.category.model.CourseEntry;
import app.course.category.model.CategoryDetail;
import app.course.category.model.CourseCatalog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.main.activity.WebViewActivity;
import com.tormeto.muke.member.view.adapter.CourseMemberAdapter;
import com.tormeto.muke.member.view.adapter.CourseMemberTQAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.FragmentCourseMemberBinding;
import com.galrera.framework.bean.CategoryBean;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqCategoryBean;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespCategoryBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetCategory;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Callbacks and helpers read and write the fields below, so the selection state lives only in
 * these fields.
 */
public class CourseMemberFragment extends BaseFragment {

    private final String TAG = "CourseMemberFragment";

    private FragmentCourseMemberBinding binding;

    private CourseMemberAdapter memberAdapter;
    /**
     * Backs memberAdapter's grid; items are appended as product responses arrive.
     */
    private List<CategoryDetail> categoryItems = new ArrayList<>();

    private CourseMemberTQAdapter tqAdapter;
    /**
     * Backs tqAdapter's grid; loadTeqByCategory clears and refills it in place, so the adapter
     * keeps the same list instance.
     */
    private List<CourseEntry> teqItems = new ArrayList<>();

    /**
     * 1 selects WeChat and 2 selects Alipay; it starts at 1, matching the option initData marks as
     * selected.
     */
    private int payType = 1;

    /**
     * Holds the product code (the category description) of the shown item, not a list index; it
     * stays empty until initPrice first selects something.
     */
    private String position = "";

    /**
     * Preset category id from the arguments; non-empty makes initPrice select the matching
     * category instead of the item passed in.
     */
    private String categoryId = "";

    /**
     * Both maps are keyed by product code; productMap holds the bean sent to payOrder, priceMap
     * the description shown as the price text.
     */
    private Map<String, RechageBean> productMap = new ArrayMap<>();
    private Map<String, String> priceMap = new ArrayMap<>();

    /**
     * Wired to titleLayout; moves the selected state between the two option views so only one
     * looks chosen.
     */
    private void onAlipaySelected(View view) {
        binding.ivItemTag.setSelected(false);
        binding.ivItemSubtitle.setSelected(true);
        payType = 2;
    }

    private void onWechatSelected(View view) {
        binding.ivItemTag.setSelected(true);
        binding.ivItemSubtitle.setSelected(false);
        payType =  1;
    }

    /**
     * With nothing selected, position is empty, productMap returns null and payOrder sends no
     * order for a logged-in user.
     */
    private void onPayClick(View view) {
        // The agreement checkbox must be ticked before any order request is made.
        if (!binding.cbDelete.isChecked()) {
            ToastUtils.showShort("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u534f\u8bae\u540e\u64cd\u4f5c\uff01");
            return;
        }
        // payType is passed by value, so the order uses the method chosen at the moment of the
        // click.
        payOrder(productMap.get(position), payType);
    }

    /**
     * Resolves the address from config here and falls back to a fixed address when the key is
     * empty, then passes it directly to WebViewActivity.
     */
    private void onAutoRenewProtocolClick(View view) {
        String url =  AppConfig.getInstance().getString("app.renewal.agreement");
        if(StringUtils2.isEmpty(url)) {
            url = "https://agreements.example/renewal";
        }
        Intent intent = new Intent(requireActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "\u81ea\u52a8\u7eed\u8d39\u534f\u8bae");
        startActivity(intent);
    }

    /**
     * Same pattern as the auto-renew handler but with the VIP service config key and its own
     * fallback.
     */
    private void onVipProtocolClick(View view) {
        String url =  AppConfig.getInstance().getString("app.vip.service.protocol");
        if(StringUtils2.isEmpty(url)) {
            url = "https://agreements.example/vip-service";
        }
        Intent intent = new Intent(requireActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "\u4f1a\u5458\u670d\u52a1\u534f\u8bae");
        startActivity(intent);
    }

    /**
     * Unlike the two handlers above, passes only the config key, leaving WebViewActivity to
     * resolve the address.
     */
    private void onPrivacyClick(View view) {
        openWebPage("\u9690\u79c1\u653f\u7b56", "app.privacy.url");
    }

    private void onUserProtocolClick(View view) {
        openWebPage("\u7528\u6237\u534f\u8bae", "app.protocol.url");
    }

    /**
     * Clearing categoryId first makes initPrice take its plain branch and show the clicked item;
     * since position is then set, later product loads in initProduct no longer call initPrice and
     * override this choice.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            this.categoryId = "";

            memberAdapter.update(position);
            initPrice(categoryItems.get(position));
        }catch (Exception e) {
            Log.e(TAG, "initListener: " + e);
        }
    }

    /**
     * 创建实例，categoryId 为需要预先选中的分类
     */
    public static CourseMemberFragment newInstance(String categoryId) {
        // The id is read back in initListener; an empty or null id leaves no preset.
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        CourseMemberFragment fragment = new CourseMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests only the first page of ten categories, then starts one product lookup for each kept
     * category.
     */
    private void fetchCategory() {
        try {
            ReqCategoryBean requestBean = new ReqCategoryBean();
            requestBean.setAppId("muke-revision");
            requestBean.setPageIndex("1");
            requestBean.setPageSize("10");
            RequestGetCategory.getData(requestBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped before parsing; failures reported by
                    // UserSession.isSuccess are dropped silently.
                    String json = ResponseBaseUtils.getRealResponse(response);

                    if (UserSession.isSuccess(json)) {
                        RespCategoryBean respCategoryBean = new Gson().fromJson(json, RespCategoryBean.class);
                        // A category list with no rows adds nothing, so the grid stays empty.
                        if (respCategoryBean.getRows().size() > 0) {
                            for (CategoryBean bean : respCategoryBean.getRows()) {
                                // 跳过精品课程分类
                                if (!"\u7cbe\u54c1\u8bfe\u7a0b".equals(bean.getCategoryName())) {
                                    CategoryDetail categoryDetail = new CategoryDetail();

                                    categoryDetail.setBean(bean);
                                    // 分类描述即对应商品的 productCode
                                    initProduct(bean.getDescription(), categoryDetail);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "fetchCategory: " + e);
        }
    }

    /**
     * The product request does not carry the code; it fetches all products of use type 3 and keeps
     * only the first one whose product code equals the category's description.
     */
    private void initProduct(String productCode, CategoryDetail categoryDetail) {
        try {
            ReqRechageBean requestBean = new ReqRechageBean();
            requestBean.setUseType("3");
            requestBean.setAppId("muke");
            RequestGetProductInfo.getData(requestBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e);
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(String response, int id) {
                    String json = ResponseBaseUtils.getRealResponse(response);
                    RespRechageBean respRechageBean = new Gson().fromJson(json, RespRechageBean.class);
                    if (respRechageBean != null && "0".equals(respRechageBean.getCode())) {
                        if (respRechageBean.getData() != null) {
                            for(RechageBean data : respRechageBean.getData()) {
                                if(data.getProductCode().equals(productCode)) {
                                    // Stores the product under the same key initPrice and
                                    // onPayClick look up.
                                    productMap.put(productCode, data);
                                    priceMap.put(productCode, data.getDescription());
                                    categoryDetail.setTitle(data.getDescription());
                                    // The item title is the product description, and the code
                                    // field gets the sale price as text.
                                    categoryDetail.setCode(data.getSalePrice() + "");
                                    categoryItems.add(categoryDetail);
                                    memberAdapter.notifyDataSetChanged();
                                    // This runs while nothing is selected yet or a category is
                                    // preset. While no category is preset, the price box shows
                                    // whichever category loaded first.
                                    // Once a preset id exists, the matching category is selected
                                    // as soon as it loads.
                                    if (StringUtils2.isEmpty(position) || !StringUtils2.isEmpty(categoryId)) {
                                        // Always passes the first loaded item. Example: with
                                        // preset id of B, A loads first, initPrice(A) finds no
                                        // match, so nothing shows; when B loads, initPrice(A) runs
                                        // again, loops over [A, B], matches index 1, calls
                                        // update(1) and sets position to B's product code.
                                        initPrice(categoryItems.get(0));
                                    }
                                    // Stops after the first matching product, so duplicate codes
                                    // in the response are ignored.
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "initProduct: " + e);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initPrice(CategoryDetail item) {
        try {
            // The item must already have a loaded product; a null item or one without a product
            // changes nothing.
            if(item != null && productMap.size() > 0 && productMap.containsKey(item.getBean().getDescription())) {
               // 未指定分类时显示传入项
               if(StringUtils2.isEmpty(this.categoryId)) {
                   this.position = item.getBean().getDescription();
                   // The name label is the category name with "VIP" appended, and the price label
                   // shows the product description kept as the item title.
                   binding.tvName.setText(item.getBean().getCategoryName() + "VIP");
                   binding.tvPrice.setText(item.getTitle());
                   loadTeqByCategory(item.getBean().getCategoryName());
               }else {
                   // 指定了分类时选中对应的分类
                   for (int i = 0; i < categoryItems.size(); i++) {
                       CategoryBean bean = categoryItems.get(i).getBean();
                       if(bean.getCategoryId().equals(this.categoryId) && priceMap.containsKey(bean.getDescription())) {
                           memberAdapter.update(i);
                           this.position = bean.getDescription();
                           binding.tvName.setText(bean.getCategoryName() + "VIP");
                           binding.tvPrice.setText(priceMap.get(this.position));
                           loadTeqByCategory(bean.getCategoryName());
                       }
                   }
               }
            }
        } catch (Exception e) {
            Log.e(TAG, "initPrice: " + e);
        }
    }

    /**
     * Chooses a fixed course list by exact category name; a name matching no case leaves the list
     * empty before the adapter refresh.
     */
    private void loadTeqByCategory(String name) {
        teqItems.clear();

        switch (name) {
            case "\u7f16\u7a0b\u6559\u7a0b":
                teqItems.addAll(CourseCatalog.programmingCourses());
                break;
            case "\u8003\u8bc1\u6559\u7a0b":
                teqItems.addAll(CourseCatalog.examCourses());
                break;
            case "\u8bbe\u8ba1\u521b\u4f5c":
                teqItems.addAll(CourseCatalog.designCourses());
                break;
            case "\u8bed\u8a00\u5b66\u4e60":
                teqItems.addAll(CourseCatalog.languageCourses());
                break;
            case "\u529e\u516c\u8f6f\u4ef6":
                teqItems.addAll(CourseCatalog.officeCourses());
                break;
            case "\u5174\u8da3\u7231\u597d":
                teqItems.addAll(CourseCatalog.interestCourses());
                break;
            case "\u81ea\u6211\u63d0\u5347":
                teqItems.addAll(CourseCatalog.improvementCourses());
                break;

        }
        // The refresh runs even when no case matched, so the grid is cleared on screen.
        tqAdapter.notifyDataSetChanged();
    }

    /**
     * 弹出提示框
     *
     * @param content
     */
    private void showTipDialog(String content) {
        // Both buttons do nothing.
        Context context = getActivity();
        // The dialog gets the host activity from getActivity, which is null once the fragment is
        // detached.
        ConfirmDialog mProgressDialog = ConfirmDialog.show(context, "\u6e29\u99a8\u63d0\u793a", content, "\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, "\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Lets the back key dismiss the dialog without pressing a button.
        mProgressDialog.setCancelable(true);
    }

    /**
     * 跳转登录
     */
    private void gotoLogin() {
        // Starts the login flow only when no user is logged in; nothing is done when a session
        // exists.
        boolean isLogin = UserSession.isLoggedIn();
        if (!isLogin) {
            LoginUtil.startLogin(getActivity(), null);
        }
    }

    /**
     * 打开网页，地址由 configKey 对应的配置给出
     * @param title
     * @param configKey
     */
    private void openWebPage(String title, String configKey) {
        // The page receives a config key, not an address, so the address is looked up by the
        // receiving activity.
        Bundle bundle = new Bundle();
        bundle.putString("configKey", configKey);
        bundle.putString("title", title);
        startActivity(WebViewActivity.class, bundle);
    }

    /**
     * 下单并发起支付，payType 为 1 时微信支付，为 2 时支付宝支付
     *
     * @param orderType
     */
    public void payOrder(RechageBean orderType, int payType) {
        try {
            // A logged-out user is sent to login, and the order is not retried afterwards.
            boolean isLogin = UserSession.isLoggedIn();
            if (isLogin) {
                // A null product, such as when nothing has been selected, ends the method without
                // a request or a message.
                if (orderType != null) {

                    ReqOrderBean orderBean = new ReqOrderBean();
                    orderBean.setPayType(payType);
                    orderBean.setToken(UserSession.getLoginToken());
                    orderBean.setAppId("muke");
                    // The channel number comes from the config key app_channel_no and goes in with
                    // the product id and login token.
                    orderBean.setChannelNumber(AppConfig.getInstance().getString("app_channel_no"));
                    orderBean.setProductId(orderType.getProductId());

                    RequestGetOrderInfo.getData(orderBean, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String json = ResponseBaseUtils.getRealResponse(response);
                            // An empty unwrapped body shows a generic error dialog instead of
                            // parsing.
                            if (EmptyUtils.isNotEmpty(json)) {
                                RespCommon respCommon = new Gson().fromJson(json, RespCommon.class);

                                // The body is first read as RespCommon to check the code; only
                                // code "0" is parsed again as RespOrderBean for the payment data.
                                if (respCommon != null && "0".equals(respCommon.getCode())) {
                                    RespOrderBean orderInfoBean = new Gson().fromJson(json, RespOrderBean.class);
                                    if (payType == 1) {
                                        // A non-blank H5 address sends WeChat payment through a
                                        // web page; otherwise the native WeChat SDK path is used.
                                        if(!StringUtils2.isBlank(orderInfoBean.getData().getMwebUrl())) {
                                            // 有 H5 地址时在网页中完成支付
                                            Intent intent = new Intent(getActivity(), PayWebBaseActivity.class);
                                            intent.putExtra("appId", "muke-revision");
                                            intent.putExtra("title", "\u6b63\u5728\u652f\u4ed8...");
                                            intent.putExtra("url", orderInfoBean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderInfoBean.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderInfoBean.getData().getPayDomain());
                                            // The same request code goes in the extras and in
                                            // startActivityForResult, so the result can be matched
                                            // to this launch.
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            startActivityForResult(intent, 2184);
                                        }else {
                                            WXPayUtil.startPay(orderInfoBean, orderType);
                                        }
                                    } else if (payType == 2) {
                                        // Alipay reports back through the listener; only success
                                        // notifies the server with the prepay id and refreshes the
                                        // user's data.
                                        new AlipayUtils(getActivity(), new NotifyListener() {
                                            @Override
                                            public void error(Object o) {
                                                showTipDialog("\u652f\u4ed8\u5931\u8d25");
                                            }

                                            @Override
                                            public void success(Object o) {
                                                showTipDialog("\u652f\u4ed8\u6210\u529f");
                                                AlipayUtils.notifyOrder(orderInfoBean.getData().getPrepayid());
                                                UserSession.refreshUserData();
                                            }
                                        }).startPay(orderInfoBean, orderType);
                                    }
                                } else {
                                    // A non-zero code shows the server's own message.
                                    showTipDialog(respCommon.getMsg());
                                }
                            } else {
                                showTipDialog("\u652f\u4ed8\u5f02\u5e38");
                            }
                        }
                    });

                }
            } else {
                gotoLogin();
            }
        } catch (Exception e) {
            // Any exception while building or sending the order is logged and shown as a retry
            // message.
            e.printStackTrace();
            showTipDialog("\u652f\u4ed8\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_member;
    }

    @Override
    public void initParams() {
        // Casts the base class's generic binding to this layout's type; every view access in this
        // class goes through this field.
        binding = (FragmentCourseMemberBinding) super.binding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Reads the preset category before the category request starts, so initPrice sees it on
        // the first product response.
        Bundle arguments = getArguments();
        if(arguments != null) {
            String id = arguments.getString("categoryId");
            if(!StringUtils2.isEmpty(id)) {
                this.categoryId =  id;
            }
        }

        fetchCategory();

        // 默认显示设计创作的特权列表
        teqItems.addAll(CourseCatalog.designCourses());
    }

    @Override
    public void initObserver() {
        // Binds the views to handlers: titleLayout picks Alipay, flAdBanner picks WeChat,
        // ivAppIcon pays, and four text views open agreement pages.
        binding.titleLayout.setOnClickListener(this::onAlipaySelected);
        binding.flAdBanner.setOnClickListener(this::onWechatSelected);
        binding.ivAppIcon.setOnClickListener(this::onPayClick);
        // Needs memberAdapter, which is created in initData.
        memberAdapter.setOnItemClickListener(this::onItemClick);
        binding.tvVersion.setOnClickListener(this::onAutoRenewProtocolClick);
        binding.tvScore.setOnClickListener(this::onVipProtocolClick);
        binding.tvCleaned.setOnClickListener(this::onPrivacyClick);
        binding.tvAppName.setOnClickListener(this::onUserProtocolClick);
    }

    @Override
    public void initData() {
        // Marks the WeChat option as selected to match the default payType of 1.
        binding.ivItemTag.setSelected(true);

        // 未初始化的支付方式不显示
        if(!InitPayConfig.ALI_INIT_FLAG) {
            binding.titleLayout.setVisibility(View.GONE);
        }
        if(!InitPayConfig.WX_INIT_FLAG && !InitPayConfig.WX_H5_INIT_FLAG) {
            binding.flAdBanner.setVisibility(View.GONE);
        }

        // Category items are laid out in three columns, and the course list below uses four.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        memberAdapter = new CourseMemberAdapter(R.layout.item_course_member, categoryItems);
        binding.rlMenuList.setLayoutManager(layoutManager);
        binding.rlMenuList.setAdapter(memberAdapter);
        // Turning off focus and nested scrolling lets the grids scroll with their parent instead
        // of on their own.
        binding.rlMenuList.setFocusable(false);
        binding.rlMenuList.setNestedScrollingEnabled(false);


        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 4);
        tqAdapter = new CourseMemberTQAdapter(R.layout.item_teq, teqItems);
        binding.leftList.setLayoutManager(layoutManager2);
        binding.leftList.setAdapter(tqAdapter);
        binding.leftList.setFocusable(false);
        binding.leftList.setNestedScrollingEnabled(false);
    }
}
