package unnamed;

public class PushLimitKeys {

	public static final String PUSH_LIMIT_START_TM_KEY = "KEY_PUSH_LMT_STR_TM"; // 푸시 발송제한 시작 시간 키
	public static final String PUSH_LIMIT_END_TM_KEY = "KEY_PUSH_LMT_END_TM"; // 푸시 발송제한 종료 시간 키
	public static final String EMPTY_VALUE = ""; // 빈 값

}
