// Stand-in for the Umeng social sign-in wrapper com.hjq.umeng (not served): the sign-in listener and its result.
package com.hjq.umeng;

public final class UmengLogin {

    private UmengLogin() {
    }

    public interface OnLoginListener {
        default void onStart(Platform platform) {
        }

        void onSucceed(Platform platform, LoginData data);

        default void onCancel(Platform platform) {
        }

        default void onError(Platform platform, Throwable t) {
        }
    }

    public static class LoginData {
        private final String token;

        public LoginData(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
