/*
 * Names the Intent extra keys passed between screens, covering secure keypad data, web view URLs
 * and callbacks, payment and transaction data, scan codes, push info and an error code. Sender and
 * receiver must use the same constant for an extra to be found.
 */
package unnamed;

public class IntentExtras {
    /**
     * static final String constants are inlined into the classes that read them, so changing a
     * value means recompiling those classes.
     */
    public static final String SEC_KEYPAD_CIPHER_DATA = "EXTRA_SEC_KEYPAD_CIPHER_DATA";

    public static final String SEC_KEYPAD_MAX_LENGTH = "EXTRA_SEC_KEYPAD_MAX_LENGTH";

    public static final String SEC_KEYPAD_GUIDE_MSG_DATA = "EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA";

    public static final String CHECK_BIO = "EXTRA_CHECK_BIO";

    public static final String CONTENT_TITLE_TYPE = "EXTRA_CONTENT_TITLE_TYPE";

    public static final String SCAN_CODE_DATA = "EXTRA_SCAN_CODE_DATA";

    public static final String WEB_CALLBACK_DATA = "EXTRA_WEB_CALLBACK_DATA";

    public static final String WEB_POST_PARAM = "EXTRA_WEB_POST_PARAM";

    public static final String PAY_DATA = "EXTRA_PAY_DATA";

    public static final String CONTENT_TITLE = "EXTRA_CONTENT_TITLE";

    public static final String WEB_VIEW_URL = "EXTRA_WEB_VIEW_URL";

    public static final String PUSH_INFO = "EXTRA_PUSH_INFO";

    public static final String PAY_TRAN_DT = "EXTRA_PAY_TRAN_DT";

    public static final String WEB_VIEW_DATA = "EXTRA_WEB_VIEW_DATA";

    public static final String WEB_CALLBACK = "EXTRA_WEB_CALLBACK";

    /**
     * The value keeps the EXTRA_ prefix but does not repeat this constant's name.
     */
    public static final String ERROR_LOGIN_CODE = "EXTRA_ERROR_LGN_000001";

    public static final String SCAN_TYPE_CODE = "EXTRA_SCAN_TYPE_CODE";

    public static final String PAY_TRAN_SEQ = "EXTRA_PAY_TRAN_SEQ";

    public static final String SEC_KEYPAD_INPUT_CNT = "EXTRA_SEC_KEYPAD_INPUT_CNT";

    public static final String PAY_METHOD_DATA = "EXTRA_PAY_METHOD_DATA";
}
