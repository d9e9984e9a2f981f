/*
 * Backs a course detail screen with a set of network and storage actions. It looks up the product
 * whose code matches the second dash-separated part of a product key, loads related videos and
 * video details, and checks the user's purchased functions to drive the view's loading flag. It
 * also gates playback behind a membership prompt, saves viewing history records, and places orders
 * that it hands to WeChat (H5 page or SDK) or Alipay. Results reach the view asynchronously
 * through callbacks. bindActivity must be called before anything that opens a dialog, a login
 * screen or another activity, because those calls use the stored activity as their context.
 */
package course.presenter;

import app.ad.platform.LoginUtil;
import app.ad.platform.RecordRepository;
import app.ad.platform.UserSession;
import app.config.SwitchConfig;
import app.course.contract.CourseDetailContract;
import app.network.api.SearchVideoRequest;
import app.network.api.VideoDetailRequest;

import lib.common.base.util.AppConfig;
import lib.common.base.util.StringUtils2;
import app.ui.widget.dialog.ConfirmDialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.tormeto.muke.comm.db.entity.Records;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.galrera.framework.bean.VideoExtDetailBean;
import com.galrera.framework.bean.resp.RespVideoExtDetailBean;
import com.tormeto.muke.member.view.MemberActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.UserFuctionBean;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.req.ReqUserFuction;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.bean.resp.RespReqUserFuctionListBean;
import com.galrera.framework.bean.resp.RespVideoExtBean;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.request.RequestUserFuction;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.galrera.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class CourseDetailPresenter implements CourseDetailContract.CourseDetailView {
    private final String tag = "CourseDetailActivityPresenter";
    private CourseDetailContract.CourseDetailListView view;
    /**
     * Null until bindActivity runs; dialogs, login and every started activity use it as their
     * context.
     */
    private CourseDetailActivity activity;

    public CourseDetailPresenter(CourseDetailContract.CourseDetailListView v) { this.view = v; }


    @Override
    @SuppressLint("LongLogTag")
    public void showCover(String productKey) {
        try {
            ReqRechageBean reqRechageBean = new ReqRechageBean();
            // Products are requested with use type "3"; the response is then filtered locally by
            // productKey.
            reqRechageBean.setUseType("3");
            reqRechageBean.setAppId("YOUR_APP_ID");
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(tag, "onError: " + e);
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(String response, int id) {
                    String responseString = ResponseBaseUtils.getRealResponse(response);
                    RespRechageBean responseBean = new Gson().fromJson(responseString, RespRechageBean.class);
                    // Only a parsed body whose code is "0" is used; any other outcome ends
                    // silently apart from logging.
                    if (responseBean != null && "0".equals(responseBean.getCode())) {
                        Log.e(tag, "onResponse: " + responseBean.getData());
                        if (null != responseBean.getData()) {
                            for (RechageBean recharge : responseBean.getData()) {
                                // productKey 以 '-' 分隔，第二段为商品编码
                                if (!StringUtils2.isEmpty(productKey)) {
                                    String[] split = productKey.split("-");
                                    // The length check skips keys without a dash; for "VIP-M01",
                                    // split gives ["VIP","M01"], and a product with code "M01" is
                                    // shown. If several products share that code, showRecharge is
                                    // called once for each.
                                    if (split.length > 1 && recharge.getProductCode().equals(split[1])) {
                                        view.showRecharge(recharge);
                                    }
                                }
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            Log.e(tag, "initProduct: " + e);
        }
    }


    @Override
    public void dismissDialog() {
        // Despite its name, this starts the login flow, passing the bound activity and null.
        LoginUtil.startLogin(activity,null);
    }


    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void bindActivity(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void showMessage(String categoryId) {
        try {
            // The category id is the search key, with "300" as the second argument.
            SearchVideoRequest.loadVideoExt(categoryId, "300", new StringCallback() {
                @SuppressLint("LongLogTag")
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {
                    Log.d(tag, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(tag, "onResponse: " + response);
                    String respResult = ResponseBaseUtils.getRealResponse(response);
                    if (UserSession.isSuccess(respResult)) {
                        RespVideoExtBean respResultBean = new Gson().fromJson(respResult, RespVideoExtBean.class);
                        List<VideoExtBean> rows = respResultBean.getRows();
                        // Rows are passed on even when the list is empty.
                        view.showVideos(rows);
                    } else {
                        // On failure the view gets an empty detail list through showRows, not an
                        // empty list through showVideos.
                        view.showRows(new ArrayList<VideoExtDetailBean>());
                    }

                }
            });
        } catch (Exception e) {
            Log.e(tag, "h返回:" + e);
        }

    }

    @Override
    @SuppressLint("LongLogTag")
    public void showPrice(String productKey) {
        try {
            // When the pay switch is not off, or the user is a VIP, setLoading(true) is called at
            // once with no request, the same call made later when a purchased product matches.
            if (!SwitchConfig.isPaySwitchOff() || UserSession.isVipUser()) {
                view.setLoading(true);
                return;
            }

            ReqUserFuction reqBean = new ReqUserFuction();
            reqBean.setAppId("YOUR_APP_ID");
            reqBean.setToken(UserSession.getLoginToken());
            RequestUserFuction.getUserFunctionList(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(tag, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseString = ResponseBaseUtils.getRealResponse(response);
                    if (UserSession.isSuccess(responseString)) {
                        RespReqUserFuctionListBean vipBean = new Gson().fromJson(responseString, RespReqUserFuctionListBean.class);
                        List<UserFuctionBean> list = vipBean.getRows();
                        // An empty function list counts as no match.
                        if (list.size() == 0) {
                            view.setLoading(false);
                            return;
                        }
                        // With an empty productKey, or a key without a dash, setLoading is never
                        // called for this response.
                        if (!StringUtils2.isEmpty(productKey)) {
                            String[] split = productKey.split("-");
                            // Every non-matching entry calls setLoading(false) and the first match
                            // calls setLoading(true) and stops, so the last call is true only if
                            // some entry matches. For key "P-Q" and codes [X, Q], the view gets
                            // false, then true.
                            for (UserFuctionBean bean : list) {
                                // 前缀或商品编码任一匹配即可
                                if (split.length > 1) {
                                    if (split[0].equals(bean.getProductCode()) || split[1].equals(bean.getProductCode())) {
                                        view.setLoading(true);
                                        break;
                                    } else {
                                        view.setLoading(false);
                                    }
                                }

                            }
                        }
                    } else {
                        // A failed check counts as no match.
                        Log.e(tag, "onResponse: 功能检测失败" + responseString);
                        view.setLoading(false);
                    }
                }
            });

        } catch (Exception e) {
            Log.e(tag, "checkFunction: " + e);
        }
    }

    @Override
    public boolean isPurchased(int payType) {
        boolean flag = false;
        // The check is synchronous: when payment is switched on for a non-VIP user, the dialog is
        // shown and false is returned at once, without waiting for a choice. The upgrade button
        // opens the member page and cancel does nothing.
        if (SwitchConfig.isPaySwitchOff() && !UserSession.isVipUser()) {
            flag = false;
            ConfirmDialog.show(activity, "温馨提示", "开通会员，观看更多", "升级会员", (dialog, which) -> openMemberPage(dialog, which), "取消", (dialog, which) -> {
            }).setCancelable(true);
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * The dialog and button arguments are ignored; the method only starts MemberActivity from the
     * bound activity.
     */
    private void openMemberPage(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, MemberActivity.class);
        activity.startActivity(intent);
        //跳转到购买页面
    }

    @Override
    public void showCourseInfo(String videoId, String title, String views, String img, String currentType, int pos, String categoryId, String videoType, boolean liked, String vipImg) {
        // Builds a viewing history record from the arguments, stamped with the current time and
        // flag false, and stores it with RecordRepository.insert.
        Records bean = new Records();

        bean.setCurrentType(currentType);
        bean.setTitle(title);
        bean.setVideoId(videoId);
        bean.setModfiy(new Date());
        bean.setFlag(false);
        bean.setLiked(liked);
        bean.setVipImg(vipImg);
        bean.setCategoryId(categoryId);
        bean.setVideoType(videoType);
        bean.setPos(pos);
        bean.setImg(img);
        bean.setViews(views);
        RecordRepository.insert(bean);

    }

    @SuppressLint("LongLogTag")
    @Override
    public void showProgress(String videoId, int page) {
        try {
            // The video id is the lookup key, with "300" as the second argument.
            VideoDetailRequest.loadVideoDetail(videoId, "300", new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(tag, "onError: " + e);
                }

                @Override
                public void onResponse(String response, int i) {
                    String respResult = ResponseBaseUtils.getRealResponse(response);
                    if (UserSession.isSuccess(respResult)) {
                        RespVideoExtDetailBean ReqUserFuctionListBean = new Gson().fromJson(respResult, RespVideoExtDetailBean.class);
                        List<VideoExtDetailBean> rows = ReqUserFuctionListBean.getRows();
                        // On failure nothing reaches the view, so earlier rows stay.
                        view.showRows(rows);
                    }
                }

            });
        } catch (Exception e) {
            Log.e(tag, "setCourseVideoList: " + e);
        }

    }


    @Override
    @SuppressLint("LongLogTag")
    public void showRechargeResult(RechageBean rechageData, int payType) {
        try {
            // A user who is not logged in is sent to login through dismissDialog. A logged-in user
            // with null product data gets no request and no feedback.
            if (UserSession.isLoggedIn()) {
                if (rechageData != null) {
                    ReqOrderBean orderBean = new ReqOrderBean();
                    orderBean.setPayType(payType);
                    orderBean.setToken(UserSession.getLoginToken());
                    orderBean.setAppId("YOUR_APP_ID");
                    // The channel number comes from the app config key "app_channel_no".
                    orderBean.setChannelNumber(AppConfig.getInstance().getString("app_channel_no"));
                    orderBean.setProductId(rechageData.getProductId());
                    RequestGetOrderInfo.getData(orderBean, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(tag, "getPrepayId error=====" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String responseString = ResponseBaseUtils.getRealResponse(response);
                            // An empty unwrapped body ends the flow with a payment error dialog.
                            if (!EmptyUtils.isNotEmpty(responseString)) {
                                showDialog("支付异常");
                                return;
                            }

                            RespCommon respCommon = new Gson().fromJson(responseString, RespCommon.class);
                            // The body is parsed first as a generic response to check that the
                            // code is "0"; otherwise the server's message is shown.
                            if (respCommon == null || !"0".equals(respCommon.getCode())) {
                                showDialog(respCommon.getMsg());
                                return;
                            }

                            // The same string is parsed again as an order response, which carries
                            // the payment data.
                            RespOrderBean orderBean = new Gson().fromJson(responseString, RespOrderBean.class);
                            // Pay types other than 1 and 2 create the order but start no payment.
                            if (payType == 1) {
                                // 微信支付
                                if (!StringUtils2.isBlank(orderBean.getData().getMwebUrl())) {
                                    // H5通道
                                    Intent intent = new Intent(activity, PayWebBaseActivity.class);
                                    // A non-blank H5 URL selects the web payment page, which gets
                                    // the URL, trade number and pay domain as extras.
                                    intent.putExtra("appId", "YOUR_PAY_APP_ID");
                                    intent.putExtra("title", "正在支付...");
                                    intent.putExtra("url", orderBean.getData().getMwebUrl());
                                    intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                    intent.putExtra("domain", orderBean.getData().getPayDomain());
                                    // The same request code is put in the extras and passed to
                                    // startActivityForResult, so the result comes back to the
                                    // bound activity under that code.
                                    intent.putExtra("requestCode", 0x888);
                                    intent.putExtra("resultKey","resultKey");
                                    activity.startActivityForResult(intent, 0x888);
                                } else {
                                    // SDK通道
                                    WXPayUtil.startPay(orderBean,rechageData);
                                }
                            } else if (payType == 2) {
                                //支付宝
                                new AlipayUtils(activity, new NotifyListener() {
                                    // An Alipay failure only shows a dialog; the order is not
                                    // notified.
                                    @Override
                                    public void error(Object result) {
                                        showDialog("支付失败");
                                    }

                                    @Override
                                    public void success(Object result) {
                                        showDialog("支付成功");
                                        // After success the order is reported by its prepay id and
                                        // the user data is refreshed.
                                        AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                        UserSession.refreshUserData();
                                    }
                                }).startPay(orderBean,rechageData);
                            }
                        }
                    });
                }
            } else {
                dismissDialog();
            }

        } catch (Exception e) {
            // This catches only errors raised while building or sending the request; failures
            // inside the callback happen later and are not shown as this retry dialog.
            e.printStackTrace();
            showDialog("支付失败，请稍后重试");
        }
    }

    /**
     * Shows a simple notice whose two buttons both just close it; it needs a bound activity.
     */
    private void showDialog(String message){
        ConfirmDialog.show(activity, "温馨提示", message, "确定",(dialog, which) -> {
        }, "取消", (dialog, which) -> {
        }).setCancelable(true);
    }

}
