/*
 * buildOrderParamMap assembles the request parameters from an AlipayBean, buildOrderParam turns
 * the map into encoded query text, and getSign signs the same map and returns a ready 'sign=...'
 * pair. Both text builders sort the keys first, so the map's own order does not matter. The
 * signature covers the raw values, while the query carries encoded ones. The map must not change
 * between the two calls, or the signature no longer matches the text.
 */
package com.galrera.framework.pay.alipay;

import com.galrera.framework.pay.InitPayConfig;
import com.google.gson.Gson;

import org.apache.commons.codec.binary.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds and signs (on the device, with the key the server delivered) the order string that
 * PayTask.payV2 takes: the app-pay request parameters, "k=v" joined with "&", values URL-encoded,
 * and "sign=..." over the sorted raw parameters.
 */
public class OrderInfoUtil {

    /** The request parameters of one app-pay order; biz_content is the order as JSON. */
    public static Map<String, String> buildOrderParamMap(AlipayBean bean) {
        // A LinkedHashMap keeps the insertion order, so the biz_content JSON always lists its
        // fields in this order.
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", bean.getOut_trade_no());
        biz.put("total_amount", bean.getTotal_amount());
        biz.put("subject", bean.getSubject());
        biz.put("product_code", bean.getProduct_code());
        if (bean.getAgreement_sign_params() != null) {
            biz.put("agreement_sign_params", bean.getAgreement_sign_params());
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", bean.getAppId());
        // biz_content is JSON text inside a single parameter; by default Gson leaves out null
        // values and writes the agreement map as a nested object.
        params.put("biz_content", new Gson().toJson(biz));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", InitPayConfig.ALI_NOTIFY_URL);
        params.put("sign_type", "RSA2");
        // Uses the device clock with a fixed pattern; Locale.CHINA fixes the digits and symbols
        // but not the time zone, which stays the device default.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** The parameters as "k=v&..." in key order, values URL-encoded. */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Sorted natural order gives app_id, biz_content, charset, method, notify_url, sign_type,
        // timestamp, version.
        for (String key : sortedKeys(map)) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values are URL-encoded here but not in getSign, so a space in subject appears as '+'
            // in the query but as a space in the signed text.
            sb.append(key).append('=').append(encode(map.get(key)));
        }
        return sb.toString();
    }

    /**
     * "sign=" and the URL-encoded Base64 signature (SHA256withRSA when rsa2, else SHA1withRSA) of
     * the raw "k=v&..." text in key order; the signature is empty when the key cannot sign.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        StringBuilder sb = new StringBuilder();
        for (String key : sortedKeys(map)) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Raw values, unlike buildOrderParam, so the signature is taken over the text before
            // URL encoding.
            sb.append(key).append('=').append(map.get(key));
        }
        String sign = "";
        try {
            // The key text must be Base64 of a PKCS#8 RSA private key; any other format fails here
            // and falls into the catch.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decodeBase64(rsaKey)));
            // rsa2 selects SHA256, matching the sign_type RSA2 that buildOrderParamMap sets;
            // otherwise SHA1 is used.
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(sb.toString().getBytes("UTF-8"));
            sign = Base64.encodeBase64String(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base64 output can contain '+', '/' and '=', so it is URL-encoded like the other values.
        return "sign=" + encode(sign);
    }

    private static List<String> sortedKeys(Map<String, String> map) {
        // Sorts a copy of the keys, so the caller's map is never touched; ordering is
        // case-sensitive String order.
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        return keys;
    }

    private static String encode(String value) {
        try {
            // null becomes an empty string, so a missing value is sent as 'key='.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
