/*
 * java.util.Timer subclass that keeps a session countdown starting at the value given to the
 * constructor. startTimer schedules a SessionTimeoutTask, created with this timer, at a fixed
 * rate. resetTimer puts the count back to its initial value. The count and the listener are
 * reachable through static accessors. After stopTimer cancels the Timer, no new task can be
 * scheduled on it, so a fresh SessionTimer is needed.
 */
package unnamed;

import com.brilalin.sws.log.DevLog;

import java.util.Timer;

/**
 * 세션 타이머
 * 
 *
 */
public class SessionTimer extends Timer {

	
	/**
	 * 60 * 1000 ms is one minute, used both as the first delay and as the repeat period.
	 */
	private final int PERIOD = 60 * 1000;

	private int initialValue = 0;

	private int remaining = 0;

	private SessionTimeoutListener listener = null;


	public SessionTimer(int initialValue, SessionTimeoutListener listener) {
		this.initialValue = initialValue;
		this.remaining = initialValue;
		this.listener = listener;
	}

	public void startTimer() {
		
		DevLog.iLog("PAYAPP", PrefState.decodeText(""));
		
		try {
			
			SessionTimeoutTask task = new SessionTimeoutTask(this);
			// Each call schedules another task, so calling twice runs two tasks per period. After
			// cancel, scheduling throws IllegalStateException, which is caught here rather than
			// rethrown.
			this.scheduleAtFixedRate(task, PERIOD, PERIOD);
			
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}
		
	}

	public void stopTimer() {
		
		DevLog.eLog("PAYAPP", PrefState.decodeText(""));
		
		this.cancel();		
	}

	/**
	 * Restores the count to initialValue. For example, a timer built with 10 returns to 10
	 * whatever the count had reached.
	 */
	public synchronized void resetTimer() {
		
		DevLog.iLog("PAYAPP", BiometricAuthHelper.xorDecode(""));
		
		this.remaining = this.initialValue;
	}

	public static int getRemaining(SessionTimer sessionTimer) {
		return sessionTimer.remaining;
	}

	/**
	 * Returns the value just stored, so a caller can assign and test in one expression.
	 */
	public static int setRemaining(SessionTimer sessionTimer, int value) {
		sessionTimer.remaining = value;
		return value;
	}

	public static SessionTimeoutListener getListener(SessionTimer sessionTimer) {
		return sessionTimer.listener;
	}

    public static String decodeString(Object encoded) {
        return xorDecode(encoded);
    }

    public static String decode(Object encoded) {
        return xorDecode(encoded);
    }

    /**
     * Same pairwise backward XOR walk as the other decoders, with masks 71 and 3. The last
     * character takes 71 and the one before it takes 3.
     */
    public static String xorDecode(Object obj) {
        String param = (String) obj;
        int len = param.length();
        char[] decodedText = new char[len];
        int stringLen = len - 1;
        while (stringLen >= 0) {
            char encodedText = param.charAt(stringLen);
            int stringLen2 = stringLen - 1;
            decodedText[stringLen] = (char) ((encodedText ^ 71));
            if (stringLen2 < 0) {
                break;
            }
            stringLen = stringLen2 - 1;
            decodedText[stringLen2] = (char) ((param.charAt(stringLen2) ^ 3));
        }
        return new String(decodedText);
    }
}
