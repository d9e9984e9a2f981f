/*
 * Copies fields one by one between the local report model and the RPC's DataReportRequest and
 * DataReportResult. Each conversion builds a new target object, and the source is left untouched.
 */
package app.report.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Converts between this package's report model and the report RPC's request and result.
 * Null converts to null.
 */
public final class ReportConverter {

    private ReportConverter() {
    }

    public static DataReportRequest toDataReportRequest(ReportRequestData data) {
        if (data == null) {
            return null;
        }
        // Every field is assigned directly, so an object-typed field such as extras ends up
        // referring to the same object as the source.
        DataReportRequest request = new DataReportRequest();
        request.category = data.category;
        request.channel = data.channel;
        request.version = data.version;
        request.content = data.content;
        request.token = data.token;
        request.deviceId = data.deviceId;
        request.extras = data.extras;
        request.sign = data.sign;
        request.action = data.action;
        request.timestamp = data.timestamp;
        return request;
    }

    public static ReportResult toReportResult(DataReportResult result) {
        if (result == null) {
            return null;
        }
        ReportResult report = new ReportResult();
        report.success = result.success;
        report.resultCode = result.resultCode;
        report.traceId = result.traceId;
        report.requestId = result.requestId;
        report.appKey = result.appKey;
        report.rawResponse = result.rawResponse;
        report.errorCode = result.errorCode;
        report.bizCode = result.bizCode;
        // A null detail is not copied, so report.detail keeps whatever value ReportResult starts
        // with.
        if (result.detail != null) {
            report.detail = result.detail;
        }
        report.message = result.message;
        report.successFlag = result.successFlag;
        return report;
    }
}
