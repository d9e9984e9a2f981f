package OooO0o0.o00O0o0O;

/**
 * Last part class of the multi-file facade o0OO00O (the parts its @Metadata d1 lists), which the
 * facade extends. The parts' static members are not in the tree and nothing calls them, so this
 * part holds none.
 */
class o0O0O00 {
}
