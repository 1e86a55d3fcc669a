/*
 * Checked exception carrying only a message. The updater's methods that reach the network declare
 * it.
 */
package com.solrelia.smartmedic;

/**
 * 네트워크를 사용할 수 없을 때 (자동 연결 꺼짐, 연결 없음) 발생
 */
public class NetworkNotAvailableException extends Exception {
    public NetworkNotAvailableException(String message) {
        super(message);
    }
}
