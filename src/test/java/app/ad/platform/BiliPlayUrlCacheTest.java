/*
 * Shows that a play-url fetch with an empty source link reports failure through the error
 * callback, without retries and without ever calling success. The latch lets the test wait for a
 * callback that may arrive on another thread, with a bound so that a hang fails the test instead
 * of blocking it.
 */
package app.ad.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A "bilibili" lesson's play url: when it can't be had, the caller hears of it (the detail screen
 * then shows its timeout toast) instead of waiting for ever. The empty source link fails before
 * any request, so nothing leaves the machine.
 */
public class BiliPlayUrlCacheTest {

    @Test
    public void aUrlThatCantBeHadEndsInTheErrorCallback() throws Exception {
        CountDownLatch failed = new CountDownLatch(1);
        AtomicBoolean played = new AtomicBoolean();
        // The empty second argument is the source link; the first is the lesson id.
        BiliPlayUrlCache.fetchPlayUrl("1001", "", new BiliPlayUrlCache.PlayUrlCallback() {
            @Override
            public void success(String url) {
                played.set(true);
            }

            @Override
            public void error(String msg) {
                failed.countDown();
            }
        });
        // A wait of up to five seconds: no callback within that time fails the test.
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        assertFalse(played.get());
        // The failure must not count a retry; retryCount is static, so it reflects all fetches in
        // the process.
        assertEquals(0, BiliPlayUrlCache.retryCount);
    }
}
