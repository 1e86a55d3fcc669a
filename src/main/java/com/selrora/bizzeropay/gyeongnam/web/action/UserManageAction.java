/*
 * Web action class for member management. It only passes the bridge to JexBaseWebAction and
 * declares no action methods of its own.
 */
package com.selrora.bizzeropay.gyeongnam.web.action;

import com.brilalin.jex.WebActionBridge;
import com.brilalin.jex.action.JexBaseWebAction;

/**
 * 회원 관리 웹 액션. 등록하는 액션은 없다.
 */
public class UserManageAction extends JexBaseWebAction {

    public UserManageAction(WebActionBridge bridge) {
        super(bridge);
    }
}
