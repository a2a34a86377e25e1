/*
 * Holds the backend base URLs and build switches that SugarConst reads when it builds clients. A
 * JVM system property can override the production root when the class loads. The service URLs are
 * joined to that root once, during static initialisation, so assigning PROD_API_BASE_URL later
 * does not change them. LOGGING_ENABLED turns on body logging in every Retrofit factory.
 */
package com.dradafen.xgzh.xgzh;

public class SugarVariable {

    public static String TEST_API_BASE_URL = "http://test-api.company.example/";
    public static String PROD_API_BASE_URL = System.getProperty("xgzh.api", "https://prod-api.company.example/");

    public static String APP_API_URL = PROD_API_BASE_URL + "base/app/";

    public static String XG_API_URL = PROD_API_BASE_URL + "base/xg/";

    public static String SYS_API_URL = PROD_API_BASE_URL + "base/sys/";

    public static String API_URL = PROD_API_BASE_URL + "base/api/";

    public static String OSS_URL = PROD_API_BASE_URL + "filesys/oss/";

    public static String WEBAPP_TEST_URL = "http://webapp-test.company.example/";

    public static String WEBREVIEW_TEST_URL = "http://test-webreview.company.example/";

    public static String WEBREVIEW_TEST_URL_ALT = "http://test-webreview.company.example/";

    public static String WEBAPP_URL = "http://webapp.company.example/";

    public static String WEBVIEW_URL = "http://webview.company.example/";

    public static String WEBVIEW_URL_ALT = "http://webview.company.example/";

    public static boolean LOGGING_ENABLED = false;

    public static boolean FEATURE_ENABLED = false;

}
