/*
 * Drives a membership purchase screen. It fetches purchasable products and hands them to the view,
 * creates an order for the selected product, and routes that order by payment type to a web pay
 * page, WXPayUtil or AlipayUtils. Outcomes are reported through confirm dialogs. The view is fixed
 * at construction, while the activity used for dialogs, intents, toasts and login comes from
 * attachView and is cleared again by onLoadFinish. Network replies arrive in StringCallback
 * methods and are unwrapped by ResponseBaseUtils before Gson parses them.
 */
package app.course.category.presenter;

import app.ad.platform.LoginUtil;
import app.ad.platform.UserSession;
import app.course.category.contract.MemberContract;

import lib.common.base.util.AppConfig;
import lib.common.base.util.StringUtils2;
import app.ui.widget.dialog.ConfirmDialog;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.tormeto.muke.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.component.SuccOrderUtils;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.galrera.framework.util.EmptyUtils;

import java.util.List;

import okhttp3.Call;

public class MemberPresenterImpl implements MemberContract.Presenter {

    /**
     * Log tag used by every Log call in this class.
     */
    private final String tag = "MemberActivityPresenter";

    /**
     * Set once in the constructor and never reassigned.
     */
    private MemberContract.View2 view;
    /**
     * Null until attachView runs, and set back to null by onLoadFinish.
     */
    private MemberActivity activity;

    public MemberPresenterImpl(MemberContract.View2 view2) {
        this.view = view2;
    }

    @Override
    public void attachView(MemberActivity memberActivity) {
        this.activity = memberActivity;
    }

    @Override
    public void loadOrders(ViewFlipper viewFlipper) {
        // The flipper is hidden first and then handed, with the activity, to SuccOrderUtils. It
        // requests page "1" of up to "20" orders under the "muke-revision" app id, which differs
        // from the "muke" id used for products and orders below.
        viewFlipper.setVisibility(View.GONE);
        ReqOrderBean reqOrderBean = new ReqOrderBean();
        reqOrderBean.setAppId("muke-revision");
        reqOrderBean.setPageIndex("1");
        reqOrderBean.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(reqOrderBean, activity, viewFlipper);
    }

    @Override
    public void loadProducts() {
        loadProductInfo();
    }

