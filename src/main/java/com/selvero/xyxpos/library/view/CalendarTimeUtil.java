/*
 * Static date helpers built on java.util.Calendar and SimpleDateFormat. They build the
 * Sunday-to-Saturday week around a date, label a day as today or by its weekday name with its year
 * and month, and format dates or epoch millis with a pattern. getDayWeekInfo combines isToday,
 * getWeekInfo and date2String; the other helpers stand alone.
 */
package com.selvero.xyxpos.library.view;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述: 时间日期处理工具类
 */
public class CalendarTimeUtil {
	/**
	 *  default 		yyyy-MM-dd HH:mm:ss
	 * */
	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
	/**
	 * default 		yyyy-MM
	 * */
	public static final String DEFAULT_PATTERN_YEAR_MONTH = "yyyy-MM";
	/**
	 * default		yyyy/MM/dd		E
	 * */
	public static final String SIMON_PATTERN 		= "yyyy/MM/dd\t\tE";
	private static final long ONE_DAY=24L*60*60*1000;
	
	/**
	 * @param current 传入的当前日历
	 * @return 传入日期所在的一周的 7天（从周日开始）
	 */
	public static List<Calendar> getNearWeekList(Calendar current) {
		// Moves the caller's calendar itself back to Sunday. A Wednesday has DAY_OF_WEEK 4 and
		// SUNDAY is 1, so it shifts by -3; on a Sunday it shifts by 0.
		current.add(Calendar.DATE, -(current.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		
		List<Calendar> list=new ArrayList<>();
		for (int i = 0; i <= 6; i++) {
			// Each day is a clone, so the seven entries are independent of one another and of
			// current.
			Calendar item= (Calendar) current.clone();
			item.add(Calendar.DATE, i);
			list.add(item);
		}
		
		
		return list;
	}
	
	
	/**
	 * 返回时间 的展示，内容： 周几    2019-01
	 * <p>
	 * 比如 周三    2019-01
	 * <p>
	 * 如果是今天，则显示 今天    2019-01
	 * */
	public static String getDayWeekInfo(Calendar current) {
		String weekInfo;

		if (isToday(current)) {
			weekInfo = "今天";
		} else {
			weekInfo = getWeekInfo(current.get(Calendar.DAY_OF_WEEK));
		}
		
		// The label and the month are joined by a tab: a Wednesday in January 2019 that is not
		// today gives 周三, a tab, then 2019-01.
		return weekInfo + "\t" + date2String(current.getTime(), DEFAULT_PATTERN_YEAR_MONTH);
	}


	public static String date2String(Date date, String pattern) {
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// callers. The default locale shapes localized fields such as the E in SIMON_PATTERN.
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		return format.format(date);
	}

	public static String date2String(Date date) {
		return date2String(date, DEFAULT_PATTERN);
	}
	
	public static String millis2String(long millis, String pattern){
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		return format.format(new Date(millis));
	}
	
	/**
	 * 是否是今天
	 * */
	public static boolean isToday(Calendar current) {
		// Today is taken in the default time zone, while current is read in its own zone, so only
		// the local year, month and day fields are compared.
		final Calendar today = Calendar.getInstance();
		final int todayYear = today.get(Calendar.YEAR);
		final int todayMonth = today.get(Calendar.MONTH);
		final int todayDayOfMonth = today.get(Calendar.DAY_OF_MONTH);
		
		final int calendarYear = current.get(Calendar.YEAR);
		final int calendarMonth = current.get(Calendar.MONTH);
		final int calendarDayOfMonth = current.get(Calendar.DAY_OF_MONTH);
		
		return calendarYear == todayYear
			&& calendarMonth == todayMonth
			&& calendarDayOfMonth == todayDayOfMonth;
	}

	/**
	 * 返回周 的展示
	 *
	 * @param weekInfo 星期 calendar.get(Calendar.DAY_OF_WEEK);
	 */
	public static String getWeekInfo(int weekInfo) {
		if (weekInfo == Calendar.SUNDAY) {
			return "周日";
		} else if (weekInfo == Calendar.MONDAY) {
			return "周一";
		} else if (weekInfo == Calendar.TUESDAY) {
			return "周二";
		} else if (weekInfo == Calendar.WEDNESDAY) {
			return "周三";
		} else if (weekInfo == Calendar.THURSDAY) {
			return "周四";
		} else if (weekInfo == Calendar.FRIDAY) {
			return "周五";
		} else if (weekInfo == Calendar.SATURDAY) {
			return "周六";
		}
		// Values outside SUNDAY to SATURDAY give an empty label.
		return "";
	}
	
	public static long getLongByCalendar(Calendar now) {
		return now.getTimeInMillis();
	}
}
