/*
 * Timer tick for SessionTimer: each run takes 60000 ms off the owner's remaining time and logs it;
 * once it is zero or below, it stops the timer and notifies the listener when one is set.
 */
package unnamed;

import com.brilalin.sws.log.DevLog;

import java.util.TimerTask;

public class SessionTimeoutTask extends TimerTask {
    public final SessionTimer owner;
    
    @Override
    public void run() {
        try {
            // The read and write happen under the owner's lock, so they do not interleave with
            // other code synchronized on the same owner.
            synchronized (owner) {
                SessionTimer.setRemaining(owner, SessionTimer.getRemaining(owner) - 60000);
            }
            String remainingPrefix = VaccineScanLauncher.unscrambleText("");
            DevLog.eLog("PAYAPP", remainingPrefix + SessionTimer.getRemaining(owner));
            // From 120000, the first run leaves 60000 and the second leaves 0, which fires the
            // timeout.
            if (SessionTimer.getRemaining(owner) <= 0) {
                owner.stopTimer();
                String listenerPrefix = PushUtil.xorDecode("");
                DevLog.eLog("PAYAPP", listenerPrefix + (SessionTimer.getListener(owner) == null));
                if (SessionTimer.getListener(owner) == null) {
                    return;
                }
                SessionTimer.getListener(owner).onTimeout();
            }
        } catch (Exception e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }
    
    public SessionTimeoutTask(SessionTimer owner) {
        this.owner = owner;
    }
}
