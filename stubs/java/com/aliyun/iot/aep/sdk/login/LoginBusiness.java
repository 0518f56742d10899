// Stand-in for the Aliyun IoT / LinkVisual SDK (a device cloud and its video player, served by no registry):
// the sign-in to the device cloud. An auth code (issued by the app's server) signs a user in;
// an empty code is refused. The session is kept in memory.
package com.aliyun.iot.aep.sdk.login;

public final class LoginBusiness {
    private static UserInfo user;

    private LoginBusiness() {
    }

    public static synchronized boolean isLogin() {
        return user != null;
    }

    public static synchronized UserInfo getUserInfo() {
        return user;
    }

    public static void authCodeLogin(String authCode, ILoginCallback callback) {
        if (authCode == null || authCode.isEmpty()) {
            callback.onLoginFailed(10002, "authCode is empty");
            return;
        }
        // Any non-empty code signs in, with no server call, while the SDK checks the code with the
        // cloud.
        synchronized (LoginBusiness.class) {
            UserInfo u = new UserInfo();
            u.userId = Integer.toHexString(authCode.hashCode());
            u.userNick = authCode;
            user = u;
        }
        callback.onLoginSuccess();
    }

    public static void logout(ILogoutCallback callback) {
        synchronized (LoginBusiness.class) {
            user = null;
        }
        if (callback != null) {
            callback.onLogoutSuccess();
        }
    }
}
