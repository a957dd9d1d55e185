// Stand-in for the Getui push SDK com.igexin.sdk.PushManager: no push server is reached. Registering the
// intent service hands it this install's client id at once (a random id, kept in SharedPreferences
// "getui_standin"), as the SDK does once it has registered; alias calls are accepted and do nothing.
// transmit(..) stands in for the push server: it hands a pass-through message to that intent service.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentServiceClass) {
        this.context = context.getApplicationContext();
        this.intentService = userIntentServiceClass;
        service().onReceiveClientId(context, clientId(context));
    }

    /** Delivers a pass-through message with this payload to the registered intent service, as the SDK does. */
    public void transmit(String payload) {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(payload.getBytes(StandardCharsets.UTF_8));
        service().onReceiveMessageData(context, message);
    }

    private GTIntentService service() {
        try {
            // A plain object made with the no-argument constructor, so Android never starts it as
            // a service, unlike the SDK's delivery.
            return intentService.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return true;
    }

    private static String clientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }
}
