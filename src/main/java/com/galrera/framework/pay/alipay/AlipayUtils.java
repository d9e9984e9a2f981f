/*
 * Builds signed Alipay order strings and runs them through the Alipay SDK's PayTask, delivering
 * the outcome back through a Handler. pay and startPay both assemble an AlipayBean and get a
 * parameter string and signature from OrderInfoUtil. They then call payV2 on a new background
 * thread and post the result map as an SDK_PAY_FLAG message to mHandler. The handler reports to
 * the NotifyListener, or shows an alert on the activity when no listener was given. startPay
 * prefers the key and app id sent with the server order over InitPayConfig and can add a
 * recurring-payment agreement; notifyOrder separately reports an order status to the server.
 */
package com.galrera.framework.pay.alipay;

import lib.common.base.util.StringUtils2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.req.ReqOrderNotifyBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestOrderNotify;
import com.galrera.framework.util.EmptyUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class AlipayUtils {
    private static String TAG = "PayUtils";

    /**
     * Passed to PayTask and used as the dialog context, so it must outlive the payment flow.
     */
    private Activity activity;
    private NotifyListener notifyListener;


    public AlipayUtils(Activity activity, NotifyListener notifyListener) {
        this.activity = activity;
        this.notifyListener = notifyListener;
    }

    /**
     * Shifts the current date by num days and formats it as yyyy-MM-dd; 0 gives today and -1 gives
     * yesterday, and the method returns "" only if formatting throws.
     */
    private static String changeDate(int num) {
        try {
            Calendar statDate = Calendar.getInstance();
            statDate.setTime(new Date());
            statDate.add(Calendar.DATE, num);
            Date a = statDate.getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            return sdf1.format(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Multiplying by 1 leaves the value as it was, so only the two-place half-up rounding has an
     * effect: "9.995" becomes "10.00" and "5" becomes "5.00". A non-numeric string throws
     * NumberFormatException to the caller.
     */
    private static String changeSingleAmount(String singleAmount) {
        BigDecimal bd = new BigDecimal(singleAmount);
        BigDecimal bd2 = new BigDecimal("1");
        bd = bd.multiply(bd2).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }

    /**
     * new BigDecimal(double) keeps the exact binary value of money, so the rounding applies to
     * that value rather than to its printed decimal form.
     */
    private static String changePrice(double money) {
        BigDecimal bd = new BigDecimal(money);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }

    /**
     * Treats the input as hundredths of a unit: "1999" times 0.01 gives "19.99", and "5" gives
     * "0.05".
     */
    private static String changeTotalFee(String total_fee) {
        BigDecimal bd = new BigDecimal(total_fee);
        BigDecimal bd2 = new BigDecimal("0.01");
        bd = bd.multiply(bd2).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }

    /**
     * Always reports status "1" for the given trade number; the outcome is only logged, and the
     * caller gets no signal.
     */
    public static void notifyOrder(String out_trade_no) {
        try {
            ReqOrderNotifyBean req = new ReqOrderNotifyBean();
            req.setOutTradeNo(out_trade_no);
            req.setStatus("1");
            RequestOrderNotify.notify(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "h返回:" + response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * The positive button has no listener, so it only dismisses the dialog; onDismiss may be null,
     * as the one-argument overload passes.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info).setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    //支付宝支付业务结果
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The handler comes from the no-argument Handler constructor, so it is bound to the Looper
        // of the thread that built this object; results from the pay threads are handled there,
        // which is why showAlert can show a dialog.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case InitPayConfig.SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("AlipayUtils", payResult.toString());

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the listener receives only the result string, but on failure
                        // it receives the whole PayResult.
                        if (notifyListener != null) {
                            notifyListener.success(payResult.getResult());
                        } else {
                            showAlert(activity, "支付成功:" + payResult.getResult());
                        }

                    } else {
                        if (notifyListener != null) {
                            notifyListener.error(payResult);
                        } else {
                            showAlert(activity, "支付失败:" + payResult);
                        }
                    }
                    break;
                }
                case InitPayConfig.SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        if (notifyListener != null) {
                            notifyListener.success(authResult);
                        } else {
                            showAlert(activity, "授权成功:" + authResult);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (notifyListener != null) {
                            notifyListener.error(authResult);
                        } else {
                            showAlert(activity, "授权失败:" + authResult);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void pay(AlipayBean infoBean) {
        // Signs in RSA2 mode with RSA2_PRIVATE when that field has any characters; otherwise it
        // uses RSA_PRIVATE with rsa2 false.
        boolean rsa2 = (InitPayConfig.RSA2_PRIVATE.length() > 0);
        Map<String, String> params = OrderInfoUtil.buildOrderParamMap(infoBean);
        String orderParam = OrderInfoUtil.buildOrderParam(params);
        String sign = OrderInfoUtil.getSign(params, rsa2 ? InitPayConfig.RSA2_PRIVATE : InitPayConfig.RSA_PRIVATE, rsa2);
        // payV2 receives the built parameter string followed by the signature part.
        final String orderInfo = orderParam + "&" + sign;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, so it runs off the main thread, and
                // its result reaches the listener only through mHandler.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = InitPayConfig.SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在后台线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void startPay(RespOrderBean respOrderBean, RechageBean rechageBean) {
        AlipayBean infoBean = new AlipayBean();
        // The server total is in hundredths, so totalFee "1999" becomes total_amount "19.99"; the
        // server prepayid serves as the merchant trade number.
        infoBean.setTotal_amount(changeTotalFee(respOrderBean.getData().getTotalFee()));
        infoBean.setOut_trade_no(respOrderBean.getData().getPrepayid());

        infoBean.setSubject(StringUtils2.isEmpty(rechageBean.getName()) ? "充值" : rechageBean.getName());


        // A paykey sent with the order overrides the configured RSA2 key, for both the bean and
        // the signature below.
        String private_key = InitPayConfig.RSA2_PRIVATE;
        if (EmptyUtils.isNotEmpty(respOrderBean.getData().getPaykey())) {
            private_key = respOrderBean.getData().getPaykey();
        }
        infoBean.setPrivateKey(private_key);
        // An agreement is added only when signType is 1 and an agreement number is present; the
        // null check comes first so the comparison never unboxes a null.
        if (rechageBean.getSignType() != null && rechageBean.getSignType() == 1 && !StringUtils2.isEmpty(respOrderBean.getData().getAgreementNo())) {
            infoBean.setProduct_code("CYCLE_PAY_AUTH");
            Map<String, Object> agreement_sign_params = new HashMap<>();
            agreement_sign_params.put("personal_product_code", "CYCLE_PAY_AUTH_P");
            agreement_sign_params.put("sign_scene", "INDUSTRY|DIGITAL_MEDIA");
            agreement_sign_params.put("external_agreement_no", respOrderBean.getData().getAgreementNo());
            agreement_sign_params.put("external_logon_id", "");
            Map<String, Object> access_params = new HashMap<>();
            access_params.put("channel", "ALIPAYAPP");
            agreement_sign_params.put("access_params", access_params);
            Map<String, String> period_rule_params = new HashMap<>();
            period_rule_params.put("period_type", rechageBean.getPeriodType());
            // getPeriod must be non-null here, since intValue is called on it directly.
            period_rule_params.put("period", rechageBean.getPeriod().intValue() + "");
            // The first execution date is today plus getExecuteTime days, for example 30 days
            // ahead when getExecuteTime is 30.
            period_rule_params.put("execute_time", changeDate(rechageBean.getExecuteTime()));
            // The per-period amount is rounded to two places, so 9.9 becomes "9.90".
            period_rule_params.put("single_amount", changeSingleAmount(rechageBean.getSingleAmount() + ""));
            agreement_sign_params.put("period_rule_params", period_rule_params);
            agreement_sign_params.put("sign_notify_url", InitPayConfig.ALI_SIGNNOTIFY_URL);
            infoBean.setAgreement_sign_params(agreement_sign_params);
        }
        //接口传过来
        String app_id = InitPayConfig.APPID;
        // An appid sent with the order overrides InitPayConfig.APPID, matching the key precedence
        // above.
        if (EmptyUtils.isNotEmpty(respOrderBean.getData().getAppid())) {
            app_id = respOrderBean.getData().getAppid();
        }
        infoBean.setAppId(app_id);

        Map<String, String> params = OrderInfoUtil.buildOrderParamMap(infoBean);
        String orderParam = OrderInfoUtil.buildOrderParam(params);
        // Unlike pay, this call always signs in RSA2 mode, whichever key was chosen.
        String sign = OrderInfoUtil.getSign(params, private_key, true);
        final String orderInfo = orderParam + "&" + sign;
        // The same background payV2 and handler hand-off as in pay, so both entry points report
        // through SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = InitPayConfig.SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在后台线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
