/*
 * Inherits all of its behaviour from the push library's common service, unchanged.
 */
package com.dradafen.xgzh.xgzh.push.jPush;

import cn.jpush.android.service.JCommonService;

public class JCustomService extends JCommonService {

}
