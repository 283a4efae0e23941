/*
 * Holds the server base URL that request paths such as send_gcm_id are appended to.
 */
package com.live.work.beauty.guides;

public class Config {
    public static class Endpoints {
        public static String baseUrl = "https://203.0.113.10:8080/";
    }
}
