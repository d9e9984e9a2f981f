/*
 * Contract for sending one report request and one log entry to the remote side, implemented by
 * DataReportClient.
 */
package app.report.client;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReporter {

	public DataReportResult upload(DataReportRequest request) throws InterruptedException;

	public boolean collectLog(String content) throws JSONException;

}
