// Stand-in for the Alipay security centre's data-report RPC request: the fields that
// app.report.model.ReportConverter fills from app.report.model.ReportRequestData.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportRequest {
    public String category;
    public String channel;
    public String version;
    public String content;
    public String token;
    public String deviceId;
    public Map<String, String> extras;
    public String sign;
    public String action;
    public String timestamp;
}
