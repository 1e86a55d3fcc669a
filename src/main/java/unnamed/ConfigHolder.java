package unnamed;

/**
 * 내부 SendMessage2 객체를 감싸는 클래스입니다.
 */
public class ConfigHolder {

    /** 감싸는 대상 {@link SendMessage2} 인스턴스 */
    public final SendMessage2 wrapped;

    /**
     * 지정된 {@link SendMessage2} 객체를 감싸는 {@code ConfigHolder} 생성자입니다.
     *
     * @param msg 감쌀 {@link SendMessage2} 객체
     */
    private ConfigHolder(SendMessage2 msg) {
        this.wrapped = msg;
    }

    /**
     * 외부에서 사용하는 보조 생성자입니다.
     *
     * @param msg    감쌀 {@link SendMessage2} 객체
     * @param marker 무시되는 보조 파라미터
     */
    public ConfigHolder(SendMessage2 msg, SendMessage2Access marker) {
        this(msg);
    }
}
