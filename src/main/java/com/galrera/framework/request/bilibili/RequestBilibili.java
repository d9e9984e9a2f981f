/*
 * Resolves a playable video URL for a Bilibili source link on a background thread. It reports the
 * outcome to a BilibiliCallBackListener as a JSON string with code, msg and data fields.
 * getPlayUrl first queries the player API and takes the first non-empty durl entry. A non-zero API
 * code, a missing durl, an HTTP status other than 200 or an exception all pass the same link to
 * getPlayUrlWeb, which fetches the mobile video page and cuts the URL out of the HTML. Code "0"
 * with the URL in data means success, and code "1" with empty data means failure; callbacks run on
 * the worker thread, not the caller's.
 */
package com.galrera.framework.request.bilibili;

import lib.common.base.util.StringUtils2;

import com.google.gson.Gson;
import com.galrera.framework.request.bilibili.bean.ResultVideoBean;
import com.galrera.framework.util.EmptyUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestBilibili {

    /**
     * Returns at once, and the outcome arrives later through listener.success or listener.fail,
     * possibly from a second thread started by getPlayUrlWeb. The link and listener are captured
     * by the anonymous Runnable, hence final.
     */
    public static void getPlayUrl(final String sourceLink, final BilibiliCallBackListener listener) {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String url = "";
                    try {
                        // Starts as the failure payload, and only success overwrites code, msg and
                        // data, so every early fail call sends code 1 with empty data.
                        Map<String, Object> resultmap = new HashMap<String, Object>();
                        resultmap.put("code", "1");
                        resultmap.put("msg", "请求失败");
                        resultmap.put("data", "");

                        if (StringUtils2.isEmpty(sourceLink)) {
                            listener.fail(new Gson().toJson(resultmap));
                            return;
                        }
                        // The link is underscore-separated: index 0 is the part number, 1 the
                        // bvid, 2 the cid and 3 the avid. For example "1_B_C_A" gives bvid B, cid
                        // C and avid A, and any missing position becomes an empty string.
                        String[] sourcearray = sourceLink.split("_");
                        if (sourcearray == null) {
                            listener.fail(new Gson().toJson(resultmap));
                            return;
                        }

                        String bvid = sourcearray.length > 1 ? sourcearray[1] : "";
                        String cid = sourcearray.length > 2 ? sourcearray[2] : "";
                        String avid = sourcearray.length > 3 ? sourcearray[3] : "";
                        String strUrl = "";
                        // When an avid is present the bvid parameter is sent empty, so the request
                        // names the video by cid and avid; otherwise bvid and cid are sent with an
                        // empty avid. Both forms ask for quality 16 as mp4 for the html5 platform.
                        if (!StringUtils2.isEmpty(avid)) {
                            strUrl = String.format("https://api.bilibili.com/x/player/playurl?bvid=%s&cid=%s&avid=%s&qn=16&type=mp4&platform=html5", "", cid, avid);
                        } else {
                            strUrl = String.format("https://api.bilibili.com/x/player/playurl?bvid=%s&cid=%s&avid=%s&qn=16&type=mp4&platform=html5", bvid, cid, avid);
                        }
                        URL urls = new URL(strUrl);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) urls.openConnection();
                        // Read timeout is 10 s and connect timeout is 15 s; a timeout throws and
                        // reaches the catch below, which falls back to the web page.
                        httpURLConnection.setReadTimeout(10000);
                        httpURLConnection.setDoInput(true);//打开输入流
                        httpURLConnection.setUseCaches(false);
                        httpURLConnection.setConnectTimeout(15000);
                        httpURLConnection.setRequestMethod("GET");
                        httpURLConnection.connect();

                        StringBuilder stringBuilder = new StringBuilder();
                        if (httpURLConnection.getResponseCode() == 200) {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                            String line;
                            // Lines are joined without their line breaks, which does not affect
                            // JSON parsing.
                            while ((line = bufferedReader.readLine()) != null) {
                                stringBuilder.append(line);
                            }
                            String result = stringBuilder.toString();
                            if(StringUtils2.isEmpty(result)) return;
                            ResultVideoBean data = new Gson().fromJson(result, ResultVideoBean.class);
                            // The API's own code field must equal "0". Any other value sends the
                            // link to the web fallback even though the HTTP status was 200.
                            if (StringUtils2.isEqual(data.getCode(), "0")) {
                                Map<String, Object> datamap = data.getData();
                                if (datamap == null || !datamap.containsKey("durl")) {
                                    getPlayUrlWeb(sourceLink, listener);
                                    return;
                                }
                                // Gson parses durl into a list of maps. The loop keeps the url of
                                // the first entry whose url is non-empty and ignores the rest.
                                List<Map> listurl = (List<Map>) datamap.get("durl");
                                for (Map map : listurl) {
                                    if (StringUtils2.isEmpty((CharSequence) map.get("url"))) continue;
                                    url = (String) map.get("url");
                                    break;
                                }

                                // No durl entry carried a url, so the web page is tried rather
                                // than reporting an empty success.
                                if (StringUtils2.isEmpty(url)) {
                                    getPlayUrlWeb(sourceLink, listener);
                                    return;
                                }
                                System.out.println("url = " + url);
                                resultmap.put("code", "0");
                                resultmap.put("msg", "请求成功");
                                resultmap.put("data", url);
                                listener.success(new Gson().toJson(resultmap));
                            }else{
                                getPlayUrlWeb(sourceLink, listener);
                            }
                        }else{
                            getPlayUrlWeb(sourceLink, listener);
                        }

                    } catch (Exception e) {
                        // Any exception on the API path, such as malformed JSON or an unexpected
                        // durl shape, becomes a web-page attempt instead of a failure callback.
                        e.printStackTrace();
                        getPlayUrlWeb(sourceLink, listener);
                    }


                }
            }).start();
        } catch (Exception e) {
            // Reached only if the thread cannot be created or started.
            e.printStackTrace();
            getPlayUrlWeb(sourceLink, listener);
        }
    }


    /**
     * Fallback that reads the mobile video page for the bvid and part number. Every path inside
     * the thread ends in a success or fail call on the listener.
     */
    private static void getPlayUrlWeb(final String sourceLink, final BilibiliCallBackListener listener) {
        // Built before the thread starts and shared with it; it is effectively final, so the
        // Runnable can read it and update its entries.
        Map<String, Object> resultmap = new HashMap<String, Object>();
        resultmap.put("code", "1");
        resultmap.put("msg", "请求失败");
        resultmap.put("data", "");

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (StringUtils2.isEmpty(sourceLink)) {
                            listener.fail(new Gson().toJson(resultmap));
                            return;
                        }
                        String[] sourcearray = sourceLink.split("_");
                        if (sourcearray == null) {
                            listener.fail(new Gson().toJson(resultmap));
                            return;
                        }

                        // Uses index 0 as the p query value and index 1 as the bvid in the page
                        // path, so "2_B" requests /video/B?p=2; cid and avid are not needed here.
                        String p = sourcearray.length > 0 ? sourcearray[0] : "";
                        String bvid = sourcearray.length > 1 ? sourcearray[1] : "";
                        String strUrl = String.format("https://www.bilibili.com/video/%s?p=%s", bvid, p);

                        URL urls = new URL(strUrl);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) urls.openConnection();
                        httpURLConnection.setReadTimeout(10000);
                        httpURLConnection.setDoInput(true);//打开输入流
                        httpURLConnection.setUseCaches(false);
                        httpURLConnection.setConnectTimeout(15000);
                        httpURLConnection.setRequestMethod("GET");
                        // The page is requested with a mobile Safari user agent. The extraction
                        // below relies on the readyVideoUrl marker appearing in the returned HTML.
                        httpURLConnection.setRequestProperty("user-agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 11_0 like Mac OS X) AppleWebKit/604.1.38 (KHTML, like Gecko) Version/11.0 Mobile/15A372 Safari/604.1");
                        httpURLConnection.connect();

                        // response
                        StringBuilder stringBuilder = new StringBuilder();
                        if (httpURLConnection.getResponseCode() == 200) {
                            InputStream inputStream = httpURLConnection.getInputStream();
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                            String line;
                            while ((line = bufferedReader.readLine()) != null) {
                                stringBuilder.append(line);
                            }
                            String result = stringBuilder.toString();
                            if(StringUtils2.isEmpty(result)) {
                                listener.fail(new Gson().toJson(resultmap));
                                return;
                            }
                            // Takes the text between the readyVideoUrl: ' marker and the next
                            // "',", which is the quoted URL in the page script. An empty result is
                            // treated as failure.
                            String url = EmptyUtils.substringBetween(result, "readyVideoUrl: '", "',");
                            if (!StringUtils2.isEmpty(url)) {
                                resultmap.put("code", "0");
                                resultmap.put("msg", "请求成功");
                                resultmap.put("data", url);
                                listener.success(new Gson().toJson(resultmap));
                                return;
                            }
                            // The page loaded, but no URL could be extracted from it.
                            listener.fail(new Gson().toJson(resultmap));
                        }else{
                            listener.fail(new Gson().toJson(resultmap));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.fail(new Gson().toJson(resultmap));
                    }
                }
            }).start();
        } catch (Exception e) {
            listener.fail(new Gson().toJson(resultmap));
            e.printStackTrace();
        }

    }
}
