// Stand-in for the GDT ad SDK: base of the full-screen ads.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    /** The stand-in never holds a loaded ad. */
    public boolean isValid() {
        return false;
    }
}
