/*
 * Static date helpers built on SimpleDateFormat, creating a new formatter on every call.
 */
package app.ad.platform;

import com.galrera.framework.util.EmptyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

	/**
	 * 格式化时间
	 * 默认yyyy-MM-dd
	 */
	public static String formatDate(String date) {
		return formatDateWithPattern(date, "yyyy-MM-dd");
	}

	/**
	 * 格式时间
	 *
	 * @param date    日期字符串
	 * @param pattern 格式
	 */
	public static String formatDateWithPattern(String date, String pattern) {
		String strDate = "";

		try {
			// A null or empty date returns "", and an empty pattern falls back to yyyy-MM-dd.
			// Parsing and formatting with the same pattern normalizes the text, so a one-digit
			// month comes back zero-padded. An unparsable date also returns "", but an invalid
			// pattern throws IllegalArgumentException.
			if (EmptyUtils.isNotEmpty(date)) {
				if (EmptyUtils.isEmpty(pattern)) {
					pattern = "yyyy-MM-dd";
				}

				SimpleDateFormat sdf = new SimpleDateFormat(pattern);
				strDate = sdf.format(sdf.parse(date));
			}
		} catch (ParseException e) {
			// 无法解析时返回空字符串
		}

		return strDate;
	}

	/**
	 * 取两个日期之间的天数
	 */
	public static long daysBetween(Date dt1, Date dt2) {
		long days = 0;
		try {
			// Both times are cut to whole days since the epoch in UTC, so 23:00 to 01:00 the next
			// day gives 1. The result is negative when dt2 is earlier, and a null argument throws
			// in getTime, which is caught, so 0 is returned.
			long time1 = dt1.getTime() / 1000 / 3600 / 24;
			long time2 = dt2.getTime() / 1000 / 3600 / 24;
			days = time2 - time1;
		} catch (Exception e) {
			return days;
		}
		return days;
	}

	/**
	 * 按指定的pattern模式解析日期字符串
	 */
	public static Date parseDate(String dateString, String patten) {
		SimpleDateFormat format = new SimpleDateFormat(patten);
		Date date = null;
		try {
			date = format.parse(dateString);
		} catch (ParseException e) {
			// Parse failures become an unchecked exception, so the method never returns null.
			throw new RuntimeException("日期转化错误");
		}
		return date;
	}

}
