/*
 * Shows the membership purchase screen: it loads purchasable products and recent orders, lets the
 * user pick a product and a payment method, and starts a WeChat or Alipay payment for that choice.
 * Product data arrives asynchronously into rechageList, which the list adapter shares, and
 * bindProduct adjusts the payment rows and agreement texts to the chosen product. Paying requires
 * the agreement checkbox, a non-empty product list, a logged-in session and an in-range index. The
 * server then returns an order, which is routed to an H5 pay page, the WeChat SDK or the Alipay
 * SDK by pay type.
 */
package com.tormeto.muke.member.view.fragment;

import lib.common.base.util.AppConfig;
import lib.common.base.util.StringUtils2;
import app.ui.widget.dialog.ConfirmDialog;
import app.ad.platform.LoginUtil;
import app.ad.platform.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.fragment.BaseFragment;
import com.tormeto.muke.main.activity.WebViewActivity;
import com.tormeto.muke.member.view.adapter.RechageProductDataAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.FragmentMemberBinding;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.component.SuccOrderUtils;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MemberFragment extends BaseFragment {
    private final String TAG = "MemberFragment";
    private RechageProductDataAdapter productAdapter;
    private FragmentMemberBinding memberBinding;
    /**
     * Has one %s placeholder, which bindProduct fills with the product's single amount and shows
     * only for sign type 1 products.
     */
    private String savingsTemplate = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";
    /**
     * The same list instance is handed to the adapter in initData, so appending to it and calling
     * notifyDataSetChanged is how new products reach the screen; the field is never reassigned.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    /**
     * Starts at 0 to match bindProduct(0) after loading, and changes only through
     * onProductSelected, which range-checks it.
     */
    private int selectedProductIndex = 0;
    /**
     * 1 means WeChat and 2 means Alipay, the codes sent as the order's pay type; the default 1
     * matches the WeChat icon selected in initData, and bindProduct may overwrite it.
     */
    private int selectedPayType = 1;

    @Override
    public void initParams() {
        // Every other member reaches the views through memberBinding, so this cast has to happen
        // before any of them runs.
        memberBinding = (FragmentMemberBinding) binding;
    }

    @Override
    public void initListener() {
        // Both requests start here; the product response later uses productAdapter, which is
        // created in initData.
        loadProductList();
        loadOrderList();
    }

    @Override
    public void initObserver() {
        memberBinding.zhifubaoLayout.setOnClickListener(view -> onAlipaySelected(view));
        memberBinding.weixinLayout.setOnClickListener(view -> onWechatSelected(view));
        memberBinding.payButton.setOnClickListener(view -> onPayClick(view));
        memberBinding.dyButton.setOnClickListener(view -> openRenewalAgreement(view));
        memberBinding.vipPrivacyText.setOnClickListener(view -> openMemberServiceAgreement(view));
        memberBinding.privacyText.setOnClickListener(view -> openPrivacyPolicy(view));
        memberBinding.agreementText.setOnClickListener(view -> openUserAgreement(view));
    }

    private void openRenewalAgreement(View view) {
        // When the config entry is empty, a fixed document address is used instead, so the page
        // always has a URL.
        String url = AppConfig.getInstance().getString("app.renewal.agreement");
        if (StringUtils2.isEmpty(url)) {
            url = "https://docs.qq.com/doc/DRkRMTm9wQU9nZVJw";
        }
        // The resolved URL and a title go to WebViewActivity directly as extras, unlike
        // openWebPage, which passes only a config key.
        Intent intent = new Intent(requireActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "自动续费协议");
        startActivity(intent);
    }

    /**
     * Follows the same config-then-fallback pattern as openRenewalAgreement, for the member
     * service agreement.
     */
    private void openMemberServiceAgreement(View view) {
        String url = AppConfig.getInstance().getString("app.vip.service.protocol");
        if (StringUtils2.isEmpty(url)) {
            url = "https://docs.qq.com/doc/DRmFkSFRWc1h3R2Vs";
        }
        Intent intent = new Intent(requireActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "会员服务协议");
        startActivity(intent);
    }

    private void openPrivacyPolicy(View view) {
        openWebPage("隐私政策", "app.privacy.url");
    }

    private void openUserAgreement(View view) {
        openWebPage("用户协议", "app.protocol.url");
    }

    /**
     * Pays with the stored product index and pay type rather than its argument, and unlike
     * onPayClick it does not check the agreement box.
     */
    private void onProductItemPay(int i) {
        pay(rechageList, selectedPayType, selectedProductIndex);
    }

    private void onProductSelected(int i) {
        // Out-of-range indexes are ignored, so selectedProductIndex always stays a valid position
        // when the list is non-empty.
        if (i<0 || i>= rechageList.size()){return;}
        selectedProductIndex = i;
        bindProduct(i);
    }

    private void openWebPage(String title, String configKey) {
        // Passes the config key itself plus a title, leaving the key lookup to the opened page.
        Bundle bundle = new Bundle();
        bundle.putString("configKey", configKey);
        bundle.putString("title", title);
        startActivity(WebViewActivity.class, bundle);
    }

    private void onPayClick(View view) {
        // Nothing is sent until the agreement checkbox is ticked; otherwise a short toast asks the
        // user to agree first.
        if (!memberBinding.ysCheck.isChecked()) {
            ToastUtils.showShort("请阅读并同意协议后操作！");
            return;
        }
        pay(rechageList, selectedPayType, selectedProductIndex);
    }

    private void onWechatSelected(View view) {
        // Keeps exactly one of the two pay icons selected, in step with selectedPayType.
        memberBinding.weixinPayTypeIcon.setSelected(true);
        memberBinding.zhifubaoPayTypeIcon.setSelected(false);
        selectedPayType = 1;
    }

    private void onAlipaySelected(View view) {
        memberBinding.weixinPayTypeIcon.setSelected(false);
        memberBinding.zhifubaoPayTypeIcon.setSelected(true);
        selectedPayType = 2;
    }

    private void loadOrderList() {
        // The order view is hidden before the request and then handed to SuccOrderUtils together
        // with the request.
        memberBinding.flipper.setVisibility(View.GONE);
        ReqOrderBean reqRechageOrderListBean = new ReqOrderBean();
        reqRechageOrderListBean.setAppId("<REVISION_APP_ID>");
        // Asks for the first page with up to 20 orders; paging values are sent as strings.
        reqRechageOrderListBean.setPageIndex("1");
        reqRechageOrderListBean.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(reqRechageOrderListBean, getActivity(), memberBinding.flipper);
    }

    private void loadProductList() {
        try {
            ReqRechageBean reqBean = new ReqRechageBean();
            // Requests products with use type 0 for this app id.
            reqBean.setUseType("0");
            reqBean.setAppId("<APP_ID>");
            RequestGetProductInfo.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // A network failure is only logged, so the product list stays empty and
                    // pressing pay shows the no-product warning.
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped first; products are used only if the session
                    // check passes, the code is "0" and data is non-null.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + result);
                    if (UserSession.isSuccess(result)) {
                        RespRechageBean respRechageBean = new Gson().fromJson(result, RespRechageBean.class);
                        if (respRechageBean != null && "0".equals(respRechageBean.getCode()) && respRechageBean.getData() != null) {
                            // Products are appended to the list the adapter already holds, then
                            // the adapter is told to redraw.
                            rechageList.addAll(respRechageBean.getData());
                            productAdapter.notifyDataSetChanged();
                            if (!rechageList.isEmpty()) {
                                // The first product is bound so the pay options match
                                // selectedProductIndex's default of 0.
                                bindProduct(0);
                            }
                        }

                    }
                }
            });
        }catch (Exception e){
            // Exceptions while building or sending the request are only logged.
            Log.e(TAG, "h返回:" + e);
        }
    }

    @Override
    public void initData() {
        // WeChat starts selected, matching selectedPayType's default of 1.
        memberBinding.weixinPayTypeIcon.setSelected(true);
        // Each pay row is hidden when its SDK is not set up; WeChat stays if either native or H5
        // WeChat pay is ready.
        if (!InitPayConfig.ALI_INIT_FLAG) {
            memberBinding.zhifubaoLayout.setVisibility(View.GONE);
        }
        if (!InitPayConfig.WX_INIT_FLAG && !InitPayConfig.WX_H5_INIT_FLAG) {
            memberBinding.weixinLayout.setVisibility(View.GONE);
        }
        // One column in vertical orientation, so the staggered grid lays products out as a plain
        // list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        productAdapter = new RechageProductDataAdapter(getActivity(), rechageList);
        memberBinding.memberList.setLayoutManager(manager);
        memberBinding.memberList.setAdapter(productAdapter);
        // Tapping a product updates the index and rebinds the pay options through
        // onProductSelected.
        productAdapter.setOnItemClickListener(this::onProductSelected);
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }

    /**
     * 初始化组件
     */
    @Override
    public void initView() {

    }

    public static MemberFragment newInstance() {
        // The fragment takes no arguments, so an empty bundle is set.
        Bundle args = new Bundle();
        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Precondition: i is a valid index into rechageList. Sign type 1 is the auto-renew product,
     * which can only be paid by Alipay. For it, the WeChat row is hidden, the renewal agreement
     * and price text are shown, and the member service link is hidden. Any other sign type
     * restores the WeChat default when WeChat pay is set up, and otherwise selects Alipay.
     */
    private void bindProduct(int i){
        RechageBean product = rechageList.get(i);
        if (product.getSignType() == 1) {
            memberBinding.weixinLayout.setVisibility(View.GONE);
            memberBinding.weixinPayTypeIcon.setSelected(false);
            memberBinding.zhifubaoPayTypeIcon.setSelected(true);
            selectedPayType = 2;
            memberBinding.dyButton.setVisibility(View.VISIBLE);
            memberBinding.vipPrivacyText.setVisibility(View.GONE);
            memberBinding.dyText.setVisibility(View.VISIBLE);
            // For example, a single amount of 15 gives text beginning "体验结束后15元/月".
            memberBinding.dyText.setText(String.format(savingsTemplate, product.getSingleAmount()));
        } else {
            // For example, with only Alipay set up, wxReady is false, the WeChat row is hidden,
            // the Alipay icon is selected and the pay type becomes 2.
            boolean wxReady = InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG;
            memberBinding.weixinLayout.setVisibility(wxReady ? View.VISIBLE : View.GONE);
            memberBinding.weixinPayTypeIcon.setSelected(wxReady);
            memberBinding.zhifubaoPayTypeIcon.setSelected(!wxReady);
            selectedPayType = wxReady ? 1 : 2;
            memberBinding.dyButton.setVisibility(View.GONE);
            memberBinding.vipPrivacyText.setVisibility(View.VISIBLE);
            memberBinding.dyText.setVisibility(View.GONE);
        }
    }

    private void requireLogin() {
        // The login screen opens only when no session exists, with no follow-up callback, so the
        // user must press pay again afterwards.
        if (!UserSession.isLoggedIn()) {
            LoginUtil.startLogin(getActivity(), null);
        }
    }

    /**
     *
     * @param middleRechageList The list of products to choose from.
     * @param payType The payment method (1 for WeChat, 2 for Alipay).
     * @param seletedIndex The index of the selected product.
     */
    private void pay(List<RechageBean> middleRechageList, int payType, int seletedIndex) {
        try {
            if(middleRechageList==null || middleRechageList.size()==0){
                showWarningDialog("获取不到支付产品");
            }
            // Without a login no order is created; the login flow starts instead.
            if (UserSession.isLoggedIn()) {
                // An out-of-range index ends the call silently without any dialog.
                if (seletedIndex <0 || seletedIndex >= middleRechageList.size()) {
                    return;
                }
                RechageBean rechageBean = middleRechageList.get(seletedIndex);
                ReqOrderBean reqRechargeBean = new ReqOrderBean();
                // The order request carries the pay type, session token, app id, channel number
                // from config and the chosen product's id.
                reqRechargeBean.setPayType(payType);
                reqRechargeBean.setToken(UserSession.getLoginToken());
                reqRechargeBean.setAppId("<APP_ID>");
                reqRechargeBean.setChannelNumber(AppConfig.getInstance().getString("app_channel_no"));
                reqRechargeBean.setProductId(rechageBean.getProductId());
                RequestGetOrderInfo.getData(
                        reqRechargeBean,
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                String result = ResponseBaseUtils.getRealResponse(response);
                                Log.d(TAG, "getPrepayId success=====" + result);
                                // A non-empty reply is first read as RespCommon to check for code
                                // "0", and only then parsed again as the full order bean.
                                if (EmptyUtils.isNotEmpty(result)) {
                                    RespCommon common = new Gson().fromJson(result, RespCommon.class);
                                    if(common!=null && "0".equals(common.getCode())){
                                        RespOrderBean resultBean = new Gson().fromJson(result, RespOrderBean.class);
                                        if (payType == 1) {
                                            //判断是不是用了自己的h5
                                            if (!StringUtils2.isBlank(resultBean.getData().getMwebUrl())) {
                                                // A non-blank H5 URL means payment runs in
                                                // PayWebBaseActivity, which gets the trade number,
                                                // pay domain and request code 2184. Otherwise the
                                                // order goes to the native WeChat SDK.
                                                Intent intent = new Intent(
                                                        getActivity(), PayWebBaseActivity.class);
                                                intent.putExtra("appId", "<REVISION_APP_ID>");
                                                intent.putExtra("title", "正在支付...");
                                                intent.putExtra("url", resultBean.getData().getMwebUrl());
                                                intent.putExtra("outTradeNo", resultBean.getData().getOutTradeNo());
                                                intent.putExtra("domain", resultBean.getData().getPayDomain());
                                                intent.putExtra("requestCode", 2184);
                                                intent.putExtra("resultKey", "resultKey");
                                                startActivityForResult(intent, 2184);
                                            } else {
                                                WXPayUtil.startPay(resultBean, rechageBean);
                                            }
                                        } else if (payType == 2) {
                                            // For Alipay, success shows a dialog, reports the
                                            // order by its prepay id and refreshes user data;
                                            // failure only shows a dialog.
                                            new AlipayUtils(
                                                    getActivity(),
                                                    new NotifyListener() {
                                                        @Override
                                                        public void success(Object msg) {
                                                            showWarningDialog("支付成功");
                                                            AlipayUtils.notifyOrder(resultBean.getData().getPrepayid());
                                                            UserSession.refreshUserData();
                                                        }

                                                        @Override
                                                        public void error(Object msg) {
                                                            showWarningDialog("支付失败");
                                                        }
                                                    })
                                                    .startPay(resultBean, rechageBean);
                                        }
                                    }else {
                                        // A non-zero code shows the server's own message to the
                                        // user.
                                        showWarningDialog(common.getMsg());
                                    }

                                } else {
                                    // An empty reply after unwrapping is reported as a payment
                                    // error.
                                    showWarningDialog("支付异常");
                                }
                            }
                        });
            } else {
                requireLogin();
            }
        } catch (Exception e) {
            // Any exception thrown while preparing or sending the order is printed and shown as a
            // generic retry-later dialog.
            e.printStackTrace();
            showWarningDialog("支付失败，请稍后重试");
        }
    }

    private void showWarningDialog(String msg) {
        // Both buttons do nothing beyond closing, and the dialog can also be dismissed by back, so
        // it serves only as a notice.
        ConfirmDialog.show(
                        getActivity(),
                        "温馨提示",
                        msg,
                        "确定",
                        (dialog, which) -> {},
                        "取消",
                        (dialog, which) -> {})
                .setCancelable(true);
    }
}
