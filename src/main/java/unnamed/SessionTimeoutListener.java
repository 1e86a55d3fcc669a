/*
 * Single-method callback: implementers react in onTimeout, which takes no arguments and returns
 * nothing.
 */
package unnamed;

/**
 * 세션 타이머(SessionTimer)의 남은 시간이 다 되었음을 알리는 콜백
 */
public interface SessionTimeoutListener {
	void onTimeout();
}
