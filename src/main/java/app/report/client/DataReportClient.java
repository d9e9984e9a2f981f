/*
 * Sends report requests and log entries through remote-call proxies built once in the private
 * constructor. upload hands the request to a ReportUploadTask on a new thread, then polls the
 * static result slot, which the task fills through setLastResult. collectLog calls the bug-track
 * proxy on the caller's thread and reads the success field of its JSON reply.
 */
package app.report.client;

import app.report.config.ReportConfig;
import app.report.util.ReportUtils;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.w;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton; the last result is static, so uploads run one at a time and share
 * one slot.
 */
public class DataReportClient implements DataReporter {
	private w rpcFactory = null;
	private BugTrackMessageService bugTrackService = null;
	private DataReportService dataReportService = null;
	private static volatile DataReportResult lastResult;

	private static DataReportClient instance;

	/**
	 * Both proxies come from the same factory and share one config carrying the app key.
	 */
	private DataReportClient(Context context, String appKey) {
		aa config = new aa();
		config.a(appKey);
		rpcFactory = new h(context);
		bugTrackService = rpcFactory.a(BugTrackMessageService.class, config);
		dataReportService = rpcFactory.a(DataReportService.class, config);
	}

	/**
	 * Only the first call's context and appKey are used; later calls return that instance whatever
	 * they pass.
	 */
	public static synchronized DataReportClient getInstance(Context context, String appKey) {
		if (instance == null) {
			instance = new DataReportClient(context, appKey);
		}
		return instance;
	}

	public static DataReportService getDataReportService(DataReportClient client) {
		return client.dataReportService;
	}

	public static DataReportResult getLastResult() {
		return lastResult;
	}

	public static DataReportResult setLastResult(DataReportResult result) {
		DataReportClient.lastResult = result;
		return result;
	}

	@Override
	public synchronized DataReportResult upload(DataReportRequest request) throws InterruptedException {
		if (request == null) {
			return null;
		}
		if (dataReportService != null) {
			// Cleared before the thread starts so the poll below cannot return a result left by an
			// earlier upload.
			DataReportClient.lastResult = null;
			Thread thread = new Thread(new ReportUploadTask(this, request));
			thread.start();
			// poll until the upload thread stores a result or the timeout runs out
			int timeout = ReportConfig.TIMEOUT_MS;
			// With TIMEOUT_MS of 300000 the loop sleeps at most 6001 times, about five minutes; if
			// no result lands by then, the method returns null.
			while (lastResult == null && timeout >= 0) {
				Thread.sleep(50);
				timeout -= 50;
			}
		}
		return DataReportClient.lastResult;
	}

	@Override
	public boolean collectLog(String content) throws JSONException {
		if (ReportUtils.isBlank(content)) {
			return false;
		}
		if (bugTrackService != null) {
			String result = null;
			// Any throwable from the remote call is swallowed, so result stays null and the method
			// returns false.
			try {
				result = bugTrackService.logCollect(ReportUtils.formatLogContent(content));
			} catch (Throwable ex) {
			}
			if (!ReportUtils.isBlank(result)) {
				JSONObject json = new JSONObject(result);
				return (Boolean) json.get("success");
			}
		}
		return false;
	}

}
