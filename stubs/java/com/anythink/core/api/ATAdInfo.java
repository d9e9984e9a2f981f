// Stand-in for the TopOn (AnyThink) ad SDK: facts about a shown ad (the stand-in shows none).
package com.anythink.core.api;

public class ATAdInfo {
    @Override
    public String toString() {
        return "ATAdInfo{}";
    }
}
