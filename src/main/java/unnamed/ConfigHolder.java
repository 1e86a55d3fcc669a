package unnamed;

/**
 * 내부 PayMethodListRequest 객체를 감싸는 클래스입니다.
 */
public class ConfigHolder {

    /** 감싸는 대상 {@link PayMethodListRequest} 인스턴스 */
    public final PayMethodListRequest wrapped;

    /**
     * 지정된 {@link PayMethodListRequest} 객체를 감싸는 {@code ConfigHolder} 생성자입니다.
     *
     * @param msg 감쌀 {@link PayMethodListRequest} 객체
     */
    private ConfigHolder(PayMethodListRequest msg) {
        this.wrapped = msg;
    }

    /**
     * 외부에서 사용하는 보조 생성자입니다.
     *
     * @param msg    감쌀 {@link PayMethodListRequest} 객체
     * @param marker 무시되는 보조 파라미터
     */
    public ConfigHolder(PayMethodListRequest msg, PayMethodListRequestAccess marker) {
        this(msg);
    }
}
