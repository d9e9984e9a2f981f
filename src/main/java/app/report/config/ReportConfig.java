package app.report.config;

/**
 * Shared constants for success checks and upload waiting.
 */
public class ReportConfig {
	/*
	 * value of the success flag of a successful result
	 */
	public static final String SUCCESS_FLAG = "1";

	/**
	 * rpc wait timeout ms
	 */
	public static final int TIMEOUT_MS = 5 * 60 * 1000;
}
