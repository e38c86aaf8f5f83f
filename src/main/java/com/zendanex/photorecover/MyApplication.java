package com.zendanex.photorecover;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.f.v1;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        v1.g builder = v1.d(this);
        v1.s displayOption = v1.s.Notification;
        // Flag i is set to false on the new builder so that only the previous builder's flag
        // decides the carry-over below.
        builder.i = false;
        builder.j = displayOption;
        // Carry over the display option of the previous builder if it asked for it
        v1.g previous = v1.G;
        if (previous.i) {
            builder.j = previous.j;
        }
        v1.G = builder;
        Context context = builder.a;
        // Field a is read into a local and then cleared, so the builder stored in G no longer
        // holds the context.
        builder.a = null;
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
            // The builder published to G just above supplies the last two arguments.
            v1.a(context, senderId, bundle.getString("onesignal_app_id"), v1.G.b, v1.G.c_4);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
