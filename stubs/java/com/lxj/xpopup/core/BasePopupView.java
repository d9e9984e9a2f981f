// Stand-in for XPopup's base popup: show() puts the popup on screen, dismiss() takes it away.
package com.lxj.xpopup.core;

/**
 * Not a View here, unlike XPopup's BasePopupView, which is a FrameLayout.
 */
public abstract class BasePopupView {

    public abstract BasePopupView show();

    public abstract void dismiss();
}
