// Stand-in for the GDT ad SDK: what a loaded native ad holds.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
