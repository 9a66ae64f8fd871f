/*
 * Chat user whose username is lowercased before EaseUser stores it.
 */
package com.dalvodor.medical.doctor.ui.im.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username){
        super(username.toLowerCase());
    }
}
