/*
 * Mutable static settings shared across the package. The values shown are defaults that are
 * assigned at runtime.
 */
package com.solrelia.smartmedic.core;

/**
 * SmartMedic 설정 값
 */
public final class Constants {
    public static boolean debug = false;
    public static boolean DUALdebug = false;

    /** 실시간 검사 설정 여부 */
    public static String realtimeCheckYN = "N";

    /** 서버 설정(vaccine_license)에서 받은 라이선스 키 */
    public static String license_key = "";
    /** 서버 설정(vaccine_site_id)에서 받은 사이트 아이디 */
    public static String site_id = "";

    /** setUpdateBaseUrl 로 정해지는 업데이트 정보/패턴 주소 */
    public static String urlPrefix;
    public static String mirrorUrl;
    public static String baseUrl;

    private Constants() {
    }
}
