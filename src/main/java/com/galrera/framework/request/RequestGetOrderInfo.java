/*
 * Covers four order calls that share one request recipe: creating an order by POST, looking one up
 * by order number or by product, and listing successful orders. Each call validates the bean and
 * joins its fields into a query-style string. That string is Base64-encoded into X-Param, and MD5
 * of app id, seconds timestamp and encoded param goes into X-CheckSum. The call returns once the
 * request is queued, and replies reach the caller only through the given StringCallback.
 */
package com.galrera.framework.request;

import lib.common.base.util.StringUtils2;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.base.CommonUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.util.EmptyUtils;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestGetOrderInfo {

	/**
	 * Creates an order with a POST. Only the bean and appId are checked here, so product, amount
	 * and the other fields are filled with defaults when absent rather than rejected.
	 */
	public static void getData(ReqOrderBean tokenBean, StringCallback combackCallBack) throws Exception {

		// 检查参数数据正确性
		if (tokenBean == null) {
			throw new Exception("请求参数不能为空");
		} else {
			if (StringUtils2.isEmpty(tokenBean.getAppId())) {
				throw new Exception("appId不能为空");
			}

		}

		StringBuffer b = new StringBuffer();

		if(EmptyUtils.isNotEmpty(tokenBean.getAppId())) {
			b.append("app_id=").append(tokenBean.getAppId())
					.append("");
		} else {
			b.append("app_id=").append(CommonUtils.getMyAppId())
					.append("");
		}
		// A null product id takes the null branch, and StringBuffer writes that as the text null.
		b.append("&product_id=").append(tokenBean.getProductId() != null ? tokenBean.getProductId() + "" : null).append("");
		// A missing pay type is sent as 1. A present one is converted with +"", for example 2
		// becomes "2".
		b.append("&pay_type=").append(tokenBean.getPayType() != null ? tokenBean.getPayType()  + "" : "1" ).append("");
		// An empty mobile is sent as an empty value, giving mobile= with nothing after it.
		b.append("&mobile=").append(EmptyUtils.isNotEmpty(tokenBean.getMobile()) ? tokenBean.getMobile() + "" : "").append("");
		// An empty channel number falls back to a fixed channel name, the same one the coupon
		// request uses.
		b.append("&channel_number=").append(EmptyUtils.isNotEmpty(tokenBean.getChannelNumber())?tokenBean.getChannelNumber(): "xiaomi").append("");
		// A missing amount is sent as 0, so the string reads amount=0.
		b.append("&amount=").append(tokenBean.getAmount() != null ? tokenBean.getAmount()  + "" : 0 ).append("");
		// The three bless fields each fall back to an empty string, so their keys are always
		// present in the string.
		b.append("&blessName=").append(EmptyUtils.isNotEmpty(tokenBean.getBlessName()) ?tokenBean.getBlessName() : "").append("");
		b.append("&blessType=").append(EmptyUtils.isNotEmpty(tokenBean.getBlessType()) ?tokenBean.getBlessType() : "").append("");
		b.append("&blessDesc=").append(EmptyUtils.isNotEmpty(tokenBean.getBlessDesc()) ?tokenBean.getBlessDesc() : "").append("");



		String param = b.toString();

		Map<String, String> headMap = new HashMap<String, String>();
		// Any exception is printed and swallowed. Since every put comes after the calls that can
		// throw, headMap is then empty, but the POST is still sent.
		try {
			String appId = EmptyUtils.isNotEmpty(tokenBean.getAppId())? tokenBean.getAppId() : CommonUtils.getMyAppId();
			//当前时间的秒
			//System.currentTimeMillis()获取的是毫秒，需要换算成秒，才是进行访问所要求的时间戳
			String curTime = (System.currentTimeMillis() / 1000l) + "";
			String encodeParam = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
			// Example: appId a1, curTime 12345 and encoded param P are hashed as the string
			// a112345P into a 32-character lowercase hex digest.
			String checkSum = DigestUtils.md5Hex(appId + curTime + encodeParam);

			headMap.put("X-Param", encodeParam);
			headMap.put("X-AppId", appId);
			headMap.put("X-CurTime", curTime);
			headMap.put("X-CheckSum", checkSum);

		}catch (Exception e){
			e.printStackTrace();
		}

		// 创建订单接口
		OkHttpUtils.post().url("https://service.example/api/order/add").headers(headMap)
				.addHeader("token",EmptyUtils.isNotEmpty(tokenBean.getToken())?tokenBean.getToken():"").build().execute(combackCallBack);
	}

	/**
	 * Looks up one order by its order number with a GET. It throws for a null bean, an empty appId
	 * or a null order number, but an empty non-null order number passes.
	 */
	public static void findOrderStatus(ReqOrderBean tokenBean, StringCallback combackCallBack) throws Exception {

		// 检查参数数据正确性
		if (tokenBean == null) {
			throw new Exception("请求参数不能为空");
		} else {
			if (StringUtils2.isEmpty(tokenBean.getAppId())) {
				throw new Exception("appId不能为空");
			}
			if (tokenBean.getOrderNo() == null) {
				throw new Exception("订单号不能为空");
			}

		}

		StringBuffer b = new StringBuffer();

		if(EmptyUtils.isNotEmpty(tokenBean.getAppId())) {
			b.append("app_id=").append(tokenBean.getAppId())
					.append("");
		} else {
			b.append("app_id=").append(CommonUtils.getMyAppId())
					.append("");
		}
		// The order number is sent under the key outtrade_no. It is the only field besides app_id.
		b.append("&outtrade_no=").append(tokenBean.getOrderNo()).append("");

		String param = b.toString();

		Map<String, String> headMap = new HashMap<String, String>();
		// This uses the same header recipe as getData, including the empty headMap on a caught
		// exception.
		try {
			String appId = EmptyUtils.isNotEmpty(tokenBean.getAppId())? tokenBean.getAppId() : CommonUtils.getMyAppId();
			//当前时间的秒
			//System.currentTimeMillis()获取的是毫秒，需要换算成秒，才是进行访问所要求的时间戳
			String curTime = (System.currentTimeMillis() / 1000l) + "";
			String encodeParam = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
			String checkSum = DigestUtils.md5Hex(appId + curTime + encodeParam);

			headMap.put("X-Param", encodeParam);
			headMap.put("X-AppId", appId);
			headMap.put("X-CurTime", curTime);
			headMap.put("X-CheckSum", checkSum);

		}catch (Exception e){
			e.printStackTrace();
		}
		// 根据订单号查询订单接口
		OkHttpUtils.get().url("https://service.example//api/order/findOrder").headers(headMap)
				.addHeader("token",EmptyUtils.isNotEmpty(tokenBean.getToken())?tokenBean.getToken():"").build().execute(combackCallBack);
	}

	/**
	 * Looks up orders for a product with a GET. It is the only method here that also requires a
	 * non-empty token, so the token header below never falls back to empty.
	 */
	public static void findOrderByProduct(ReqOrderBean tokenBean, StringCallback combackCallBack) throws Exception {

		// 检查参数数据正确性
		if (tokenBean == null) {
			throw new Exception("请求参数不能为空");
		} else {
			if (StringUtils2.isEmpty(tokenBean.getAppId())) {
				throw new Exception("appId不能为空");
			}
			if (tokenBean.getProductId() == null) {
				throw new Exception("产品信息为空");
			}
			if (StringUtils2.isEmpty(tokenBean.getToken())) {
				throw new Exception("token不能为空");
			}

		}

		StringBuffer b = new StringBuffer();

		if(EmptyUtils.isNotEmpty(tokenBean.getAppId())) {
			b.append("app_id=").append(tokenBean.getAppId())
					.append("");
		} else {
			b.append("app_id=").append(CommonUtils.getMyAppId())
					.append("");
		}
		// The null branch cannot be taken, because a null product id already threw above.
		b.append("&product_id=").append(tokenBean.getProductId() != null ? tokenBean.getProductId()+"" : null).append("");

		String param = b.toString();


		Map<String, String> headMap = new HashMap<String, String>();
		try {
			String appId = EmptyUtils.isNotEmpty(tokenBean.getAppId())? tokenBean.getAppId() : CommonUtils.getMyAppId();
			//当前时间的秒
			//System.currentTimeMillis()获取的是毫秒，需要换算成秒，才是进行访问所要求的时间戳
			String curTime = (System.currentTimeMillis() / 1000l) + "";
			String encodeParam = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
			String checkSum = DigestUtils.md5Hex(appId + curTime + encodeParam);

			headMap.put("X-Param", encodeParam);
			headMap.put("X-AppId", appId);
			headMap.put("X-CurTime", curTime);
			headMap.put("X-CheckSum", checkSum);

		}catch (Exception e){
			e.printStackTrace();
		}

		// 根据产品ID 查询订单接口
		OkHttpUtils.get().url("https://service.example//api/order/findOrderByProduct").headers(headMap)
				.addHeader("token",EmptyUtils.isNotEmpty(tokenBean.getToken())?tokenBean.getToken():"").build().execute(combackCallBack);
	}

	/**
	 * Lists successful orders page by page with a GET. Only the bean and appId are required, and
	 * the page index and page size are sent as the bean holds them.
	 */
	public static void getSuccListData(ReqOrderBean tokenBean, StringCallback combackCallBack) throws Exception {

		// 检查参数数据正确性
		if (tokenBean == null) {
			throw new Exception("请求参数不能为空");
		} else {
			if (StringUtils2.isEmpty(tokenBean.getAppId())) {
				throw new Exception("appId不能为空");
			}

		}

		StringBuffer b = new StringBuffer();

		if(EmptyUtils.isNotEmpty(tokenBean.getAppId())) {
			b.append("app_id=").append(tokenBean.getAppId())
					.append("");
		} else {
			b.append("app_id=").append(CommonUtils.getMyAppId())
					.append("");
		}
		// No default is given for the paging values, so unset values are appended in their text
		// form.
		b.append("&page_index=").append(tokenBean.getPageIndex()).append("");
		b.append("&page_size=").append(tokenBean.getPageSize()).append("");

		String param = b.toString();

		Map<String, String> headMap = new HashMap<String, String>();
		try {
			String appId = EmptyUtils.isNotEmpty(tokenBean.getAppId())? tokenBean.getAppId() : CommonUtils.getMyAppId();
			//当前时间的秒
			//System.currentTimeMillis()获取的是毫秒，需要换算成秒，才是进行访问所要求的时间戳
			String curTime = (System.currentTimeMillis() / 1000l) + "";
			String encodeParam = new String(Base64.encodeBase64(param.getBytes("UTF-8")));
			String checkSum = DigestUtils.md5Hex(appId + curTime + encodeParam);

			headMap.put("X-Param", encodeParam);
			headMap.put("X-AppId", appId);
			headMap.put("X-CurTime", curTime);
			headMap.put("X-CheckSum", checkSum);

		}catch (Exception e){
			e.printStackTrace();
		}
		// 获取成功订单列表接口
		OkHttpUtils.get().url("https://service.example/api/order/succlist").headers(headMap)
				.addHeader("token",EmptyUtils.isNotEmpty(tokenBean.getToken())?tokenBean.getToken():"").build().execute(combackCallBack);
	}
}
