/*
 * Runs a payment page for a single product: it shows a title and description passed in by the
 * launching Intent, loads a product list from the server, takes a phone number and lets the user
 * pick WeChat Pay or Alipay. Data flows from the Intent extras into token, appId and
 * channelNumber, then into three requests made in order: the product list on start, a phone check
 * when payment is confirmed, and an order request only when that check returns code "0". The first
 * entry of rechageList is the product for both later requests, and the chosen payType decides
 * which payment SDK receives the order. Server errors show a prompt, while network failures are
 * only logged.
 */
package com.galrera.framework.ui;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import me.leefeng.promptlibrary.PromptDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.base.StatusBarBaseUtil;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.RespCommon;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqCheckMobile;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqRechageBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.bean.resp.RespRechageBean;
import com.galrera.framework.component.JustifyTextView;
import com.galrera.framework.pay.alipay.AlipayUtils;
import com.galrera.framework.pay.alipay.NotifyListener;
import com.galrera.framework.pay.wxpay.WXPayUtil;
import com.galrera.framework.request.RequestCheckMoblieConfig;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestGetProductInfo;
import com.galrera.framework.util.EmptyUtils;
import com.galrera.framework.util.ValidUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WelfareBaseActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = WelfareBaseActivity.class.getSimpleName();
    /**
     * Intent extra keys: a caller puts the page title, description, token, app id and channel
     * number under these names, and initParams reads them back. An extra that is missing or empty
     * leaves the matching field or view unchanged.
     */
    public static String sourceTitle_val ="sourceTitle";
    public static String sourceItemDesc_val="sourceItemDesc";//项目介绍
    public static String token_val="token";
    public static String appId_val="myAppId";
    public static String channelNumber_val="channelNumber";

    private Context mcontext;
    private EditText mobile_text;//手机号输入框
    /**
     * Products from the server, replaced by getProductDataList. It starts empty, so confirmWelfare
     * refuses to open the payment panel until a non-empty list arrives. Only index 0 is ever used.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    private ImageView to_pay_img;//去支付按钮
    private RelativeLayout select_pay_item;//选择支付方式
    private TextView cancel_pay_btn;//取消支付按钮
    private TextView confirm_pay_btn;//确认支付按钮
    private FrameLayout rechage_wxpay_btn;//微信支付方式按钮
    private FrameLayout rechage_alipay_btn;//支付宝支付方式按钮
    private ImageView rechage_wxpay_img;//微信选择标识
    private ImageView rechage_alipay_img;//支付宝选择标识
    private ScrollView reading_choices_scroll;
    private JustifyTextView tv_desc;//项目介绍
    private ImageView ivBack;//返回按钮
    private ImageView confirm_btn;//确认参与

    private int payType = 1;// 1微信， 2支付宝
    /**
     * Holds the number last read by confirmWelfare. The confirm-pay click sends it as it stands,
     * so it starts as an empty string rather than null.
     */
    private String mobile = "";
    /**
     * token, appId and channelNumber are set only from Intent extras. Without an extra they stay
     * null, and toCheckMobile stops early on a null appId or channelNumber.
     */
    private String token;//用户信息标识
    private String appId;//应用编号
    private String channelNumber;//渠道编号
    private TextView page_title;
    private TextView to_pay_desc;
    /**
     * Shared prompt for validation and server messages. It is created in onCreate before any
     * request is started, because the request callbacks call showInfo on it.
     */
    private PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_base);
        promptDialog = new PromptDialog(this);
        // The prompt's show and hide animation lasts 1000 ms.
        promptDialog.setViewAnimDuration(1000L);
        mcontext = this;
        initView();//页面控件初始化
        // Registration is done once when the page is created, before any WeChat payment can be
        // started from toPay.
        WXPayUtil.registerApp(this);//注册微信
    }

    /**
     * 页面控件初始化
     */
    private void initView() {
        //设置状态栏及标题栏
        StatusBarBaseUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarBaseUtil.setMyBarHeight(findViewById(R.id.my_topbar),this);

        //返回
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        //标题
        page_title = findViewById(R.id.page_title);

        //项目描述
        tv_desc = findViewById(R.id.tv_desc);
        // initParams must run after page_title and tv_desc are bound, because it writes the Intent
        // title and description into them. It also sets appId before getProductDataList sends it.
        initParams();

        to_pay_img = findViewById(R.id.to_pay_img);
        to_pay_img.setOnClickListener(this);
        mobile_text = findViewById(R.id.mobile_text);
        // Tapping the phone field closes the payment panel, so a changed number needs another
        // confirm, which validates it again and updates mobile.
        mobile_text.setOnClickListener(this);

        confirm_btn = findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(this);
        select_pay_item = findViewById(R.id.select_pay_item);
        select_pay_item.setOnClickListener(this);
        cancel_pay_btn = findViewById(R.id.cancel_pay_btn);
        cancel_pay_btn.setOnClickListener(this);

        confirm_pay_btn = findViewById(R.id.confirm_pay_btn);
        confirm_pay_btn.setOnClickListener(this);
        rechage_wxpay_btn = findViewById(R.id.rechage_wxpay_btn);
        rechage_wxpay_btn.setOnClickListener(this);

        rechage_alipay_btn = findViewById(R.id.rechage_alipay_btn);
        rechage_alipay_btn.setOnClickListener(this);
        rechage_wxpay_img = findViewById(R.id.rechage_wxpay_img);
        rechage_alipay_img = findViewById(R.id.rechage_alipay_img);

        reading_choices_scroll = findViewById(R.id.reading_choices_scroll);
        to_pay_desc = findViewById(R.id.to_pay_desc);
        // Started last, after to_pay_desc and tv_desc are bound, since its response writes into
        // both.
        getProductDataList();
    }

    /**
     * Copies each extra only when it is non-empty, so a missing title or description keeps the
     * layout's text. Any exception is printed, and the fields read before it keep their values.
     */
    private void initParams() {
        try {
            String sourceTitle=getIntent().getStringExtra(sourceTitle_val);
            if (!TextUtils.isEmpty(sourceTitle)){
                page_title.setText(sourceTitle);
            }
            String sourceDesc=getIntent().getStringExtra(sourceItemDesc_val);
            Log.d(TAG,"sourceDesc = "+sourceDesc);
            if (!TextUtils.isEmpty(sourceDesc)){
                tv_desc.setText(sourceDesc);
            }

            String token_i=getIntent().getStringExtra(token_val);
            if (!TextUtils.isEmpty(token_i)){
                token=token_i;
            }

            String appId_s=getIntent().getStringExtra(appId_val);
            if (!TextUtils.isEmpty(appId_s)){
                appId=appId_s;
            }

            String channelNumbers=getIntent().getStringExtra(channelNumber_val);
            if(!TextUtils.isEmpty(channelNumbers)){
                channelNumber=channelNumbers;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key finishes through supportFinishAfterTransition, which runs an exit
        // transition when one is set, while the back icon calls finish directly.
        supportFinishAfterTransition();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; every listener set in initView lands here.
        int i = view.getId();
        if (i == R.id.iv_back) {
            WelfareBaseActivity.this.finish();
        } else if (i == R.id.to_pay_img) {
            // Scrolls the content to a vertical offset of 850 px and moves focus to the phone
            // field.
            reading_choices_scroll.scrollTo(0, 850);
            mobile_text.requestFocus();
        } else if (i == R.id.mobile_text) {
            select_pay_item.setVisibility(View.GONE);
        } else if (i == R.id.confirm_btn) {//确认福利
            confirmWelfare();
        } else if (i == R.id.rechage_alipay_btn) {//切换支付方式：支付宝
            // The icon and payType change together; updatePayBtnCss(2) marks Alipay selected and
            // WeChat unchecked.
            updatePayBtnCss(2);
            payType = 2;
        } else if (i == R.id.rechage_wxpay_btn) {//切换支付方式：微信
            updatePayBtnCss(1);
            payType = 1;
        } else if (i == R.id.cancel_pay_btn) {//取消支付
            select_pay_item.setVisibility(View.GONE);
        } else if (i == R.id.confirm_pay_btn) {//确认支付
            // Hides the panel before the check request. The current payType and stored mobile are
            // passed in, so pay-method clicks made afterwards do not change this request.
            select_pay_item.setVisibility(View.GONE);
            toCheckMobile(payType, mobile);
        }
    }

    /**
     * Checks in order that the field is not empty, that the number passes ValidUtils.isPhone, and
     * that products are loaded. Each failure shows a prompt and returns. mobile is assigned before
     * the isPhone test, so an invalid number also replaces it. Only when all checks pass does
     * focus drop and the payment panel appear.
     */
    private void confirmWelfare() {
        if (TextUtils.isEmpty(mobile_text.getText())) {
            promptDialog.showInfo("请填写手机号码");
            return;
        } else {
            mobile = mobile_text.getText().toString();
            if (!ValidUtils.isPhone(mobile)) {
                promptDialog.showInfo("请填写正确手机号码");
                return;
            }
        }

        if (rechageList == null || rechageList.size() == 0) {
            promptDialog.showInfo("获取不到支付产品");
            return;
        }

        mobile_text.clearFocus();
        hideKeyboard(new View(this));
        select_pay_item.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View v) {
        // Gets the InputMethodManager through the view's context and asks it to hide the soft
        // keyboard for that view's window token, with flags 0.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Guards on appId and channelNumber, then asks the server whether the number may take the
     * first product. Only a parsed response with code "0" goes on to toPay with the same payType
     * and number. Any other code shows the server msg, or a generic text when msg is empty.
     */
    private void toCheckMobile(final int payType1, final String mobile1) {
        try {
            if (StringUtils.isEmpty(appId)) {
                Toast.makeText(this, "应用编号为空", Toast.LENGTH_LONG).show();
                return;
            }
            if (StringUtils.isEmpty(channelNumber)) {
                Toast.makeText(this, "渠道号为空", Toast.LENGTH_LONG).show();
                return;
            }

            RechageBean rechageBean = rechageList.get(0);
            ReqCheckMobile checkMobileBean = new ReqCheckMobile();
            checkMobileBean.setMobile(mobile1);
            // productId is turned into a String here by concatenation, whereas toPay passes it
            // unchanged.
            checkMobileBean.setProductId(rechageBean.getProductId()+"");
            checkMobileBean.setAppId(appId);
            checkMobileBean.setToken(token);
           RequestCheckMoblieConfig.getData(checkMobileBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Network errors are only logged, and no prompt is shown.
                    Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    Log.d(TAG, "getPrepayId success=====" + s);
                    // getRealResponse unwraps the body; an empty result means nothing usable came
                    // back, and a generic prompt is shown.
                    String realResponse = ResponseBaseUtils.getRealResponse(s);
                    if (EmptyUtils.isNotEmpty(realResponse)) {
                        Gson gson = new Gson();
                        RespCommon respCommon = gson.fromJson(realResponse, RespCommon.class);
                        if (respCommon != null && "0".equals(respCommon.getCode())) {
                            toPay(payType1, mobile1);
                        } else {
                            promptDialog.showInfo(EmptyUtils.isNotEmpty(respCommon.getMsg()) ? respCommon.getMsg() : "请求异常");
                        }
                    } else {
                        promptDialog.showInfo("请求异常");
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while building or sending the request, such as get(0) on an
            // empty rechageList, shows a generic failure prompt.
            e.printStackTrace();
            promptDialog.showInfo("支付失败，请稍后重试");
        }
    }

    /**
     * Builds the order from the first product, pay type, number, app id, token and channel number,
     * then starts the chosen payment with the returned order. payType 1 hands the order to
     * WXPayUtil and 2 to an AlipayUtils bound to this activity; any other value makes no payment
     * call.
     */
    private void toPay(final int payType1, String mobile1) {
        try {
            final RechageBean rechageBean = rechageList.get(0);
            ReqOrderBean reqOrderBean = new ReqOrderBean();
            reqOrderBean.setPayType(payType1);
            reqOrderBean.setMobile(mobile1);
            reqOrderBean.setProductId(rechageBean.getProductId());
            reqOrderBean.setAppId(appId);
            reqOrderBean.setToken(token);
            reqOrderBean.setChannelNumber(channelNumber);
            RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    Log.d(TAG, "getPrepayId success=====" + s);
                    String response = ResponseBaseUtils.getRealResponse(s);
                    if (EmptyUtils.isNotEmpty(response)) {
                        Gson gson = new Gson();
                        // The body is parsed twice: as RespCommon for the code check, then as
                        // RespOrderBean for the order data.
                        RespCommon respCommon = gson.fromJson(response, RespCommon.class);
                        if (respCommon != null && "0".equals(respCommon.getCode())) {
                            Gson gson1 = new Gson();
                            RespOrderBean respOrderBean = gson1.fromJson(response, RespOrderBean.class);
                            if (payType1 == 1) {
                                WXPayUtil.startPay(respOrderBean, rechageBean);
                            } else if (payType1 == 2) {
                                AlipayUtils alipayUtils = new AlipayUtils(WelfareBaseActivity.this, new NotifyListener() {
                                    @Override
                                    public void success(Object data) {
                                        // On Alipay success, the order's prepayid is reported
                                        // through AlipayUtils.notifyOrder before the success popup
                                        // is shown.
                                        AlipayUtils.notifyOrder(respOrderBean.getData().getPrepayid());
                                        // The popup's button handlers are empty, so it only
                                        // informs the user; the same holds for the failure popups
                                        // below.
                                        new XPopup.Builder(mcontext)
                                                .asConfirm("提示", "支付成功", "", "确定",
                                                        new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {

                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {

                                                            }
                                                        }, false)
                                                .show();
                                    }
                                    @Override
                                    public void error(Object error) {
                                        new XPopup.Builder(mcontext)
                                                .asConfirm("提示", "支付失败", "", "确定",
                                                        new OnConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {

                                                            }
                                                        }, new OnCancelListener() {
                                                            @Override
                                                            public void onCancel() {

                                                            }
                                                        }, false)
                                                .show();
                                    }
                                });
                                // startPay receives the order and the product, and its outcome
                                // comes back through the NotifyListener above.
                                alipayUtils.startPay(respOrderBean, rechageBean);
                            }
                        } else {
                            promptDialog.showInfo(respCommon.getMsg());
                        }
                    } else {
                        // An empty response shows both a short prompt and a confirm popup.
                        promptDialog.showInfo("支付异常");
                        new XPopup.Builder(mcontext)
                                .asConfirm("提示", "支付异常,请稍微重试", "", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {

                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false)
                                .show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showInfo("支付失败，请稍后重试");
        }
    }

    /**
     * Swaps the selected and unchecked drawables between the two pay-method icons. Any index other
     * than 1 or 2 falls to the else branch and draws the same as index 1.
     */
    private void updatePayBtnCss(int index) {
        if (index == 1) {//微信
            Glide.with(this).load(R.drawable.select_base).into(rechage_wxpay_img);
            Glide.with(this).load(R.drawable.unchecked_base).into(rechage_alipay_img);
        } else if (index == 2) {//支付宝
            Glide.with(this).load(R.drawable.select_base).into(rechage_alipay_img);
            Glide.with(this).load(R.drawable.unchecked_base).into(rechage_wxpay_img);
        } else {
            Glide.with(this).load(R.drawable.select_base).into(rechage_wxpay_img);
            Glide.with(this).load(R.drawable.unchecked_base).into(rechage_alipay_img);
        }
    }

    //获取支付产品列表
    public void getProductDataList() {
        // Requests products with useType "1" and the current appId, so it must follow initParams.
        // A response that passes isSuccess, has code "0" and carries non-null data replaces
        // rechageList. The first item's description and remark, when not blank, replace the
        // to_pay_desc and tv_desc text, so a remark overrides the description taken from the
        // Intent.
        try {
            ReqRechageBean rechargeBean = new ReqRechageBean();
            rechargeBean.setUseType("1");
            rechargeBean.setAppId(appId);
            RequestGetProductInfo.getData(rechargeBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Network errors are only logged, and rechageList keeps its previous contents.
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String s, int i) {
                    Log.d(TAG, "h返回:" + s);
                    String response = ResponseBaseUtils.getRealResponse(s);
                    if (ResponseBaseUtils.isSuccess(response)) {
                        Gson gson = new Gson();
                        RespRechageBean respRechageBean = gson.fromJson(response, RespRechageBean.class);
                        if (respRechageBean != null && "0".equals(respRechageBean.getCode())) {
                            if (respRechageBean.getData() != null) {
                                rechageList = respRechageBean.getData();
                                if (rechageList != null && rechageList.size() > 0) {
                                    RechageBean rechageBean = rechageList.get(0);
                                    String description = rechageBean.getDescription();
                                    String remark = rechageBean.getRemark();
                                    if (!StringUtils.isTrimEmpty(description)) {
                                        to_pay_desc.setText(description);
                                    }

                                    if (!StringUtils.isTrimEmpty(remark)){
                                        tv_desc.setText(remark);
                                    }

                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions here are only logged, and no prompt is shown.
            Log.e(TAG, "h返回:" + e);
        }
    }


}
