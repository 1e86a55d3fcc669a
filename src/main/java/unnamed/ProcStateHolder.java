package unnamed;

/**
 * ResponseValueCheck의 키 값 관리 클래스입니다.<br>
 * 응답 메시지의 처리 상태를 나타내는 키를 제공합니다.
 */
public class ProcStateHolder {

    /** 매핑된 {@link ResponseValueCheck} 인스턴스 */
    public final ResponseValueCheck owner;

    /** 응답 처리 상태를 나타내는 키 값 (예: {@code "PROC_ST"}) */
    private String procState;

    /**
     * {@code ProcStateHolder}의 생성자이며, 외부 호출 시 사용됩니다.<br>
     * 내부적으로 private 생성자를 호출하며, 처리 상태 키를 초기화합니다.
     *
     * @param owner {@link ResponseValueCheck} 인스턴스
     * @param marker 사용되지 않는 보조 파라미터
     */
    public ProcStateHolder(ResponseValueCheck owner, ResponseValueCheckAccess marker) {
        this(owner);
    }

    /**
     * 내부적으로 {@code ProcStateHolder} 인스턴스를 생성할 때 사용되는 private 생성자입니다.
     * 처리 상태를 나타내는 키를 고정값으로 설정합니다.
     *
     * @param owner {@link ResponseValueCheck} 인스턴스
     */
    private ProcStateHolder(ResponseValueCheck owner) {
        this.owner = owner;
        this.procState = "PROC_ST";
    }

    /**
     * 처리 상태 키를 반환합니다.
     *
     * @param holder ProcStateHolder 인스턴스
     * @return 처리 상태 관련 JSON 키 이름
     */
    public static String getProcState(ProcStateHolder holder) {
        return holder.procState;
    }
}
