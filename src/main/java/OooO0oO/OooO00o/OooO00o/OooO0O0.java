/*
 * Compile-time constants: a false flag, an empty string, three text values and an integer. javac
 * inlines such constants into callers, so changing one needs callers recompiled.
 */
package OooO0oO.OooO00o.OooO00o;

public final class OooO0O0 {
    public static final boolean OooO00o = false;
    public static final String OooO0Oo = "";
    public static final String OooO0O0 = "master.flame.danmaku";
    public static final String OooO0OO = "release";
    public static final String OooO0o = "0.9.25";
    public static final int OooO0o0 = 9025;
}
