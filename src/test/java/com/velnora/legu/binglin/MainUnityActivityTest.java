/*
 * Robolectric tests that drive MainUnityActivity through the methods Unity calls, and check the
 * outcome by reading Android log output rather than inspecting internals. Before each test, launch
 * clears the active Facebook session and the saved access token, so login state from one test
 * cannot reach the next, and then starts the activity from the launcher intent. The helpers log,
 * sent and assertJson turn ShadowLog entries into text. Messages to Unity appear under the
 * UnityPlayer tag as target, method and payload, and sent picks the latest payload for one method.
 * Where a dialog click posts work, the main looper must be idled before the log is read.
 */
package com.velnora.legu.binglin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.Session;
import com.facebook.SessionState;
import com.google.gson.JsonParser;
import com.platform7725.gamesdk.LoginActivity;
import com.platform7725.gamesdk.ShareByFacebookActivity;
import com.platform7725.gamesdk.entity.FbInvitableUser;
import com.platform7725.gamesdk.entity.User;
import com.platform7725.gamesdk.util.AcesstonkenUitls;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainUnityActivityTest {

	/**
	 * Launcher start intent. job01 shows that a non-root activity started with it finishes at
	 * once, while multiInstanceGuardKeepsOtherStarts shows that other intents keep running.
	 */
	static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

	ActivityController<MainUnityActivity> controller;
	MainUnityActivity a;

	@Before
	public void launch() {
		// Both are reset before the activity is built so that onCreate sees no session. setup()
		// then runs create, start and resume, an order that job01 checks in the P7725SDK log.
		Session.setActiveSession(null);
		AcesstonkenUitls.setAcesstoken(null);
		controller = Robolectric.buildActivity(MainUnityActivity.class, LAUNCHER).setup();
		a = controller.get();
	}

	/**
	 * Joins every message for the tag with a newline after each one, so tests can compare whole
	 * logs with equals or endsWith. A tag with nothing logged gives the empty string, as job01's
	 * last check relies on.
	 */
	static String log(String tag) {
		StringBuilder all = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			all.append(item.msg).append('\n');
		}
		return all.toString();
	}

	/** The last message that reached Unity for this method, or null. */
	static String sent(String method) {
		// (?m) lets ^ and $ match at each log line. A line such as "Main CallBack_GameExit "
		// matches method CallBack_GameExit with an empty group 1, which is why job06 expects ""
		// after confirming and null when nothing was sent.
		Matcher m = Pattern.compile("(?m)^\\S+ " + method + " (.*)$").matcher(log("UnityPlayer"));
		String last = null;
		// The loop keeps going so that the latest of several sends wins, which
		// aliasAndTagsBranches needs after three SetAliasAndTags calls.
		while (m.find()) {
			last = m.group(1);
		}
		return last;
	}

	static void assertJson(String expected, String method) {
		// Compares parsed JSON trees, so key order and whitespace in the sent payload do not
		// affect the result.
		assertEquals(JsonParser.parseString(expected), JsonParser.parseString(sent(method)));
	}

	static User user(final boolean quick, final boolean facebook) {
		// Anonymous User whose two bind checks ignore the Context and return the given flags, so a
		// test sets the binding state directly.
		return new User("s", "1", "o", "n", "0", "0", "g", "c") {
			public boolean getIsQuickBindStatus(Context c) {
				return quick;
			}

			public boolean getIsFacebookBindStatus(Context c) {
				return facebook;
			}
		};
	}

	static long broadcastTime(long id) {
		// Reads the broadcastTime that JPushLocalNotification.toString prints in the
		// addLocalNotification log line for this id. The space after the id keeps id=1 from
		// matching id=11, and without (?s) the match stays on one log line.
		Matcher m = Pattern.compile("id=" + id + " .*broadcastTime=(\\d+)").matcher(log("JPushInterface"));
		assertTrue(m.find());
		return Long.parseLong(m.group(1));
	}

	@Test
	public void job01LaunchAndLifecycle() throws Exception {
		// (?s) lets .* cross newlines, so this checks only that the four calls come in this order,
		// not that nothing else was logged between them.
		assertTrue(log("P7725SDK").matches("(?s)initThirdPartyPlugins.*onCreate.*onStart.*onResume.*"));
		assertNotNull(Session.getActiveSession());
		assertTrue(log("FullscreenAdsManager").startsWith("init"));
		// Polls up to 50 times with 100 ms sleeps, about five seconds in all, for the UUID line.
		// The assertion after the loop fails if the line never came.
		for (int i = 0; i < 50 && !log(MainUnityActivity.TAG).contains("UUID-"); i++) {
			Thread.sleep(100);
		}
		// [0-9a-f-]{36} fits a lowercase hyphenated UUID: 32 hex digits plus 4 hyphens.
		assertTrue(log(MainUnityActivity.TAG).matches("(?s).*UUID-[0-9a-f-]{36}.*"));
		assertTrue(log("JPushInterface").contains("onResume") && log("FloatManager").contains("onResume"));
		a.onBackPressed();
		controller.pause().stop().destroy();
		assertTrue(log("P7725SDK").matches("(?s).*onBackPressed.*onPause.*onStop.*onDestroy.*"));
		assertTrue(log("FloatManager").matches("(?s).*onPause.*onDestroy.*") && log("JPushInterface").contains("onPause"));

		// Clearing the log first lets the empty P7725SDK log prove that the finished second launch
		// skipped all SDK setup.
		ShadowLog.clear();
		ActivityController<MainUnityActivity> second = Robolectric.buildActivity(MainUnityActivity.class, LAUNCHER);
		// Set before create(), because the check for a second launcher instance happens while the
		// activity is being created.
		shadowOf(second.get()).setIsTaskRoot(false);
		assertTrue(second.create().get().isFinishing());
		assertEquals("", log("P7725SDK"));
	}

	@Test
	public void multiInstanceGuardKeepsOtherStarts() {
		// Same non-root state, but with an ACTION_VIEW intent: this activity keeps running, and
		// the already running activity a is not finished either.
		ActivityController<MainUnityActivity> other = Robolectric.buildActivity(MainUnityActivity.class,
				new Intent(Intent.ACTION_VIEW));
		shadowOf(other.get()).setIsTaskRoot(false);
		assertFalse(other.create().get().isFinishing());
		assertFalse(a.isFinishing());
	}

	@Test
	public void job02ResumeNoticeAndCallbackTarget() {
		// The first UnityPlayer message is the resume notice to the default target Main, sent
		// during the setup launch.
		assertEquals("Main CallBack_ResumeGame ", ShadowLog.getLogsForTag("UnityPlayer").get(0).msg);
		// Initialize changes the receiving object, so both the next resume notice and the exit
		// callback go to Other.
		a.Initialize("Other");
		controller.pause().resume();
		a.GameExit();
		// Clicking the button posts the dialog's work, and idling the main looper runs it before
		// the log is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(log("UnityPlayer").endsWith("Other CallBack_ResumeGame \nOther CallBack_GameExit \n"));
	}

	@Test
	public void job03PlatformLogin() {
		// The first call starts the login screen and marks it pending. The second call starts
		// nothing more, which the null second getNextStartedActivity shows.
		a.LoginPlatform();
		assertTrue(a.IsLoginActivity());
		a.LoginPlatform();
		Intent screen = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), screen.getComponent().getClassName());
		assertNull(shadowOf(a).getNextStartedActivity());
		// Creating LoginActivity from the recorded intent runs its onCreate, which signs in the
		// guest, calls back into the activity and clears the pending flag.
		Robolectric.buildActivity(LoginActivity.class, screen).create();
		assertFalse(a.IsLoginActivity());
		// Sign info is a list of key:value pairs, each ending in ';'. sign is the 32-digit MD5 hex
		// from LoginActivity, openuid is the stored guest UUID, and nickname is guest followed by
		// the numeric userid.
		assertTrue(sent("CallBack_ObtainSignInfos").matches("sign:[0-9a-f]{32};userid:\\d+;openuid:[0-9a-f-]{36};"
				+ "nickname:guest\\d+;sex:0;logintime:\\d+;gamename:com.velnora.legu.binglin;logintype:quick;"));
		assertTrue(log("FloatManager").contains("init"));
	}

	@Test
	public void loginResultWithoutUserSendsNothing() {
		a.user = user(true, false);
		// An Intent with no user extra clears the earlier user and sends no sign info to Unity.
		a.loginCallBack.onEventDispatch(MainUnityActivity.SDKRequestCode, new Intent());
		assertNull(a.user);
		assertNull(sent("CallBack_ObtainSignInfos"));
	}

	@Test
	public void job04ServerAndRole() {
		a.user = new User("s", "1", "o", "n", "0", "0", "g", User.QUICK_LOGIN);
		// QuickLogin sets the server and then the role. The UserManager log order, and serverid
		// becoming "3" in the user's JSON, show that later SetServerID calls update the same user.
		a.QuickLogin("1", "r1", "n1", "u1");
		a.SetServerID("2");
		a.SetServerID("3", "u3");
		a.SetRoleID("r4", "n4");
		assertEquals("setServer 1 u1\nsetRole r1 n1\nsetServer 2\nsetServer 3 u3\nsetRole r4 n4\n", log("UserManager"));
		assertTrue(JSONHelper.toJSON(a.user).contains("\"serverid\":\"3\""));
	}

	@Test
	public void emptyServerAndRoleIdsAreIgnored() {
		// Empty or null ids never reach UserManager. The four rejected calls show only two toasts
		// in all, so not every rejection shows one.
		a.SetServerID("");
		assertEquals("服務器ID不能為空", ShadowToast.getTextOfLatestToast());
		a.SetServerID(null, "u");
		a.SetRoleID("", "n");
		a.SetRoleID("r", null);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("", log("UserManager"));
	}

	@Test
	public void job05Logout() {
		a.NormalLogout();
		assertTrue(log("OtherManager").startsWith("exitGameNormal"));
	}

	@Test
	public void job06Exit() {
		// Cancelling sends nothing to Unity. InputKeyCodeBack opens the same dialog, and
		// confirming sends CallBack_GameExit with an empty payload, hence "" rather than null.
		a.GameExit();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(sent("CallBack_GameExit"));
		a.InputKeyCodeBack();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("", sent("CallBack_GameExit"));
	}

	@Test
	public void job07Payment() {
		a.OpenDeposits("order1", "3", 1, true);
		a.OnPurchaseSuccess("TWD", "30");
		a.SetEnableThirdPartyPayment(true);
		// The log shows how OpenDeposits passes its arguments on: the second one becomes a JSON
		// payment_flag string.
		assertEquals("pay order1 {\"payment_flag\":\"3\"} 1 true: unpaid\n", log("DepositsActivity"));
		assertTrue(log("P7725SDK").contains("onPurchase TWD 30"));
		assertEquals("setEnableThirdPartyPayment true\n", log("UserManager"));
	}

	@Test
	public void job08CustomerService() {
		a.OpenCustomerService();
		assertTrue(log("CustomerServiceActivity").startsWith("customer"));
	}

	@Test
	public void job09AccountBinding() {
		a.LoginPlatform();
		// After the guest quick login the user counts as quick-bound, so IsBindingPlatform gives
		// 1.
		Robolectric.buildActivity(LoginActivity.class, shadowOf(a).getNextStartedActivity()).create();
		a.OpenTouristBinding("bind");
		assertTrue(log("P7725SDK").contains("showBindingView bind"));
		assertEquals(1, a.IsBindingPlatform());
	}

	@Test
	public void bindingOrderIsQuickThenFacebook() {
		// Quick binding wins when both flags are set (1), Facebook alone gives 2 and none gives 0.
		// The binding view opens only while some binding exists, since "none" never reaches the
		// log.
		a.user = user(true, true);
		assertEquals(1, a.IsBindingPlatform());
		a.user = user(false, true);
		assertEquals(2, a.IsBindingPlatform());
		a.OpenTouristBinding("fb");
		a.user = user(false, false);
		assertEquals(0, a.IsBindingPlatform());
		a.OpenTouristBinding("none");
		assertTrue(log("P7725SDK").contains("showBindingView fb") && !log("P7725SDK").contains("none"));
	}

	@Test
	public void job10FacebookLogin() {
		Session session = Session.getActiveSession();
		// With no saved token, LoginFacebook opens the existing active session for reading and
		// keeps it active.
		a.LoginFacebook();
		assertSame(session, Session.getActiveSession());
		assertTrue(log("Session").contains("openForRead " + session));
	}

	@Test
	public void facebookLoginRules() {
		// A saved access token skips opening a Facebook session altogether.
		AcesstonkenUitls.setAcesstoken("token");
		a.LoginFacebook();
		assertFalse(log("Session").contains("openForRead"));
		AcesstonkenUitls.setAcesstoken(null);
		Session closed = new Session(a) {
			public boolean isClosed() {
				return true;
			}
		};
		// A closed active session is replaced by a new one, and that new session is the one
		// opened.
		Session.setActiveSession(closed);
		a.LoginFacebook();
		assertNotSame(closed, Session.getActiveSession());
		assertTrue(log("Session").contains("openForRead " + Session.getActiveSession()));

		Session opened = new Session(a) {
			public boolean isOpened() {
				return true;
			}
		};
		Session.setActiveSession(opened);
		// The callback leaves an opened session active but replaces the active session when it
		// reports a closed one.
		a.statusCallback.call(opened, SessionState.OPENED, null);
		assertSame(opened, Session.getActiveSession());
		a.statusCallback.call(closed, SessionState.CLOSED, null);
		assertNotSame(opened, Session.getActiveSession());
	}

	@Test
	public void job11FacebookShareAndInvites() {
		// Share and invite answer at once as cancelled (resultCode 0 is Activity.RESULT_CANCELED),
		// so each payload can be checked right after its call.
		a.ShareToFacebook(5, new String[] { "publish_actions" });
		assertJson("{\"requestCode\":5,\"resultCode\":0}", "CallBack_ShareToFacebook");
		assertTrue(log("ShareByFacebookActivity").contains("[publish_actions]"));
		a.InviteFacebookFriend(6, "fid");
		assertJson("{\"resultCode\":0,\"response\":\"fid\"}", "CallBack_InviteFacebookFriend");
		a.InviteByFacebook(7);
		assertJson("{\"requestCode\":7,\"resultCode\":0}", "CallBack_InviteByFacebook");
	}

	@Test
	public void job12FacebookFriends() {
		// friends is a static list shared by all tests, so finally clears it even if a call
		// throws.
		ShareByFacebookActivity.friends.add(new FbInvitableUser("1", "Amy", "p.png"));
		try {
			a.GetFacebookInvitableFriends(1);
			a.GetFacebookFriends(2);
		} finally {
			ShareByFacebookActivity.friends.clear();
		}
		// Both requests get copies of the same list, so both callbacks carry the same serialized
		// array.
		String friends = "[{\"id\":\"1\",\"name\":\"Amy\",\"picture\":\"p.png\"}]";
		assertJson(friends, "CallBack_ObtainInvitableFriendInfos");
		assertJson(friends, "CallBack_ObtainFriendInfos");
	}

	@Test
	public void job13LineShare() {
		a.ShareToLineByText("hi");
		// Robolectric records started intents, so the explicit package can be checked without that
		// app being installed.
		Intent text = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, text.getAction());
		assertEquals("jp.naver.line.android", text.getPackage());
		assertEquals("hi", text.getStringExtra(Intent.EXTRA_TEXT));
		a.ShareToLineByImage("/sdcard/a.png");
		Intent image = shadowOf(a).getNextStartedActivity();
		assertEquals("jp.naver.line.android", image.getPackage());
		// The image goes out as a stream Uri whose path is the given file path.
		assertEquals("/sdcard/a.png", ((Uri) image.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void job14Ads() {
		a.FloatAds(10, 20);
		a.FullscreenAds();
		// FloatAds logs its two numbers in order, and FullscreenAds adds a show entry after the
		// init logged at launch.
		assertEquals("init 10 20\n", log("FloatAdsManager"));
		assertTrue(log("FullscreenAdsManager").contains("show"));
	}

	@Test
	public void job15PushSwitchAndIds() {
		// Stopping push also makes GetConnectionState false, and the registration id stays the
		// same from one call to the next.
		a.StopJPush();
		assertTrue(a.IsStopJPush());
		assertFalse(a.GetConnectionState());
		a.ResumeJPush();
		assertFalse(a.IsStopJPush());
		assertTrue(a.GetConnectionState());
		assertFalse(a.GetRegistrationID().isEmpty());
		assertEquals(a.GetRegistrationID(), a.GetRegistrationID());
	}

	@Test
	public void job16AliasAndTags() {
		a.SetAliasAndTags(null, new String[] { "a", "a", "b" });
		// Duplicate tags collapse, so a, a, b becomes [a, b], and the null alias is sent as JSON
		// null because JSONHelper keeps nulls.
		assertJson("{\"resultCode\":0,\"alias\":null,\"tags\":[\"a\",\"b\"]}", "CallBack_SetAliasAndTags");
		assertTrue(log("JPushInterface").endsWith("setTags [a, b]\n"));
	}

	@Test
	public void aliasAndTagsBranches() {
		a.SetAliasAndTags(null, null);
		// With neither alias nor tags, nothing is set and Unity gets the bare code 6001 instead of
		// JSON.
		assertEquals("6001", sent("CallBack_SetAliasAndTags"));
		assertFalse(log("JPushInterface").contains("set"));
		a.SetAliasAndTags("x", null);
		assertJson("{\"resultCode\":0,\"alias\":\"x\",\"tags\":null}", "CallBack_SetAliasAndTags");
		a.SetAliasAndTags("y", new String[] { "t" });
		assertJson("{\"resultCode\":0,\"alias\":\"y\",\"tags\":[\"t\"]}", "CallBack_SetAliasAndTags");
		// An alias alone goes through setAlias, and an alias with tags goes through
		// setAliasAndTags.
		assertTrue(log("JPushInterface").endsWith("setAlias x\nsetAliasAndTags y [t]\n"));
	}

	@Test
	public void job17NotificationSettings() {
		NotificationManager manager = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(1, new Notification());
		manager.notify(2, new Notification());
		// Clearing by id removes only notification 1, and ClearAllNotifications then removes the
		// rest.
		a.ClearAllNotificationsByID(1);
		assertEquals(1, shadowOf(manager).size());
		assertNotNull(shadowOf(manager).getNotification(2));
		a.ClearAllNotifications();
		assertEquals(0, shadowOf(manager).size());
		// Repeated weekdays collapse, so [1, 1, 5] is logged as [1, 5], while hours and minutes
		// pass through in order.
		a.SetPushTime(new int[] { 1, 1, 5 }, 9, 21);
		a.SetSilenceTime(22, 0, 7, 30);
		a.SetLatestNotificationNumber(3);
		assertTrue(log("JPushInterface").endsWith(
				"setPushTime [1, 5] 9-21\nsetSilenceTime 22:0-7:30\nsetLatestNotificationNumber 3\n"));
	}

	@Test
	public void job18LocalNotifications() {
		long now = System.currentTimeMillis();
		a.AddLocalNotification(1, 11, "t", "c", 60000);
		// The relative form adds its milliseconds to the current time, checked within 5000 ms of
		// the time taken before the call.
		assertEquals(now + 60000, broadcastTime(11), 5000);
		a.AddLocalNotification(2, 12, "t2", "c2", 2030, 1, 2, 3, 4, 5, "{\"k\":1}");
		// The dated form takes months 1-12: month 1 here equals GregorianCalendar month 0, because
		// setBroadcastTime subtracts one before Calendar.set.
		assertEquals(new GregorianCalendar(2030, 0, 2, 3, 4, 5).getTimeInMillis(), broadcastTime(12));
		// A string after the delay becomes the extras.
		a.AddLocalNotification(3, 13, "t", "c", 1000, "x");
		assertTrue(log("JPushInterface").matches(
				"(?s).*id=12 builderId=2 .* title=t2 content=c2 extras=\\{\"k\":1\\} .*id=13 .*extras=x .*"));
		a.AddLocalNotification(4, 14, "t", "c", 2030, 1, 2, 3, 4, 5);
		a.RemoveLocalNotification(11);
		// Local notifications are held in a map keyed by notification id, so removing 11 leaves
		// 12, 13 and 14.
		assertTrue(log("JPushInterface").endsWith("removeLocalNotification 11 held [12, 13, 14]\n"));
		a.ClearLocalNotifications();
		assertTrue(log("JPushInterface").endsWith("held []\n"));
	}

	@Test
	public void job19InstalledApps() {
		// The app's own package counts as installed, and the other package does not.
		assertTrue(a.IsAppInstalled("com.velnora.legu.binglin"));
		assertFalse(a.IsAppInstalled("jp.naver.line.android"));
	}

	@Test
	public void jsonHelperKeepsNullsArraysAndFields() {
		// LinkedHashMap keeps insertion order so the exact string comparison holds, while Gson
		// escapes the embedded quotes and writes both the null value and the null name field.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("n", null);
		map.put("b", true);
		map.put("list", Arrays.asList(1, "\"q\""));
		map.put("user", new FbInvitableUser("7", null, "p"));
		assertEquals("{\"n\":null,\"b\":true,\"list\":[1,\"\\\"q\\\"\"],\"user\":{\"id\":\"7\",\"name\":null,\"picture\":\"p\"}}",
				JSONHelper.toJSON(map));
	}
}
