/* Stand-in for the UI library's DateUtils. */
package com.lanvelor.chat.ui.lib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private DateUtils() {
    }

    /** "yyyy-MM-dd HH:mm" in the default locale and time zone. */
    public static String getTimestampString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /** "HH:mm" today, "MM-dd HH:mm" earlier this year, else the full timestamp string. */
    public static String getFriendlyTime(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        Date date = new Date(timeMillis);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return getTimestampString(date);
        }
        if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("HH:mm").format(date);
        }
        return new SimpleDateFormat("MM-dd HH:mm").format(date);
    }
}
