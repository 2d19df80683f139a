/* Stand-in for the UI library's ImageQualityUtils. */
package com.lanvelor.chat.ui.lib.util;

public class ImageQualityUtils {
    private ImageQualityUtils() {
    }

    /**
     * For an http(s) url, appends "thumbnail=spec" as a query parameter; any other string
     * (file path, empty, null) is returned unchanged, as is the url when spec is empty.
     */
    public static String getThumbNailImage(String url, String spec) {
        if (url == null || spec == null || spec.length() == 0) {
            return url;
        }
        String lower = url.toLowerCase();
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "thumbnail=" + spec;
    }
}
