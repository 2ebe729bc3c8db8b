package com.melverex.kanglishop.net;

/**
 * Where the shop's server is. Both point at this machine unless the system properties
 * kanglishop.base_url and kanglishop.image_url say otherwise.
 */
public class BaseUrl {
    public static String BASE_URL = System.getProperty("kanglishop.base_url", "http://127.0.0.1:8080/shop/");
    public static String IMAGE_URL = System.getProperty("kanglishop.image_url", "http://127.0.0.1:8080/image/");
}
