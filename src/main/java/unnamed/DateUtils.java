/*
 * Static date helpers over the default time zone and locale. Two return the current or a given
 * instant as year-month-day text, one returns month/day text through a shared formatter, and two
 * return the day of month and the seconds elapsed since local midnight.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    public static final DateUtils INSTANCE;

    /**
     * Seven one-character weekday names, with Sunday's first.
     */
    public static final String[] weekDays;

    public static final SimpleDateFormat dateFormat;

    static {
        INSTANCE = new DateUtils();
        dateFormat = new SimpleDateFormat("MM/dd");
        weekDays = new String[]{"日", "一", "二", "三", "四", "五", "六"};
    }

    public static String formatDate(long time) {
        // A long is accepted because SimpleDateFormat.format(Object) treats a Number as
        // milliseconds since the epoch.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(time);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyy-MM-dd\").format(time)");
        return format;
    }

    public static String getMonthDay() {
        String format = dateFormat.format(System.currentTimeMillis());
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(System.currentTimeMillis())");
        return format;
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getCurrentDate() {
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date())");
        return format;
    }

    /**
     * Zeroing the hour, minute and second fields gives today's midnight; at 01:00:30 the result is
     * 3630.
     */
    public static int getSecondsToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date time = calendar.getTime();
        return (int) ((System.currentTimeMillis() - time.getTime()) / 1000);
    }
}
