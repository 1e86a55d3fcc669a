/*
 * Holds encrypted input blocks, a count and a secureInput flag, and passes the whole object to an
 * InputListener when input ends.
 */
package com.quarira.transkey;

/**
 * 보안키패드 입력 데이터. 암호화된 입력 블록을 모아 두고 입력이 끝나면 리스너에 넘긴다.
 */
public class TransKeyViewData {

    public interface InputListener {
        void onInputComplete(TransKeyViewData data);
    }

    /** 입력마다 더미 블록을 섞을지 여부 */
    public boolean secureInput;
    /** 암호화된 입력 블록 (16바이트 단위) */
    public byte[] encryptedData;
    /** 실제 입력 개수 */
    public int inputCount;

    private final InputListener listener;

    public TransKeyViewData(InputListener listener) {
        this.listener = listener;
    }

    /**
     * The listener sees the current inputCount before it is reset to 0; with no listener, only the
     * reset happens, and encryptedData is left as it is.
     */
    public void onInputComplete() {
        if (listener != null) {
            listener.onInputComplete(this);
        }
        inputCount = 0;
    }
}
