// Stand-in for the GDT ad SDK: the wanted size of a native express ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    /**
     * Width and height are dropped.
     */
    public ADSize(int width, int height) {
    }
}
