package gsdk.impl.account.toutiao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The login times the account screens show: seconds since the epoch as "yyyy-MM-dd HH:mm". */
public class TimeFormatter {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    public static String formatTime(long seconds, Locale locale) {
        return new SimpleDateFormat(PATTERN, locale).format(seconds * 1000L);
    }

    /** A shown login time back to seconds since the epoch (as text); text that is no time stays as it is. */
    public static String parseLastLoginTime(String shown) {
        String text = shown == null ? "" : shown.trim();
        try {
            return String.valueOf(new SimpleDateFormat(PATTERN, Locale.ENGLISH).parse(text).getTime() / 1000L);
        } catch (ParseException e) {
            return text;
        }
    }
}
