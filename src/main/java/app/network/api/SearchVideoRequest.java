/*
 * Builds signed GET requests for the video API. Each method joins fixed and caller-supplied
 * parameters into a query string and Base64-encodes its UTF-8 bytes into the X-Param header. It
 * adds the current Unix time in seconds as X-CurTime and an MD5 hex checksum of that time followed
 * by the parameter as X-CheckSum. The reply goes unparsed to the caller's StringCallback.
 */
package app.network.api;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频搜索请求类
 */
public class SearchVideoRequest {
    
    /**
     * 执行视频搜索
     * @param searchValue 搜索关键词
     * @param ringCallback 回调接口
     */
    public static void searchVideos(String searchValue, StringCallback ringCallback) {
        // 构建请求参数
        String serviceModel = new StringBuffer()
                .append("app_id=").append("YOUR_APP_ID")
                .append("&page_index=").append("1")
                .append("&page_size=").append("100")
                .append("&order_by=").append("0")
                .append("&search_val=").append(searchValue)
                .toString();
                
        // searchValue was appended above as given, with no escaping, before the whole string is
        // encoded.
        Map<String, String> mapHeard = new HashMap<>();
        //参数设置
        try {
            // Whole seconds as a decimal string; the checksum uses this same string, so both
            // headers come from one value.
            String XCurTime = System.currentTimeMillis() / 1000 + "";
            String XParam = new String(Base64.encodeBase64(serviceModel.getBytes("UTF-8")));
            // For example, with X-CurTime "100" the checksum is md5Hex("100" + XParam), 32
            // lowercase hex characters; swapping the order gives a different digest.
            String XCheckSum = DigestUtils.md5Hex(XCurTime + XParam);
            //添加头部信息
            mapHeard.put("X-Param", XParam);
            mapHeard.put("X-AppId", "");
            mapHeard.put("X-CurTime", XCurTime);
            mapHeard.put("X-CheckSum", XCheckSum);
            
            //发送请求
            OkHttpUtils.get()
                    .url("https://video-api.example/api/video/ext")
                    .headers(mapHeard)
                    .addHeader("token", "")
                    .build()
                    .execute(ringCallback);
        } catch (Exception e) {
            // If encoding or sending throws, the trace is printed and ringCallback is never
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Uses the same signing as searchVideos but sends video_id with a caller-chosen page_size,
     * always from page 1, to the same endpoint path.
     */
    public static void loadVideoExt(String id,String pageNum,StringCallback ringCallback) {
        // 构建请求参数
        String serviceModel = new StringBuffer()
                .append("app_id=").append("YOUR_APP_ID")
                .append("&page_index=").append("1")
                .append("&page_size=").append(pageNum)
                .append("&order_by=").append("0")
                .append("&video_id=").append(id)
                .toString();

        Map<String, String> mapHeard = new HashMap<>();
        //参数设置
        try {
            String XCurTime = System.currentTimeMillis() / 1000 + "";
            String XParam = new String(Base64.encodeBase64(serviceModel.getBytes("UTF-8")));
            String XCheckSum = DigestUtils.md5Hex(XCurTime + XParam);
            //添加头部信息
            mapHeard.put("X-Param", XParam);
            mapHeard.put("X-AppId", "");
            mapHeard.put("X-CurTime", XCurTime);
            mapHeard.put("X-CheckSum", XCheckSum);

            //发送请求
            OkHttpUtils.get()
                    .url("https://video-api.example/api/video/ext")
                    .headers(mapHeard)
                    .addHeader("token", "")
                    .build()
                    .execute(ringCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
