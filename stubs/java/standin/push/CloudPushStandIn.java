package standin.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stands in for the cloud push service's client: registering gives this install a device id,
 * kept from then on, and an account can be bound to that device. Both live in the app's
 * SharedPreferences instead of at the push service.
 */
public class CloudPushStandIn {
    private final SharedPreferences preferences;

    public CloudPushStandIn(Context context) {
        preferences = context.getSharedPreferences("standin_push", Context.MODE_PRIVATE);
    }

    /**
     * Registers the device on the first call; every call returns the device id.
     */
    public String register() {
        String deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    /**
     * Binds account to the registered device, replacing an earlier binding.
     */
    public void bindAccount(String account) {
        preferences.edit().putString("account", account).apply();
    }
}
