package standin.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Stand-in for the third-party sign-in services (wechat, qq, sina, facebook, ...), which the app
 * cannot reach here. Like them it answers the account a platform gives this device: an openId, a
 * nickname and an avatar. It keeps one account per platform and device, so a second sign-in gives
 * the same account.
 */
public class SignInStandIn {

    public static class Account {
        public final String openId;
        public final String nickName;
        public final String headImgURL;

        Account(String openId, String nickName, String headImgURL) {
            this.openId = openId;
            this.nickName = nickName;
            this.headImgURL = headImgURL;
        }
    }

    public static Account signIn(Context context, String platform) {
        SharedPreferences accounts = context.getSharedPreferences("standin_signin", Context.MODE_PRIVATE);
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String key = platform + "/" + device;
        String openId = accounts.getString(key, null);
        if (openId == null) {
            // First sign-in of this platform on this device: the platform makes the account.
            openId = UUID.randomUUID().toString().replace("-", "");
            accounts.edit().putString(key, openId).apply();
        }
        // The avatar is a picture inside the app, so it shows without a network.
        String avatar = "android.resource://" + context.getPackageName() + "/drawable/login_avatar";
        return new Account(openId, platform + "_" + openId.substring(0, 6), avatar);
    }
}
