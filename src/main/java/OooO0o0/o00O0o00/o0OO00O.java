/*
 * Kotlin multi-file facade (metadata kind 4) whose d1 entries name its part classes; extending
 * SequencesKt___SequencesKt exposes the inherited static members under this class name.
 */
package OooO0o0.o00O0o00;

import kotlin.Metadata;
import kotlin.sequences.SequencesKt___SequencesKt;

@Metadata(
         bv = {1, 0, 3},
         d1 = {"OooO0o0/o00O0o00/oo0o0Oo", "OooO0o0/o00O0o00/o0O0O00", "kotlin/sequences/SequencesKt__SequencesKt", "kotlin/sequences/SequencesKt___SequencesJvmKt", "kotlin/sequences/SequencesKt___SequencesKt"},
         d2 = {},
         k = 4,
         mv = {1, 4, 0}
)
public final class o0OO00O extends SequencesKt___SequencesKt {
    private o0OO00O() {
    }
}
