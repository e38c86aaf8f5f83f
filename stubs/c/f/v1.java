package c.f;

import android.content.Context;

/**
 * Stand-in for the push-notification service's entry class (shipped obfuscated as c.f.v1), a
 * service that no registry serves. It does no network work: it keeps the init builder and what
 * the app registers with, where the app and its tests can read it.
 */
public class v1 {

    /** How a notification is displayed. */
    public enum s {
        Notification
    }

    /** The init builder: the context, the two notification handlers and the display option. */
    public static class g {
        public Context a;
        public Object b;
        public Object c_4;
        /** Whether a later builder takes over this builder's display option. */
        public boolean i;
        public s j;
    }

    /** The builder in use. */
    public static g G = new g();

    public static Context context;
    public static String senderId;
    public static String appId;

    /** Starts an init builder for the context. */
    public static g d(Context context) {
        g builder = new g();
        builder.a = context;
        return builder;
    }

    /** Registers the app with the push service. */
    public static void a(Context context, String senderId, String appId, Object openedHandler, Object receivedHandler) {
        v1.context = context;
        v1.senderId = senderId;
        v1.appId = appId;
    }
}
