/*
 * Outcome of one report upload, with status helpers that read the inherited success flag and
 * result code.
 */
package app.report.model;

import app.report.config.ReportConfig;
import app.report.util.ReportUtils;

public class ReportResult extends BaseResult {
	public String traceId;
	public String requestId;
	public String appKey;
	public String rawResponse;
	public String errorCode;
	public String bizCode;
	public String detail = "";
	public String message;
	public String successFlag;

	public static final String SUCCESS_CODE = "SUCCESS";
	public static final String APPKEY_ERROR_CODE = "APPKEY_ERROR";
	
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_FAILED = 2;
	public static final int STATUS_APPKEY_ERROR = 3;

	/**
	 * Success with a blank appKey counts as failed (2); otherwise a failure with code APPKEY_ERROR
	 * yields 3, and any other failure 2.
	 */
	public int getStatus() {
		if (success) {
			if (ReportUtils.isBlank(appKey)) {
				return STATUS_FAILED;
			} else {
				return STATUS_SUCCESS;
			}
		}

		if (APPKEY_ERROR_CODE.equals(resultCode)) {
			return STATUS_APPKEY_ERROR;
		}

		return STATUS_FAILED;
	}

	/**
	 * Checks successFlag against "1", independent of the inherited success field.
	 */
	public boolean isSuccess() {
		return ReportConfig.SUCCESS_FLAG.equals(successFlag);
	}

	public String getErrorCode() {
		if (errorCode == null) {
			return "0";
		}
		return errorCode;
	}
}
