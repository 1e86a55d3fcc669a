package unnamed;

/**
 * BaseTxMessage에서 사용하는 키 값을 담는 클래스입니다.
 */
public class ScanKeys {

    /** 키를 사용하는 메시지 인스턴스입니다. */
    public final BaseTxMessage viewModel;

    /**
     * QR 코드 값을 나타내는 키입니다.
     */
    private String qrKey;

    /**
     * 카드 번호 값을 나타내는 키입니다.
     */
    private String cardKey;

    /**
     * {@code ScanKeys} 인스턴스를 생성합니다.
     * 내부에서 기본 키 값을 설정하며 {@code viewModel} 참조를 초기화합니다.
     *
     * @param viewModel 키를 사용하는 {@link BaseTxMessage} 인스턴스
     */
    private ScanKeys(BaseTxMessage viewModel) {
        this.viewModel = viewModel;
        this.qrKey = "QR_CODE";
        this.cardKey = "CARD_NO";
    }

    /**
     * {@code ScanKeys}의 생성자입니다. 외부에서 호출할 때 사용됩니다.
     *
     * @param viewModel 키를 사용하는 {@link BaseTxMessage} 인스턴스
     * @param arg2 사용되지 않는 파라미터
     */
    public ScanKeys(BaseTxMessage viewModel, BaseTxMessageAccess arg2) {
        this(viewModel);
    }

    /**
     * QR 코드 키를 반환합니다.
     *
     * @param instance ScanKeys 인스턴스
     * @return QR 코드 관련 키 값
     */
    public static String getQrKey(ScanKeys instance) {
        return instance.qrKey;
    }

    /**
     * 카드 번호 키를 반환합니다.
     *
     * @param keys ScanKeys 인스턴스
     * @return 카드 번호에 해당하는 키 문자열
     */
    public static String getCardKey(ScanKeys keys) {
        return keys.cardKey;
    }
}
