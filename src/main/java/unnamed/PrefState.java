/*
 * In-memory state holding a mode number, a retry count and an enabled flag; mode and count start
 * at 0 and enabled at true. It also carries a character-masking string routine unrelated to that
 * state.
 */
package unnamed;

public class PrefState {

    private int modeFlag = 0;
    private int retryCount = 0;
    private boolean isEnabled = true;

    public void setRetryLimit(int limit) {
        this.modeFlag = limit;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setModeOn() {
        this.modeFlag = 1;
    }

    public void setModeOff() {
        this.modeFlag = 0;
    }

    public void setRetryCount(int retry_cnt) {
        this.retryCount = retry_cnt;
    }

    public void resetRetryCount() {
        this.retryCount = 0;
    }

    /**
     * Off only when the mode is exactly 0; setModeOn's 1 or any other non-zero value reads as on.
     */
    public boolean isModeOff() {
        return getMode() == 0 ? true : false;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * True only for exactly 0; setRetryCount accepts negative counts, which read as non-zero.
     */
    public boolean isRetryCountZero() {
        return getRetryCount() == 0 ? true : false;
    }

    public int getMode() {
        return this.modeFlag;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public void setRetryCountOne() {
        this.retryCount = 1;
    }

    /**
     * Same backward walk as BiometricHelper.decodeText, but the last index and every second one
     * before it use 86 and the rest use 31; non-String input fails the cast.
     */
    public static String decodeText(Object items) {
        String o = (String) items;
        char[] val = new char[o.length()];
        for (int i = val.length - 1; i >= 0; ) {
            int i2 = i - 1;
            val[i] = (char) (o.charAt(i) ^ 86);
            if (i2 < 0) {
                break;
            }
            i = i2 - 1;
            val[i2] = (char) (o.charAt(i2) ^ 31);
        }
        return new String(val);
    }

}
