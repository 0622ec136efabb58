package api;

/**
 * The server's address and the links that StartActivity may replace from the fetched payload.
 */
public class ApiConfig {
    // The start and the tests point this at the loopback stub server.
    public static String baseUrl = "http://apps.example/api/";
    public static String urlSuffix = "com.syterel.spintoearn";
    public static String acLink = "http://apps.example/more.html";
    public static String privacyLink = "http://apps.example/privacy.html";
    public static String shareText = "Spin the wheel and scratch cards to earn coins.";
}
