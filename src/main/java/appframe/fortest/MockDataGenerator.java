/*
 * Reads a named file from the application's assets and returns its whole content as a string, for
 * canned JSON responses.
 */
package appframe.fortest;

import appframe.utils.IOUtils;
import appframe.utils.LogUtils;

import com.torrivio.fzuser.app.MyApplication;

import java.io.InputStream;

/**
 * 从assets目录读取json文件
 *
 */

public class MockDataGenerator {
    public static String getMockDataFromJsonFile(String fileName){
        LogUtils.d("getMockDataFromJsonFile");
        // Stays empty if opening or reading fails, so callers get an empty string rather than
        // null.
        String jsonStr = "";
        try {
            InputStream inputStream = MyApplication.getInstance().getAssets().open(fileName);
            jsonStr = IOUtils.toString(inputStream);
        } catch (Exception e) {
            LogUtils.d("getMockDataFromJsonFile IOException");
            e.printStackTrace();
        }
        return jsonStr;
    }
}
