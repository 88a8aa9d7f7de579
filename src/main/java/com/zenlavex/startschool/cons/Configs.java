package com.zenlavex.startschool.cons;

/**
 * The older app's settings. Its two hosts come from the one host setting, the system property
 * startschool.server (a base URL such as http://127.0.0.1:41234): HOST_URL is
 * ${startschool.server}/legacy/ and SECURITY_HOST (log-in, sign-up, passwords)
 * ${startschool.server}/legacy/passport/. Both end in "/", as the request paths are appended.
 */
public final class Configs {

    /** The base URL when the setting is absent (.invalid never resolves, so nothing is requested). */
    private static final String UNSET = "http://startschool.server.invalid";

    private static final String SERVER = server();

    public static final String HOST_URL = SERVER + "/legacy/";

    public static final String SECURITY_HOST = SERVER + "/legacy/passport/";

    /** MTA statistics app key. */
    public static final String MTA_KEY = "YOUR_MTA_KEY";

    /** Customer service by QQ: the chat link is QQ_URL + number + QQ_URL_VERSION, the web page QQ_HREF + number + QQ_HREF_KEYS. */
    public static final String QQ_URL = "mqqwpa://im/chat?chat_type=wpa&uin=";
    public static final String QQ_URL_VERSION = "&version=1";
    public static final String QQ_HREF = "https://wpa.qq.com/msgrd?v=3&uin=";
    public static final String QQ_HREF_KEYS = "&site=qq&menu=yes";
    public static final String QQ_CONTACT = "800000000";
    public static final String PHONE_CONTACT = "400-000-0000";

    /** Contacts of the class sign-up pages; the course pages replace them with the ones the server sends. */
    public static String QQ_REGISTER_COURSE_CONTACT = "800000001";
    public static String QQ_REGISTER_COURSE_CONTACT_1 = "800000001";
    public static String QQ_REGISTER_COURSE_CONTACT_2 = "800000002";
    public static String QQ_REGISTER_COURSE_CONTACT_3 = "800000003";
    public static String QQ_REGISTER_COURSE_CONTACT_4 = "800000004";
    public static String QQ_REGISTER_ONLINE_COURSE_CONTACT = "800000005";
    public static String PHONE_REGISTER_COURSE_CONTACT = "400-000-0001";
    public static String PHONE_REGISTER_COURSE_CONTACT_1 = "400-000-0001";
    public static String PHONE_REGISTER_COURSE_CONTACT_2 = "400-000-0002";
    public static String PHONE_REGISTER_COURSE_CONTACT_3 = "400-000-0003";
    public static String PHONE_REGISTER_COURSE_CONTACT_4 = "400-000-0004";

    private Configs() {
    }

    private static String server() {
        String server = System.getProperty("startschool.server");
        return server == null || server.isEmpty() ? UNSET : server;
    }
}
