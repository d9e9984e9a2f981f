/*
 * Plain holder for one report request; every field is public and starts null.
 */
package app.report.model;

import java.util.Map;

public class ReportRequestData {
	public String category;
	public String channel;
	public String version;
	public String content;
	public String token;
	public String deviceId;
	public Map<String, String> extras;
	public String sign;
	public String action;
	public String timestamp;
}
