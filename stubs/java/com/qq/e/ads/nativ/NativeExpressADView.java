// Stand-in for the GDT ad SDK: the view of a loaded native express ad (the stand-in never loads one).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public abstract class NativeExpressADView extends FrameLayout {

    protected NativeExpressADView(Context context) {
        super(context);
    }

    public abstract AdData getBoundData();

    public abstract void setMediaListener(NativeExpressMediaListener listener);

    public abstract void render();
}
