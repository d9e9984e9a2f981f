// Stand-in for the Alipay security centre's log-collection RPC interface: logCollect sends a log
// text and answers JSON such as {"success":true}.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {

    String logCollect(String content);
}
