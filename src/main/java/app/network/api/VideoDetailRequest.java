/*
 * Sends a signed GET to the video detail endpoint for one ext_id, with a caller-chosen page_size
 * from page 1. It signs the request the same way as the search requests: the Base64 query in
 * X-Param, seconds in X-CurTime, and the MD5 of the two as X-CheckSum. The raw reply goes to the
 * StringCallback.
 */
package app.network.api;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频详情请求类
 */
public class VideoDetailRequest {
 
    
    
    /**
     * 获取视频详情
     * @param seToken 数据标识
     * @param ringCallback 回调接口
     */
    public static void loadVideoDetail(String seToken,String pageNum,StringCallback ringCallback) {
        // 构建请求参数
        String serviceModel = new StringBuffer()
                .append("app_id=").append("YOUR_APP_ID")
                .append("&page_index=").append("1")
                .append("&page_size=").append(pageNum)
                .append("&order_by=").append("0")
                .append("&ext_id=").append(seToken)
                .toString();
                
        Map<String, String> mapHeard = new HashMap<>();
        //参数设置
        try {
            String XCurTime = System.currentTimeMillis() / 1000 + "";
            String XParam = new String(Base64.encodeBase64(serviceModel.getBytes("UTF-8")));
            // The time must come before the encoded parameters in the concatenation, because
            // reversing them changes the digest.
            String XCheckSum = DigestUtils.md5Hex(XCurTime + XParam);
            //添加头部信息
            mapHeard.put("X-Param", XParam);
            mapHeard.put("X-AppId", "");
            mapHeard.put("X-CurTime", XCurTime);
            mapHeard.put("X-CheckSum", XCheckSum);
            
            //发送请求
            OkHttpUtils.get()
                    .url("https://video-api.example/api/video/detail")
                    .headers(mapHeard)
                    .addHeader("token", "")
                    .build()
                    .execute(ringCallback);
        } catch (Exception e) {
            // Failures are only printed, and ringCallback then gets no call.
            e.printStackTrace();
        }
    }
       
}
