package app.ui.callback;

/**
 * 标记监听器
 */
public interface MarkerListener {

}
