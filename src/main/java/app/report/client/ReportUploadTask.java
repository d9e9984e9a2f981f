/*
 * Runnable that performs one report call off the caller's thread and publishes the outcome into
 * DataReportClient's static slot, which ends the polling loop in upload().
 */
package app.report.client;

import app.report.util.ReportUtils;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportUploadTask implements Runnable {
	public final DataReportClient client;
	public final DataReportRequest request;

	public ReportUploadTask(DataReportClient client, DataReportRequest request) {
		super();
		this.client = client;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			DataReportResult result = DataReportClient.getDataReportService(client).reportData(request);
			DataReportClient.setLastResult(result);
		} catch (Throwable t) {
			// A failure becomes a result with success false and a resultCode describing the
			// throwable, so the waiting caller sees the error instead of waiting out the timeout.
			DataReportResult failed = new DataReportResult();
			failed.success = false;
			failed.resultCode = "static data rpc upload error, " + ReportUtils.describeThrowable(t);
			// Published only when complete: upload() returns as soon as it sees a result.
			DataReportClient.setLastResult(failed);
			new StringBuilder("rpc failed:").append(ReportUtils.describeThrowable(t));
		}
	}
	
}
