// Stand-in for the Alipay security centre's data-report RPC result: the fields that
// app.report.client.ReportUploadTask and app.report.model.ReportConverter read and write.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
    public String traceId;
    public String requestId;
    public String appKey;
    public String rawResponse;
    public String errorCode;
    public String bizCode;
    public String detail;
    public String message;
    public String successFlag;
}
