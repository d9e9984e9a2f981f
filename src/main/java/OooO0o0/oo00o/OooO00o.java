/*
 * Multi-file facade over the three part classes listed in d1, inheriting static members from
 * OooO0o_2.
 */
package OooO0o0.oo00o;

import kotlin.Metadata;

@Metadata(
         bv = {1, 0, 3},
         d1 = {"OooO0o0/oo00o/OooO0O0", "OooO0o0/oo00o/OooO0OO", "OooO0o0/oo00o/OooO0o"},
         d2 = {},
         k = 4,
         mv = {1, 4, 0}
)
public final class OooO00o extends OooO0o_2 {
    private OooO00o() {
    }
}