    private void loadProductInfo() {
        try {
            ReqRechageBean reqPayProductBean = new ReqRechageBean();
            reqPayProductBean.setUseType("0");
            reqPayProductBean.setAppId("muke");
            // Exceptions while building or sending the request are only logged, and the view
            // receives nothing.
            RequestGetProductInfo.getData(reqPayProductBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d(tag, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String r, int i) {
                    // The body is unwrapped before both the success check and parsing. The view is
                    // updated only when the parsed code is "0" and data is non-null; any other
                    // reply ends at the log line.
                    String realResponse = ResponseBaseUtils.getRealResponse(r);
                    Log.d(tag, "h返回:" + realResponse);
                    if (UserSession.isSuccess(realResponse)) {
                        RespRechageBean bean = new Gson().fromJson(realResponse, RespRechageBean.class);
                        if (bean != null && "0".equals(bean.getCode()) && bean.getData() != null) {
                            view.showProducts(bean.getData());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(tag, "h返回:" + e);
        }
    }

    /**
     * Informational dialog with two buttons whose handlers are empty; it can be cancelled and
     * needs an attached activity.
     */
    private void showDialog(String msg) {
        ConfirmDialog.show(activity, "温馨提示", msg, "确定", (dialog, which) -> {
        }, "取消", (dialog, which) -> {
        }).setCancelable(true);
    }

    @Override
    public void pay(List<RechageBean> list, int paymentType, int selectedIndex) {
        try {
            if (list == null || list.size() == 0) {
                showDialog("获取不到支付产品");
            }
            // Only a logged-in user creates an order; otherwise the login flow starts.
            if (UserSession.isLoggedIn()) {
                // An out-of-range index does nothing, with no dialog and no request. For example,
                // a 3-item list with index 3 fails the bound check and is skipped.
                if (selectedIndex >= 0 && selectedIndex < list.size()) {
                    RechageBean product = list.get(selectedIndex);
                    ReqOrderBean reqOrderBean = new ReqOrderBean();
                    reqOrderBean.setPayType(paymentType);
                    reqOrderBean.setToken(UserSession.getLoginToken());
                    reqOrderBean.setAppId("muke");

                    // The channel number comes from the app config key "app_channel_no".
                    reqOrderBean.setChannelNumber(AppConfig.getInstance().getString("app_channel_no"));

                    reqOrderBean.setProductId(product.getProductId());
                    RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(tag, "getPrepayId error=====" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String realResponse = ResponseBaseUtils.getRealResponse(response);
                            Log.d(tag, "getPrepayId success=====" + realResponse);
                            if (EmptyUtils.isNotEmpty(realResponse)) {
                                RespCommon common = new Gson().fromJson(realResponse, RespCommon.class);
                                // RespCommon is parsed first only to check the code. The full
                                // RespOrderBean is parsed only when the code is "0"; any other
                                // code shows the server's message in a dialog.
                                if (common != null && "0".equals(common.getCode())) {
                                    RespOrderBean bean = new Gson().fromJson(realResponse, RespOrderBean.class);
                                    // Type 1 is WeChat and 2 is Alipay. Any other value gets a
                                    // successful order reply but starts no payment.
                                    if (paymentType == 1) {
                                        /* 微信支付 */
                                        if (!StringUtils2.isEmpty(bean.getData().getMwebUrl())) {
                                            /*内部微信支付*/
                                            Intent intent = new Intent(activity, PayWebBaseActivity.class);
                                            // With a non-empty mweb URL, payment runs in
                                            // PayWebBaseActivity, started for result with request
                                            // code 2184, a value also passed in the extras.
                                            // Without one, WXPayUtil starts payment from the order
                                            // and product.
                                            intent.putExtra("appId", "muke-revision");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", bean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", bean.getData().getOutTradeNo());
                                            intent.putExtra("domain", bean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            activity.startActivityForResult(intent, 2184);
                                        } else {
                                            WXPayUtil.startPay(bean, product);
                                        }

                                    } else if (paymentType == 2) {
                                        // On Alipay success it shows a dialog, reports the order
                                        // by its prepay id, then refreshes the session's user
                                        // data. On failure it only shows a dialog.
                                        new AlipayUtils(activity, new NotifyListener() {
                                            @Override
                                            public void error(Object orderId) {
                                                showDialog("支付失败");
                                            }

                                            @Override
                                            public void success(Object orderId) {
                                                showDialog("支付成功");
                                                AlipayUtils.notifyOrder(bean.getData().getPrepayid());
                                                UserSession.refreshUserData();
                                            }
                                        }).startPay(bean, product);
                                    }
                                } else {
                                    showDialog(common.getMsg());
                                }
                            } else {
                                showDialog("支付异常");
                            }
                        }
                    });
                }
            } else {
                login();
            }
        } catch (Exception e) {
            // Any exception while setting up or sending the order request ends here and shows a
            // generic retry dialog.
            e.printStackTrace();
            showDialog("支付失败，请稍后重试");
        }
    }

    @Override
    public void login() {
        // Starts login only when no user is logged in, so calls made while logged in do nothing.
        if (!UserSession.isLoggedIn()) {
            LoginUtil.startLogin(activity, null);
        }
    }

    @Override
    public void getUserInfo() {
        // A logged-out user gets showUserInfo(null) at once, so the view must accept a null user.
        if (!UserSession.isLoggedIn()) {
            view.showUserInfo(null);
            return;
        }
        LoginUtil.fetchUserInfo(new LoginUtil.LoginCallback() {
            @Override
            public void onSuccess(RespUserInfoBean.UserInfo bean) {
                view.showUserInfo(bean);
            }

            @Override
            public void error(String o) {
                // A fetch error shows its text as a long toast and leaves the view unchanged.
                Toast.makeText(activity, o, Toast.LENGTH_LONG).show();
            }

        });
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadFinish() {
        // Drops the activity reference when loading finishes; attachView must run again before any
        // activity-based call.
        if (activity != null) {
            activity = null;
        }
    }

}
