/*
 * Runs one file scan on a new thread and exposes a busy flag. scan sets state to 1 on the caller's
 * thread, and the worker reports through the listener and then sets it back to 0.
 */
package com.solrelia.smartmedic.core;

import com.bitdefender.antimalware.BDAVException;
import com.bitdefender.antimalware.BDAVScanner;
import com.solrelia.smartmedic.OnScanListener;

/**
 * BD 엔진으로 파일 하나를 검사하는 작업 스레드 (상태 0: 대기, 1: 검사 중)
 */
public class BDScanThread {
    /**
     * The field is volatile, so a caller polling getState sees the worker's reset.
     */
    private volatile int state = 0;

    public int getState() {
        return state;
    }

    public void scan(final String name, final BDAVScanner scanner, final String path, int index,
                     final OnScanListener listener) {
        state = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = "";
                try {
                    String found = scanner.scanFile(path);
                    // A null from the engine and a BDAVException both report an empty result,
                    // which is the same value a clean file reports.
                    result = found != null ? found : "";
                } catch (BDAVException e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onScanResult(name, result);
                }
                // The reset happens after the listener returns, so a poller keeps seeing 1 until
                // the callback has finished.
                state = 0;
            }
        }).start();
    }
}
