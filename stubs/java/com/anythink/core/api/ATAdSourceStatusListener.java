// Stand-in for the TopOn (AnyThink) ad SDK: per-source bidding and loading events.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceBiddingAttempt(ATAdInfo info);

    void onAdSourceBiddingFilled(ATAdInfo info);

    void onAdSourceBiddingFail(ATAdInfo info, AdError error);

    void onAdSourceAttempt(ATAdInfo info);

    void onAdSourceLoadFilled(ATAdInfo info);

    void onAdSourceLoadFail(ATAdInfo info, AdError error);
}
