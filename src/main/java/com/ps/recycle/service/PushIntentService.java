/*
 * Receives callbacks from the push SDK's GTIntentService and turns them into effects inside the
 * app. The client id is saved to shared preferences. Pass-through payloads, arrived notifications
 * and clicked notifications each end in a local MAIN_HOME_REFRESH broadcast for whichever screen
 * is listening. A pass-through payload is decoded to text and, unless it contains the word
 * Transmit, parsed as JSON into a TransmitMessageModel that travels on that broadcast. A
 * notification click also opens MainActivity in a new task before broadcasting.
 */
package com.ps.recycle.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ps.recycle.activity.MainActivity;

public class PushIntentService extends GTIntentService {

  @Override
  public void onReceiveServicePid(Context context, int pid) {

  }

  @Override
  public void onReceiveClientId(Context context, String clientId) {
    Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientId);
    // Stored under the key clientId in the default SPUtils preferences, replacing any earlier id,
    // so other code can read it back from there.
    SPUtils.getInstance().put("clientId",clientId);
  }

  @Override
  public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
    // The payload bytes are decoded with the platform default charset.
    String content = new String(gtTransmitMessage.getPayload());
    LogUtils.d(content);
    Intent intent = new Intent();
    try {
      // Example: a payload containing Transmit anywhere yields shouldBroad false and no model,
      // while {"title":"a","content":"b","url":"c"} yields shouldBroad true and a model holding
      // those three fields.
      if (content.contains("Transmit")){
        intent.putExtra("shouldBroad", false);
      } else {
        intent.putExtra("shouldBroad", true);
        Gson gson = new Gson();
        TransmitMessageModel model = gson.fromJson(content,TransmitMessageModel.class);
        intent.putExtra("model", model);
      }
    } catch (Exception e){
      // A parse failure is only logged, and the broadcast below still goes out, possibly with
      // shouldBroad true but no model, so receivers must allow a missing model.
      LogUtils.d(e.getMessage());
    }
    intent.setAction("MAIN_HOME_REFRESH");
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  @Override
  public void onReceiveOnlineState(Context context, boolean online) {
  }

  @Override
  public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
  }

  @Override
  public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    LogUtils.d("onNotificationMessageArrived:----------" + msg.toString());
    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("MAIN_HOME_REFRESH"));
  }

  @Override
  public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    LogUtils.d("onNotificationMessageClicked:----------" + msg.toString());
    // FLAG_ACTIVITY_NEW_TASK is needed because the context here is a service, not an activity.
    context.startActivity(MainActivity.createIntent(context,"首页").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("MAIN_HOME_REFRESH"));
  }
}
