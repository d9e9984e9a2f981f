/*
 * Pair of notifications marking when a page load starts and when it finishes.
 */
package app.ui.callback;

public interface PageCallback {
    void onLoadStart();

    void onLoadFinish();
}
