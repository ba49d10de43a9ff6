/*
 * Receives push-service broadcasts and turns a custom message into an app-wide event. onReceive
 * routes by intent action, and only the custom-message action hands its payload to
 * onReceiverMessage. That method parses the JSON and posts a PushEvent on the default EventBus.
 */
package com.tortevia.mobookshop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.tortevia.library.log.Log;
import com.tortevia.mobookshop.entities.event.PushEvent;
import com.tortevia.mobookshop.entities.response.ReceiveResponseData;

import org.greenrobot.eventbus.EventBus;

public class PushReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Registration, notification-received and notification-opened actions are only logged;
        // nothing is posted for them.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.v(getClass(), "JPush 用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.v(getClass(),"接受到自定义消息");
            //接受到自定义消息
            String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            onReceiverMessage(msg);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //接受到推送下来的通知
            Log.v(getClass(),"接受到推送下来的通知");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //用户点击打开了通知
            Log.v(getClass(),"用户点击打开了通知");
        }
    }
    /**
     * Null or empty messages are ignored. Otherwise the message ID from the parsed JSON becomes
     * the event's action, so subscribers tell messages apart by that ID.
     */
    public void onReceiverMessage(String msg){
        if(!TextUtils.isEmpty(msg)){
            ReceiveResponseData responseData = JSON.parseObject(msg, ReceiveResponseData.class);
            PushEvent event = new PushEvent();
            event.setAction(responseData.getMessageID());
            EventBus.getDefault().post(event);
        }
    }
}
