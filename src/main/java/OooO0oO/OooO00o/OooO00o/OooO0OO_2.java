/*
 * Memberless class whose private constructor stops outside code from creating instances.
 */
package OooO0oO.OooO00o.OooO00o;

public final class OooO0OO_2 {

    private OooO0OO_2() {
    }

}
