package appframe.network.update;

/**
 * 应用更新配置：版本清单（JSON）的地址
 */
public class UpdateConfig {

    private static String sUpdateUrl;

    public static void setUpdateUrl(String updateUrl) {
        sUpdateUrl = updateUrl;
    }

    static String getUpdateUrl() {
        return sUpdateUrl;
    }
}
