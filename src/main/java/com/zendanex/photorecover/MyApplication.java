package com.zendanex.photorecover;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.onesignal.OneSignal;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder builder = OneSignal.startInit(this);
        // The carry-over flag is set to false on the new builder so that only the previous
        // builder's flag decides the carry-over below.
        builder.mDisplayOptionCarryOver = false;
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        // Carry over the display option of the previous builder if it asked for it
        OneSignal.Builder previous = OneSignal.mInitBuilder;
        if (previous.mDisplayOptionCarryOver) {
            builder.mDisplayOption = previous.mDisplayOption;
        }
        OneSignal.mInitBuilder = builder;
        Context context = builder.mContext;
        // The context is read into a local and then cleared, so the builder stored in
        // mInitBuilder no longer holds it.
        builder.mContext = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            String projectNumber = bundle.getString("onesignal_google_project_number");
            // The first four characters are dropped only when the value is longer than 4; for
            // example "abcd123" gives "123", while "abcd" is passed unchanged.
            boolean hasPrefix = projectNumber != null && projectNumber.length() > 4;
            String senderId = projectNumber;
            if (hasPrefix) {
                senderId = projectNumber.substring(4);
            }
            // The builder published to mInitBuilder just above supplies the last two arguments.
            OneSignal.init(context, senderId, bundle.getString("onesignal_app_id"), OneSignal.mInitBuilder.mNotificationOpenedHandler, OneSignal.mInitBuilder.mNotificationReceivedHandler);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
