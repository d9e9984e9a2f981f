/*
 * Static entry points that return the process-wide reporter or service singleton, or null when no
 * Android context is given.
 */
package app.report.client;

import android.content.Context;

import app.report.service.ReportService;
import app.report.service.ReportServiceImpl;

public class ClientFactory {

	public static String defaultAppKey() {
		return null;
	}

	public static DataReporter createReporter(Context context, String appKey) {
		if (context == null) {
			return null;
		}
		return DataReportClient.getInstance(context, appKey);
	}

	public static ReportService createReportService(Context context, String appKey) {
		if (context == null) {
			return null;
		}
		return ReportServiceImpl.getInstance(context, appKey);
	}

}
