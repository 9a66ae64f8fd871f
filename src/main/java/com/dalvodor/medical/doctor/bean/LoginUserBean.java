package com.dalvodor.medical.doctor.bean;

/** The data of a login or registration reply: the access token and the doctor's account. */
public class LoginUserBean {

    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String id;
        private String imUserName;

        public String getId() {
            return id;
        }

        public String getImUserName() {
            return imUserName;
        }
    }
}
