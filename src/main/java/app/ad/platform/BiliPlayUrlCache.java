/*
 * Caches video play URLs per extId for two hours and fetches missing ones through RequestBilibili.
 * fetchPlayUrl first consults getCachedUrl; on a miss it sends parma, parses the JSON reply as
 * RespLoginBean, and on code "0" stores the data and the current time under extId before calling
 * back. Every caller and every extId shares the two static maps and retryCount, and a key must be
 * written to both maps together.
 */
package app.ad.platform;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.bilibili.BilibiliCallBackListener;
import com.galrera.framework.request.bilibili.RequestBilibili;

import java.util.HashMap;
import java.util.Map;

/**
 * B站播放地址缓存工具
 * 用于缓存和管理B站视频的播放地址，避免重复请求
 */
public class BiliPlayUrlCache {
    
    private static final String TAG = "BiliUtil";
    // 缓存有效期（毫秒）：2小时
    private static final long CACHE_DURATION = 2 * 60 * 60 * 1000;
    
    // 缓存Map，存储视频URL
    private static Map<String, String> urlCache = new HashMap<>();
    // 缓存Map，存储缓存时间戳
    private static Map<String, Long> timeCache = new HashMap<>();
    /**
     * Failed attempts in a row; fetchPlayUrl gives up after three retries.
     */
    public static int retryCount = 0;

    public static Map getUrlCache() {
        return urlCache;
    }

    public static Map getTimeCache() {
        return timeCache;
    }

    /**
     * 从缓存中获取播放地址
     * @param key 缓存键
     * @return 缓存的播放地址，如果缓存无效则返回null
     */
    private static String getCachedUrl(String key) {
        long currentTime = System.currentTimeMillis();
        
        // 检查缓存是否存在且未过期
        if (urlCache.containsKey(key)) {
            // Unboxes the stamp, so every key in urlCache must also be in timeCache. A URL stored
            // at time 0 is served until 7,199,999 ms and gives null from 7,200,000 ms on, but it
            // stays in both maps until a later success overwrites it.
            long cacheTime = timeCache.get(key);
            if (currentTime - cacheTime < CACHE_DURATION) {
                return urlCache.get(key);
            }
        }
        
        return null;
    }



    public static void fetchPlayUrl(String extId, String parma, PlayUrlCallback callback) {
        try{
            // 先检查缓存是否存在
            String cachedUrl = getCachedUrl(extId);
            // An empty cached string counts as a miss and triggers a new request.
            if (!StringUtils2.isEmpty(cachedUrl)) {
                callback.success(cachedUrl);
                return;
            }

            RequestBilibili.getPlayUrl(parma, new BilibiliCallBackListener() {
                @Override
                public void success(String mapHeard) {
                    RespLoginBean respLoginBean = new Gson().fromJson(mapHeard, RespLoginBean.class);
                    // The code is compared as the string "0"; any other code reports the server's
                    // msg without a retry and leaves retryCount unchanged.
                    if(("0").equals(respLoginBean.getCode())) {
                        //成功
                        // 将获取到的URL存入缓存
                        getUrlCache().put(extId, respLoginBean.getData());
                        getTimeCache().put(extId, System.currentTimeMillis());
                        // A success clears the shared counter, so later failures for any extId get
                        // the full retries again.
                        retryCount = 0;
                        callback.success(respLoginBean.getData());
                    } else {
                        callback.error(respLoginBean.getMsg());
                    }
                }

                @Override
                public void fail(String msg) {
                    // Retries immediately, up to three times; then the failure is reported.
                    if (retryCount++ < 3) {
                        BiliPlayUrlCache.fetchPlayUrl(extId, parma, callback);
                    } else {
                        retryCount = 0;
                        callback.error(msg);
                    }
                }
            });


            
        }catch (Exception e) {
            // Only exceptions thrown while this method runs land here, and they are reported with
            // a fixed message instead of the exception text.
            callback.error("数据异常、请联系客服");
        }
        
    }

    /**
     * On a cache hit, success is called before fetchPlayUrl returns.
     */
    public interface PlayUrlCallback{
        void success(String url);
        void error(String msg);
    }
}
