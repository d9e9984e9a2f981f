/*
 * Adapts the app's model types to the underlying DataReporter. ReportConverter turns each upload
 * into the remote request type, the reporter sends it, and the reply is converted back.
 */
package app.report.service;

import android.content.Context;

import app.report.client.ClientFactory;
import app.report.client.DataReporter;
import app.report.model.ReportConverter;
import app.report.model.ReportRequestData;
import app.report.model.ReportResult;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public class ReportServiceImpl implements ReportService {

	private static ReportService instance;

	private static DataReporter reporter;

	/**
	 * The reporter and the instance are created together on the first call with a non-null
	 * context; later calls ignore their arguments.
	 */
	public static ReportService getInstance(Context context, String appKey) {
		if (context == null) {
			return null;
		}
		if (instance == null) {
			reporter = ClientFactory.createReporter(context, appKey);
			instance = new ReportServiceImpl();
		}
		return instance;
	}

	@Override
	public ReportResult upload(ReportRequestData reportRequest) throws InterruptedException {
		DataReportRequest request = ReportConverter.toDataReportRequest(reportRequest);
		// Blocks until the reporter returns, up to its polling timeout.
		DataReportResult result = reporter.upload(request);
		return ReportConverter.toReportResult(result);
	}

	@Override
	public boolean collectLog(String content) throws JSONException {
		return reporter.collectLog(content);
	}
}
