/*
 * Sends two token-bearing requests and hands the parsed results to a ResultCallback. Each reply
 * first goes through ResponseBaseUtils.getRealResponse and is then checked with
 * UserSession.isSuccess. On success Gson parses it into a response bean whose rows go to success;
 * otherwise the processed reply text goes to error. getUserFunctions sends nothing when no user is
 * logged in, while loadVideos sends whatever token UserSession returns.
 */
package app.network.api;

import app.ad.platform.UserSession;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.UserFuctionBean;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqUserFuction;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespReqUserFuctionListBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.request.RequestGetVideo;
import com.galrera.framework.request.RequestUserFuction;

import java.util.List;

import okhttp3.Call;

public class AppRequests {

    private static final String TAG = "BaseRequest";

    public static void getUserFunctions(final ResultCallback<List<UserFuctionBean>> callback){
        try {
            if (!UserSession.isLoggedIn()) {
                callback.error("请先登陆后使用");
                // Returning here means no request is made and the callback gets exactly one error.
                return;
            }
            ReqUserFuction bean = new ReqUserFuction();
            bean.setAppId("YOUR_APP_ID");
            bean.setToken(UserSession.getLoginToken());
            RequestUserFuction.getUserFunctionList(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "checkFunctions: "+e);
                    callback.error(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The processed text, not the raw reply, is both checked and, on failure,
                    // handed to error.
                    response = ResponseBaseUtils.getRealResponse(response);
                    if(UserSession.isSuccess(response)){
                        //成功
                        RespReqUserFuctionListBean respBean = new Gson().fromJson(response, RespReqUserFuctionListBean.class);
                        callback.success(respBean.getRows());
                    }else {
                        Log.e(TAG, "onResponse: 功能检测失败");
                        callback.error(response);
                    }

                }
            });
        } catch (Exception e) {
            // Exceptions raised while building or sending the request are reported with their
            // message, which may be null.
            callback.error(e.getMessage());
            Log.e(TAG, "checkFunctions: "+e);
        }

    }

    public static void loadVideos(String categoryId, final ResultCallback<List<VideoInfoBean>> callback) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            // Always asks for the first page of up to 100 videos with order code "1" for the given
            // category.
            reqVideoBean.setPageSize("100");
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageIndex("1");
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("YOUR_APP_ID");
            reqVideoBean.setToken(UserSession.getLoginToken());
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors are logged and reported to the callback.
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                    callback.error(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "onResponse: " + response);
                    if (UserSession.isSuccess(response)) {
                        //成功
                        RespVideoBean respVideoBean = new Gson().fromJson(response, RespVideoBean.class);
                        // When a successful reply has null rows, neither success nor error is
                        // called, so a caller waiting on the callback hears nothing.
                        if (respVideoBean.getRows() != null) {
                            callback.success(respVideoBean.getRows());
                        }
                    } else {
                        callback.error(response);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions here are only logged and the callback is not called.
            Log.e(TAG, "fetchData: " + e);
        }
    }


}
