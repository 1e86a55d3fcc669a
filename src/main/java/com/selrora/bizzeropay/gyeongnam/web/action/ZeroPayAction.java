package com.selrora.bizzeropay.gyeongnam.web.action;

import com.brilalin.jex.WebActionBridge;
import com.brilalin.jex.action.JexBaseWebAction;

/**
 * 제로페이 웹 액션. 페이지가 부르는 액션 코드는 코드에 나오지 않아 등록할 액션이 없다.
 */
public class ZeroPayAction extends JexBaseWebAction {

    public ZeroPayAction(WebActionBridge bridge) {
        super(bridge);
    }
}
