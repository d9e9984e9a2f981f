/*
 * Kotlin multi-file facade that publishes the static members it inherits from o0O0O00 under this
 * class name.
 */
package OooO0o0.o00O0o0O;

import kotlin.Metadata;

@Metadata(
         bv = {1, 0, 3},
         d1 = {"OooO0o0/o00O0o0O/oo0o0Oo", "OooO0o0/o00O0o0O/o0O0O00"},
         d2 = {},
         k = 4,
         mv = {1, 4, 0}
)
public final class o0OO00O extends o0O0O00 {
    private o0OO00O() {
    }
}
