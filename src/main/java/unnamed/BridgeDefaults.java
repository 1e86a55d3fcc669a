package unnamed;

/**
 * 웹 브리지 기본 값.
 */
public class BridgeDefaults {
    /** 웹 페이지에서 브리지를 부르는 이름 (window.WebActionBridge.iWebAction(json)) */
    public static final String DEFAULT_BRIDGE_NAME = "WebActionBridge";
}
