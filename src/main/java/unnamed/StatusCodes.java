/*
 * Shared integer result constants, with failure negative and success zero.
 */
package unnamed;

public class StatusCodes {
    // 실패
    public static final int FAILURE = -1;

    // 성공
    public static final int SUCCESS = 0;
}
