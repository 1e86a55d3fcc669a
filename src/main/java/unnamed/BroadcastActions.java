/*
 * Intent action strings for the app's own broadcasts: auto logout, completed login, completed
 * message, received push and main screen refresh; AutoLogoutClickListener passes autoLogoutAction
 * to doAction.
 */
package unnamed;

public class BroadcastActions {
    public static final String autoLogoutAction = "com.selrora.bizzeropay.action_auto_logout";
    
    public static final String cmplLoginAction = "com.selrora.bizzeropay.action_cmpl_login";
    
    public static final String cmplMsgAction = "com.selrora.bizzeropay.action_cmpl_msg";
    
    public static final String receivePushAction = "com.selrora.bizzeropay.action_receive_push";
    
    public static final String refreshMainAction = "com.selrora.bizzeropay.action_refresh_main";
}
