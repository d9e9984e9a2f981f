/*
 * Sends a coupon-check request and delivers the server's reply to the caller's StringCallback. The
 * request bean is validated first. Its fields are then joined into an
 * app_id=…&coupon=…&app_code=…&channel_number=… string, which is Base64-encoded into X-Param and
 * signed with an MD5 checksum over app id, seconds timestamp and encoded param. Those headers and
 * a token header go out on a POST.
 */
package com.galrera.framework.request;

import support.common.util.tools.AppCodeHelper;
import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqCoupon;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestCoupon {

	/**
	 * Throws before any network call when the bean is null or appId or coupon is empty. Otherwise
	 * it returns as soon as the POST is queued, and the result arrives only through
	 * combackCallBack.
	 */
	public static void checkData(ReqCoupon tokenBean, StringCallback combackCallBack) throws Exception {

		// 检查参数数据正确性
		if (tokenBean == null) {
			throw new Exception("请求参数不能为空");
		} else {
			if (StringUtils2.isEmpty(tokenBean.getAppId())) {
				throw new Exception("appId不能为空");
			}
			if (StringUtils2.isEmpty(tokenBean.getCoupon())) {
				throw new Exception("coupon不能为空");
			}

		}

		// Fields are appended in a fixed order, each after the first led by &. Values are not
		// URL-escaped, so an & or = inside a value passes into the encoded string unchanged.
		StringBuffer b = new StringBuffer();

		if(EmptyUtils.isNotEmpty(tokenBean.getAppId())) {
			b.append("app_id=").append(tokenBean.getAppId())
					.append("");
		} else {
			b.append("app_id=").append(CommonUtils.getMyAppId())
					.append("");
		}
		b.append("&coupon=").append(EmptyUtils.isNotEmpty(tokenBean.getCoupon())?tokenBean.getCoupon():"").append("");
		// An empty app code falls back to AppCodeHelper.getAppCode().
		b.append("&app_code=").append(EmptyUtils.isNotEmpty(tokenBean.getAppCode())?tokenBean.getAppCode():(AppCodeHelper.getAppCode())).append("");
		// An empty channel number falls back to a fixed channel name.
		b.append("&channel_number=").append(EmptyUtils.isNotEmpty(tokenBean.getChannelNumber())?tokenBean.getChannelNumber(): "xiaomi").append("");



		String param = b.toString();

		Map<String, String> headMap = new HashMap<String, String>();
		// Any exception here is only printed. Because the puts come after every call that can
		// throw, headMap then stays empty and the request is still sent unsigned.
		try {
			String appId = EmptyUtils.isNotEmpty(tokenBean.getAppId())? tokenBean.getAppId() : CommonUtils.getMyAppId();
			//当前时间的秒
			//System.currentTimeMillis()获取的是毫秒，需要换算成秒，才是进行访问所要求的时间戳
			String curTime = (System.currentTimeMillis() / 1000l) + "";
			String encodeParam = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
			// Example: appId a1, curTime 12345 and encoded param P give md5Hex("a112345P"), a
			// 32-character lowercase hex string. Any change to field order, value or timestamp
			// changes it.
			String checkSum = DigestUtils.md5Hex(appId + curTime + encodeParam);

			// The token header added on the request is sent as an empty string when the bean has
			// no token.
			headMap.put("X-Param", encodeParam);
			headMap.put("X-AppId", appId);
			headMap.put("X-CurTime", curTime);
			headMap.put("X-CheckSum", checkSum);

		}catch (Exception e){
			e.printStackTrace();
		}
		// 校验优惠券接口
		OkHttpUtils.post().url("https://service.example/api/coupon/check")
				.headers(headMap).addHeader("token",EmptyUtils.isNotEmpty(tokenBean.getToken())?tokenBean.getToken():"").build().execute(combackCallBack);
	}

}
