/*
 * Reports whether a connected network exists and percent-encodes URLs, touching only spaces and
 * non-ASCII characters and leaving the rest of the URL as it is.
 */
package appframe.utils.ImageLoader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网络状态与地址编码
 */
public class HttpUtil {

    public static boolean hasInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 把地址中的非 ASCII 字符（如中文文件名）和空格按 UTF-8 百分号编码，其余字符（含 / ? & =）保持不变
     */
    public static String encodeUTF8(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            // Spaces are written as %20 here, because URLEncoder would turn a space into "+".
            if (c == ' ') {
                builder.append("%20");
            } else if (c > 0x7f) {
                // A high surrogate is encoded together with the character after it, so a
                // supplementary character becomes one four-byte UTF-8 sequence. For example, "a
                // b/中.jpg" becomes "a%20b/%E4%B8%AD.jpg".
                int end = i + 1;
                if (Character.isHighSurrogate(c) && end < url.length()) {
                    end++;
                }
                try {
                    builder.append(URLEncoder.encode(url.substring(i, end), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    builder.append(url, i, end);
                }
                // The loop's own i++ then moves past every character just consumed.
                i = end - 1;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
