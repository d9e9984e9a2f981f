// Stand-in for AndroidVideoCache's HttpProxyCacheServer. It runs no proxy: getProxyUrl gives the
// cached file's uri when the url is cached, else the url itself.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.maxCacheSize = builder.maxCacheSize;
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    public File getCacheRoot() {
        return cacheRoot;
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public File getHeadersFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url) + ".headers");
    }

    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            return Uri.fromFile(cacheFile).toString();
        }
        // Uncached urls come back unchanged because no proxy runs; AndroidVideoCache would return
        // a local proxy url that caches while streaming.
        return url;
    }

    public static final class Builder {
        private File cacheRoot;
        /**
         * Hex of hashCode, not the library's MD5-based default name.
         */
        private FileNameGenerator fileNameGenerator = url -> Integer.toHexString(url.hashCode());
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
