package com.dorvinor.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvinor.library.service.NewsMagService;

/**
 * The feed service's wake-up alarm: (re)starts the service, which refreshes the feeds and sets the
 * next alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, NewsMagService.class));
    }
}
