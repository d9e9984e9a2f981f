/*
 * Single-method listener that receives an int on an item click.
 */
package app.network.listener;

/**
 * ClassName:OnItemClickListener
 * Description:item的点击事件
 */
public interface OnItemClickListener {
    void onItemClick(int p);
}
