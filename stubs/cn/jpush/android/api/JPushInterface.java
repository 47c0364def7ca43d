// Stand-in for JPush's JPushInterface (push service with its own server, not reachable here): keeps the push
// switch, a registration id and the local notifications, answers alias and tag calls at once, and clears shown
// notifications through Android's NotificationManager.
package cn.jpush.android.api;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

	private static final String TAG = "JPushInterface";

	private static boolean stopped;
	private static String registrationId;
	private static final Map<Long, JPushLocalNotification> localNotifications = new HashMap<Long, JPushLocalNotification>();

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity);
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity);
	}

	public static void stopPush(Context context) {
		Log.i(TAG, "stopPush");
		stopped = true;
	}

	public static void resumePush(Context context) {
		Log.i(TAG, "resumePush");
		stopped = false;
	}

	public static boolean isPushStopped(Context context) {
		Log.i(TAG, "isPushStopped " + stopped);
		return stopped;
	}

	public static boolean getConnectionState(Context context) {
		Log.i(TAG, "getConnectionState " + !stopped);
		return !stopped;
	}

	public static synchronized String getRegistrationID(Context context) {
		if (registrationId == null) {
			registrationId = UUID.randomUUID().toString().replace("-", "");
		}
		Log.i(TAG, "getRegistrationID " + registrationId);
		return registrationId;
	}

	public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
		Log.i(TAG, "setTags " + tags);
		callback.gotResult(0, null, tags);
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		Log.i(TAG, "setAlias " + alias);
		callback.gotResult(0, alias, null);
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		Log.i(TAG, "setAliasAndTags " + alias + " " + tags);
		callback.gotResult(0, alias, tags);
	}

	public static void clearAllNotifications(Context context) {
		Log.i(TAG, "clearAllNotifications");
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	public static void clearNotificationById(Context context, int id) {
		Log.i(TAG, "clearNotificationById " + id);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}

	public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
		// Only logged: push time, silence time and the notification count change nothing here,
		// while JPush applies them to later notifications.
		Log.i(TAG, "setPushTime " + weekDays + " " + startHour + "-" + endHour);
	}

	public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
		Log.i(TAG, "setSilenceTime " + startHour + ":" + startMinute + "-" + endHour + ":" + endMinute);
	}

	public static void setLatestNotificationNumber(Context context, int number) {
		Log.i(TAG, "setLatestNotificationNumber " + number);
	}

	public static synchronized void addLocalNotification(Context context, JPushLocalNotification notification) {
		// Held only in this map, keyed by id, so a repeated id replaces the earlier entry. Nothing
		// is ever shown, whereas JPush posts the notification at its broadcast time.
		localNotifications.put(notification.getNotificationId(), notification);
		Log.i(TAG, "addLocalNotification " + notification + " held " + localNotifications.keySet());
	}

	public static synchronized void removeLocalNotification(Context context, long notificationId) {
		localNotifications.remove(notificationId);
		Log.i(TAG, "removeLocalNotification " + notificationId + " held " + localNotifications.keySet());
	}

	public static synchronized void clearLocalNotifications(Context context) {
		localNotifications.clear();
		Log.i(TAG, "clearLocalNotifications held " + localNotifications.keySet());
	}
}
