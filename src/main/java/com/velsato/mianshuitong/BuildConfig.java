package com.velsato.mianshuitong;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.velsato.mianshuitong";
    public static final String AUTH_API_BASE_URL = "https://auth-api.example/";
    public static final String BUILD_TYPE = "release";
    public static final String CONTENT_API_BASE_URL = "https://content-api.example";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "prod";
    public static final String PRODUCT_API_BASE_URL = "https://product-api.example/";
    public static final int VERSION_CODE = 75;
    public static final String VERSION_NAME = "1.0.2";
}
