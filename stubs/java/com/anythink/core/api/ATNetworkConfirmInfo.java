// Stand-in for the TopOn (AnyThink) ad SDK: the download confirmation of an ad network.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
