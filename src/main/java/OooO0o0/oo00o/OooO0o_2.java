package OooO0o0.oo00o;

/**
 * Last part class of the multi-file facade OooO00o (the parts its @Metadata d1 lists), which the
 * facade extends. The parts' static members are not in the tree and nothing calls them, so this
 * part holds none.
 */
class OooO0o_2 {
}
