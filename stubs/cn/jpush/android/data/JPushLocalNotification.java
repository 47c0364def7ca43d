// Stand-in for JPush's JPushLocalNotification (push service with its own server, not reachable here).
package cn.jpush.android.data;

import java.util.Calendar;

public class JPushLocalNotification {

	private long builderId, notificationId, broadcastTime;
	private String title, content, extras;

	public void setBuilderId(long builderId) {
		this.builderId = builderId;
	}

	public void setNotificationId(long notificationId) {
		this.notificationId = notificationId;
	}

	public long getNotificationId() {
		return notificationId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}

	/** Time in ms since the epoch. */
	public void setBroadcastTime(long broadcastTime) {
		this.broadcastTime = broadcastTime;
	}

	/** Local date and time, month 1-12. */
	public void setBroadcastTime(int year, int month, int day, int hour, int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute, second);
		broadcastTime = calendar.getTimeInMillis();
	}

	@Override
	public String toString() {
		return "id=" + notificationId + " builderId=" + builderId + " broadcastTime=" + broadcastTime
				+ " title=" + title + " content=" + content + " extras=" + extras;
	}
}
