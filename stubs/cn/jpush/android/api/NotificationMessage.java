// Stand-in for the JPush SDK (not served; a push service): a push notification as the receiver gets it.
package cn.jpush.android.api;

public class NotificationMessage {

    /** The notification's extras as a JSON object string. */
    public String notificationExtras;
}
