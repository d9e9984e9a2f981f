package app.cache;

import app.media.cache.file.BaseFileNameGenerator;

import android.text.TextUtils;

public class UrlKeyGenerator extends BaseFileNameGenerator {

    // Drops the fragment and the query so the cache key depends only on the path.
    public static String stripQueryAndFragment(String url) {
        // Null or empty input gives "" rather than throwing.
        if (TextUtils.isEmpty(url)) return "";
        int indexHashTag = url.lastIndexOf('#');
        if (indexHashTag > 0) {
            url = url.substring(0, indexHashTag);
        }
        int indexQuestion = url.lastIndexOf('?');
        if (indexQuestion > 0) {
            url = url.substring(0, indexQuestion);
        }
        return url;
    }

    @Override
    public String generate(String url) {
        // Stripping first makes URLs that differ only in query or fragment share one cache file.
        url = stripQueryAndFragment(url);
        return super.generate(url);
    }

}
