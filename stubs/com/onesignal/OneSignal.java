package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push-notification service's entry class, whose init builder the app fills
 * directly although the published library keeps it package-private. It does no network work: it
 * keeps the init builder and what the app registers with, where the app and its tests can read it.
 */
public class OneSignal {

    /** How a notification is displayed. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    /** The init builder: the context, the two notification handlers and the display option. */
    public static class Builder {
        public Context mContext;
        public Object mNotificationOpenedHandler;
        public Object mNotificationReceivedHandler;
        /** Whether a later builder takes over this builder's display option. */
        public boolean mDisplayOptionCarryOver;
        public OSInFocusDisplayOption mDisplayOption;
    }

    /** The builder in use. */
    public static Builder mInitBuilder = new Builder();

    public static Context context;
    public static String senderId;
    public static String appId;

    /** Starts an init builder for the context. */
    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.mContext = context;
        return builder;
    }

    /** Registers the app with the push service. */
    public static void init(Context context, String senderId, String appId, Object openedHandler, Object receivedHandler) {
        // Only records these three; the handlers are ignored and nothing registers, unlike the
        // library's init.
        OneSignal.context = context;
        OneSignal.senderId = senderId;
        OneSignal.appId = appId;
    }
}
