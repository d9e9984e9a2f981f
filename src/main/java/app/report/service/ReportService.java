/*
 * Upload and log-collection contract in the app's own model types, as returned by ClientFactory.
 */
package app.report.service;

import app.report.model.ReportRequestData;
import app.report.model.ReportResult;

import org.json.JSONException;

public interface ReportService {
	ReportResult upload(ReportRequestData request) throws InterruptedException;
	boolean collectLog(String content) throws JSONException;
	
}
