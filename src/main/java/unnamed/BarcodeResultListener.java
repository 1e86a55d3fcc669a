package unnamed;

import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * 바코드 스캔 결과를 전달받기 위한 콜백 인터페이스입니다.
 */
public interface BarcodeResultListener {

    /**
     * 바코드 스캔 결과가 반환될 때 호출됩니다.
     *
     * @param barcodeResult 스캐너에서 반환된 {@link BarcodeResult} 객체
     */
    void onBarcodeResult(BarcodeResult barcodeResult);
}
