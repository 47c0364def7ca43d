/*
 * Hosts the Unity player and connects it to a game platform SDK, Facebook sessions, JPush
 * messaging and ad managers. onCreate sets up the SDK plugins, the Facebook session and fullscreen
 * ads. Each lifecycle override calls super first and then passes the event to P7725SDK and related
 * managers. Public methods wrap SDK calls, and asynchronous results go back to Unity through
 * UnityPlayer.UnitySendMessage, addressed to the object named by callbackObjName with a fixed
 * CallBack_ method name. loginCallBack stores the returned User in the user field, which the
 * server and binding methods then read.
 */
package com.velnora.legu.binglin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.data.JPushLocalNotification;

import com.facebook.LoggingBehavior;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.platform7725.gamesdk.CustomerServiceActivity;
import com.platform7725.gamesdk.DepositsActivity;
import com.platform7725.gamesdk.ExitActivity;
import com.platform7725.gamesdk.IExitEventsListener;
import com.platform7725.gamesdk.ITopSDKEventsListener;
import com.platform7725.gamesdk.LoginActivity;
import com.platform7725.gamesdk.LoginProActivity;
import com.platform7725.gamesdk.P7725SDK;
import com.platform7725.gamesdk.ShareByFacebookActivity;
import com.platform7725.gamesdk.ShareByLINEActivity;
import com.platform7725.gamesdk.UserDeclare;
import com.platform7725.gamesdk.entity.FbInvitableUser;
import com.platform7725.gamesdk.entity.User;
import com.platform7725.gamesdk.floatads.FloatAdsManager;
import com.platform7725.gamesdk.floats.FloatManager;
import com.platform7725.gamesdk.fullscreenads.FullscreenAdsManager;
import com.platform7725.gamesdk.manager.OtherManager;
import com.platform7725.gamesdk.manager.UserManager;
import com.platform7725.gamesdk.util.AcesstonkenUitls;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainUnityActivity extends UnityPlayerActivity {

	public static final String TAG = "Unity_binglin";

	/**
	 * Request code handed to LoginProActivity.login, so the login result can be matched to this
	 * call.
	 */
	public static final int SDKRequestCode = 10001;

	/**
	 * Set to this activity in onCreate and passed as the Context or Activity to every SDK, JPush
	 * and Unity helper call below.
	 */
	Activity context;
	/**
	 * Assigned only inside loginCallBack, so the methods that dereference it (SetServerID,
	 * OpenTouristBinding, IsBindingPlatform) expect a completed login first.
	 */
	User user;

	/**
	 * Name of the Unity object that receives every UnitySendMessage from this class; it stays
	 * "Main" until Initialize replaces it.
	 */
	private String callbackObjName = "Main";

	// ==================================================================================
	// 平台SDK代码：初始化，输入类操作；
	// ==================================================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run before the isTaskRoot check and the SDK setup, because the Unity
		// player is created there.
		super.onCreate(savedInstanceState);

		context = this;

		// Activity 多个实例的解决方式
		if (!isTaskRoot()) {
			// A launcher MAIN intent reaching an activity that is not the task root means the game
			// is already running underneath. Finishing here brings back the existing task instead
			// of stacking a second player.
			Intent intent = getIntent();
			String intentAction = intent.getAction();

			// 如果应用入口Intent中有Category_Launch
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& intentAction != null
					&& intentAction.equals(Intent.ACTION_MAIN)) {
				finish();
				// Returning early skips all SDK, Facebook and ad setup for the instance that is
				// being finished.
				return;
			}
		}

		// 初始化第三方插件
		P7725SDK.initThirdPartyPlugins(context);
		// 初始化Facebook
		initFB(savedInstanceState);

		// 初始化全屏广告
		FullscreenAdsManager.init(context);

		// 获取UUID
		new Thread(new Runnable() {

			@Override
			public void run() {
				{
					// The advertising ID lookup blocks, and the Play services client refuses to
					// run it on the main thread, so it runs on a worker thread. Its result is only
					// logged.
					AdvertisingIdClient.Info adInfo;
					try {
						adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
						String UUID = adInfo.getId();
						Log.i (TAG, "UUID-" + UUID);
					} catch (ClassCastException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();

		// SDK初始化onCreate
		P7725SDK.onCreate(context);
	}

	/**
	 * Lets the Unity side redirect all later callbacks to another object; callbacks already sent
	 * keep the old name.
	 */
	public void Initialize(String callbackObjName) {
		this.callbackObjName = callbackObjName;
	}

	@Override
	protected void onPause() {
		// A login screen still open while the game pauses is killed, so it cannot come back on top
		// after resume.
		super.onPause();
		// 检查登陆Activity是否在运行
		if (LoginActivity.isAlive())
			LoginActivity.kill();
		// 暂停浮动窗口
		FloatManager.onPause();
		// 暂停JPush
		// JPush - begin
		JPushInterface.onPause(this);
		// JPush - end
		// SDK初始化onPause
		P7725SDK.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 检查登陆Activity是否在运行
		LoginActivity.isAlive();
		// Runs on every resume, the first one after onCreate included, and sends
		// CallBack_ResumeGame with an empty payload.
		NotifyResumeGame();

		// 重启JPush
		// JPush - begin
		JPushInterface.onResume(this);
		// JPush - end
		
		// 重新显示浮动窗口
		FloatManager.onResume();
		
		// SDK初始化onResume
		P7725SDK.onResume(context);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		// SDK初始化onStart
		P7725SDK.onStart(context);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// SDK初始化onBackPressed
		P7725SDK.onBackPressed(context);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// SDK初始化onStop
		P7725SDK.onStop(context);
	}
	
	private void NotifyResumeGame() 
	{
		Log.i(TAG, "NotifyResumeGame");
		// UnitySendMessage sends only a string, so an empty string stands for "no data".
		UnityPlayer.UnitySendMessage(callbackObjName, "CallBack_ResumeGame", "");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Removes the floating window before the SDK is told the activity is destroyed.
		FloatManager.onDestroy();
		// SDK初始化onDestroy
		P7725SDK.onDestroy(context);
	}
	
	
	public void InputKeyCodeBack()
	{
		Log.i(TAG, "InputKeyCodeBack");
		// The back key is not handled here. It opens the same exit flow as GameExit, whose
		// listener reports CallBack_GameExit.
		GameExit();
	}
	
	public boolean IsLoginActivity()
	{
		return UserDeclare.isLoginActivity();
	}
	
	public void LoginPlatform() {
		if (!UserDeclare.isLoginActivity()) //防止开启多个登录窗口
		{
			// The UserDeclare check keeps repeated calls from opening several login windows; the
			// outcome arrives in loginCallBack.
			LoginProActivity.login(SDKRequestCode, loginCallBack, context);
		}
	}

	/**
	 * Receives the login result. eventId is ignored, and only the serialized "user" extra in data
	 * is used.
	 */
	ITopSDKEventsListener loginCallBack = new ITopSDKEventsListener() {

		@Override
		public void onEventDispatch(int eventId, Intent data) {

			// 注意  user包含用户信息，游戏需要提供服务器上SDK用户接口，验证user的正确性。进一步保证信息的安全性
			user = (User) data.getSerializableExtra("user");
			// 用户信息不存在
			if (user == null) {
				// With no user in the result nothing is sent to Unity, and the user field is left
				// null.
				return;
			}

			String userid = user.getUserid();
			Log.d(TAG, "获取登录成功返回的 userid：" + userid);

			// 显示浮动窗口
			FloatManager.init(context, -1);

			// Builds one flat string from key:value; pairs in a fixed order. For example, sign
			// "s1" and userid "42" start it as "sign:s1;userid:42;". Values are not escaped.
			String signs = KeyValueSegment("sign", user.getSign());
			signs += KeyValueSegment("userid", user.getUserid());
			signs += KeyValueSegment("openuid", user.getOpenuid());
			// 是个可能含有特殊字符串串的字符串
			signs += KeyValueSegment("nickname", user.getNickname());
			signs += KeyValueSegment("sex", user.getSex());
			// 登录时间
			signs += KeyValueSegment("logintime", user.getLogintime());
			// 游戏名称
			signs += KeyValueSegment("gamename", user.getGame());
			// 登录渠道
			signs += KeyValueSegment("logintype", user.getChannel());

			// Unity receives the whole segment string as one message and has to split it on ';'
			// and ':'.
			UnityPlayer.UnitySendMessage(callbackObjName, "CallBack_ObtainSignInfos",
					signs);
		}
	};

	public void QuickLogin(String serverid, String roleid, String rolename,String noticeUrl) {
		Log.d(TAG, "快速登录-serverid:" + serverid + ";roleid:" + roleid
				+ "rolename:" + rolename + ";noticeUrl:" + noticeUrl);
		// Server and role are both stored without checking, unlike SetServerID and SetRoleID,
		// which reject empty ids.
		UserManager.setServer(context, serverid, noticeUrl);
		UserManager.setRole(context, roleid, rolename);
	}
	
	public void SetServerID(String serverid) {
		// An empty id shows a toast and changes nothing. Otherwise the id goes both into the
		// cached User and into UserManager.
		if (serverid == null || serverid.isEmpty()) {
			Toast.makeText(context, "服務器ID不能為空", Toast.LENGTH_LONG).show();
		} else {
			Log.d(TAG, "设置选服-serverid:" + serverid);
			user.setServerid(serverid);
			UserManager.setServer(context, serverid);
		}
	}

	/**
	 * Same as the one-argument overload, but it also passes a notice URL to UserManager.setServer.
	 */
	public void SetServerID(String serverid,String noticeURL) {
		if (serverid == null || serverid.isEmpty()) {
			Toast.makeText(context, "服務器ID不能為空", Toast.LENGTH_LONG).show();
		} else {
			Log.d(TAG, "设置选服-serverid:" + serverid);
			user.setServerid(serverid);
			UserManager.setServer(context, serverid,noticeURL);
		}
	}
	
	public void SetRoleID(String roleID, String roleName) {
		// The id is checked before the name. A null or empty value in either one only logs and
		// returns, and Unity gets no callback.
		if (roleID == null || roleID.isEmpty()) {
			Log.e(TAG, "设置角色ID为null");
			return;
		} else if (roleName == null || roleName.isEmpty()) {
			Log.e(TAG, "设置角色名字为null");
			return;
		} else {
			Log.d(TAG, "设置角色名字为role id :" + roleID + ",role name:"
					+ roleName);
			UserManager.setRole(context, roleID, roleName);
		}
	}

	public void NormalLogout() {
		OtherManager.exitGameNormal(context);
	}

	public void GameExit() {
		// CallBack_GameExit is sent only when the exit screen fires its listener. If the player
		// cancels, Unity hears nothing.
		ExitActivity.exit(context, new IExitEventsListener() {
			@Override
			public void onExitEventDispatch() {
				UnityPlayer.UnitySendMessage(callbackObjName,
						"CallBack_GameExit", "");
			}
		});
	}

	/**
	 * 进入游戏充值界面时, 调用, 启动充值Activity
	 */
	public void OpenDeposits(String orderInfo, String paymentid, int isSDK, boolean isUnity) {
		Log.d(TAG, "打开充值界面");
		// Wraps paymentid in a small JSON string; paymentid "p1" gives {"payment_flag":"p1"}. The
		// id is inserted as is, without escaping.
		String unitymsg = "{\"payment_flag\":\"" + paymentid + "\"}";
		DepositsActivity.pay(context, orderInfo, unitymsg, isSDK, isUnity);
	}

	/**
	 * 在充值交易回调接口中调用, 设置统计成功的订单的金额
	 * 
	 * @param amount
	 */
	public void OnPurchaseSuccess(String currencyType, String amount) {
		Log.i(TAG, "currency:" + currencyType + ";amount:" + amount);
		// Both values are passed as strings, exactly as Unity sent them.
		P7725SDK.onPurchase(context, currencyType, amount);
	}

	/**
	 * 进入游戏时, 调用, 启动客服Activity
	 */
	public void OpenCustomerService() {
		Log.d(TAG, "打开客服界面");
		CustomerServiceActivity.customer(context);
	}

	public void OpenTouristBinding(final String msg) {

		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The quick-bind status is checked first, and the Facebook status only when that
				// one is false. Either one opens the same binding view with msg. When neither
				// holds, nothing happens.
				if (user.getIsQuickBindStatus(context)) {
					P7725SDK.showBindingView(context, msg);

				} else if (user.getIsFacebookBindStatus(context)) {
					P7725SDK.showBindingView(context, msg);
				}
			}
		});

	}

	/**
	 * Returns 1 for a quick-login bind, 2 for a Facebook bind, and 0 for neither. When both hold,
	 * the checks run in order, so the result is 1.
	 */
	public int IsBindingPlatform() {
		// 快速登录绑定状态
		if (user.getIsQuickBindStatus(context))
			return 1;
		// FB Status
		if (user.getIsFacebookBindStatus(context))
			return 2;

		return 0;
	}

	private void initFB(Bundle savedInstanceState) {

		// Makes the Facebook SDK include access tokens in its log output.
		Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
		// An existing active session is kept. Otherwise it is restored from the saved state when
		// there is one, or else a new one is created, and then installed as the active session.
		Session session = Session.getActiveSession();
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(this, null, statusCallback,
						savedInstanceState);
			}
			if (session == null) {
				session = new Session(this);
			}
			Session.setActiveSession(session);
		}

	}

	public void LoginFacebook() {
		// Facebook login starts only when no token is cached already. A non-empty token makes this
		// method do nothing.
		String accessToken = AcesstonkenUitls.getAcesstoken();
		if (accessToken == null || "".equals(accessToken)) {
			Session session = Session.getActiveSession();
			// A session that is neither opened nor closed has only been created, so it can be
			// opened for reading directly. Any other state goes through openActiveSession, which
			// may show the login UI.
			if (!session.isOpened() && !session.isClosed()) {
				session.openForRead(new Session.OpenRequest(this)
						.setCallback(statusCallback));
			} else {
				Session.openActiveSession(this, true, statusCallback);
			}
		}

	}

	/**
	 * A single shared callback serves restoreSession, openForRead and openActiveSession.
	 */
	public Session.StatusCallback statusCallback = new SessionStatusCallback();

	private class SessionStatusCallback implements Session.StatusCallback {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			// Whenever the session reports a state that is not opened, it asks again for an active
			// session, with login UI allowed.
			if (!session.isOpened()) {
				Session.openActiveSession(context, true, statusCallback);
			}
		}
	}

	public void ShareToFacebook(int requestCode, String[] msgs) {
		// Copies each string from Unity into the list that ShareByFacebookActivity takes, and logs
		// it as it goes.
		ArrayList<String> permissions = new ArrayList<String>();
		for (int i = 0; i < msgs.length; i++) {
			permissions.add(msgs[i]);
			Log.i(TAG, msgs[i]);
		}

		ShareByFacebookActivity.show(context, requestCode, permissions,
				new ShareByFacebookActivity.IFacebookShareResultListener() {

					@Override
					public void onClickListener(int facebookRequestCode,
							int response) {
						Log.i(TAG, response + "--" + facebookRequestCode);
						// The result is sent as a JSON object with requestCode and resultCode,
						// made by JSONHelper.
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("requestCode", facebookRequestCode);
						map.put("resultCode", response);
						UnityPlayer.UnitySendMessage(callbackObjName,
								"CallBack_ShareToFacebook",
								JSONHelper.toJSON(map));
					}
				});
	}

	public void InviteFacebookFriend(int requestCode, String facebookId) {
		ShareByFacebookActivity.inviteFriends(context, requestCode, facebookId,
				new ShareByFacebookActivity.IFacebookInviteFriendsResultListener() {

					@Override
					public void onCompleted(int responseCode,
							String requestResult) {
						Log.i(TAG, responseCode + "--" + requestResult);
						// Unlike the share callback, this payload holds the response code and the
						// raw request result string.
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("resultCode", responseCode);
						map.put("response", requestResult);
						UnityPlayer.UnitySendMessage(callbackObjName,
								"CallBack_InviteFacebookFriend",
								JSONHelper.toJSON(map));
					}
				});
	}

	public void InviteByFacebook(int requestCode) {
		ShareByFacebookActivity.showInvateView(context, requestCode,

		new ShareByFacebookActivity.IFacebookInviteResultListener() {

			@Override
			public void onClickListener(int _requestCode, int _resultCode) {
				Log.d(TAG, "requestCode : " + _requestCode + "  resultCode : "
						+ _resultCode);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("requestCode", _requestCode);
				map.put("resultCode", _resultCode);
				UnityPlayer.UnitySendMessage(callbackObjName,
						"CallBack_InviteByFacebook", JSONHelper.toJSON(map));
			}
		});
	}

	public void GetFacebookInvitableFriends(int requestCode) {
		ShareByFacebookActivity.getInvitableFriends(context, requestCode,
				new ShareByFacebookActivity.IFacebookInvitableFriendsResultListener() {

					@Override
					public void onCompleted(int responseCode,
							List<FbInvitableUser> users) {
						Log.i(TAG, "responseCode:" + responseCode);
						// The friend list is serialized as a JSON array. users.size() is read for
						// the log, so the list must not be null here.
						String result = JSONHelper.toJSON(users);
						Log.d(TAG, users.size() + "friends json:"
								+ result);
						UnityPlayer.UnitySendMessage(callbackObjName,
								"CallBack_ObtainInvitableFriendInfos",
								result);

					}
				});
	}

	public void GetFacebookFriends(int requestCode) {
		// Uses the same listener type and payload shape as GetFacebookInvitableFriends, but
		// reports to CallBack_ObtainFriendInfos.
		ShareByFacebookActivity.getFriends(context, requestCode,
				new ShareByFacebookActivity.IFacebookInvitableFriendsResultListener() {
					@Override
					public void onCompleted(int responseCode,
							List<FbInvitableUser> users) {
						Log.i(TAG, "responseCode:" + responseCode);
						String result = JSONHelper.toJSON(users);
						Log.d(TAG, users.size() + "friends json:"
								+ result);
						UnityPlayer.UnitySendMessage(callbackObjName,
								"CallBack_ObtainFriendInfos",
								result);
					}

				});
	}

	public void SetEnableThirdPartyPayment(boolean useThirdPartyPayments) {
		UserManager.setEnableThirdPartyPayment(useThirdPartyPayments);
	}

	public void ShareToLineByText(String text) {
		Log.d(TAG, "share to line:" + text);
		ShareByLINEActivity.shareText(context, text);
	}

	public void ShareToLineByImage(String imagePath) {
		Log.d(TAG, "share to line by image path:" + imagePath);
		ShareByLINEActivity.shareImage(context, imagePath);
	}

	public void FloatAds(int left, int top) {
		// 显示飘窗广告
		FloatAdsManager.init(context, left, top);
	}

	public void FullscreenAds() {
		// 显示全屏广告
		FullscreenAdsManager.instance().show(context);
	}

	public void StopJPush() {
		JPushInterface.stopPush(context);
	}

	public void ResumeJPush() {
		JPushInterface.resumePush(context);

	}

	public boolean IsStopJPush() {
		return JPushInterface.isPushStopped(context);
	}

	public void SetAliasAndTags(String alias, String[] tags) {

		// With both alias and tags null there is nothing to set, so 6001 goes to Unity directly
		// and JPush is never called.
		if (alias == null && tags == null) {
			Log.i(TAG, "无效的设置，tag/alias不应参数都为 null");
			UnityPlayer.UnitySendMessage(callbackObjName,
					"CallBack_SetAliasAndTags", String.valueOf(6001));
			return;

		}
		if (alias == null && tags != null) {
			// The tags go into a HashSet, so duplicates collapse: {"a","a","b"} becomes two tags.
			Set<String> tagSet = new HashSet<String>();
			for (int i = 0; i < tags.length; i++) {
				tagSet.add(tags[i].toString());
			}
			JPushInterface.setTags(context, tagSet, new TagAliasCallback() {

				@Override
				public void gotResult(int responseCode, String alias,
						Set<String> tags) {
					SetAliasAndTagsCallBack(responseCode, alias, tags);
				}
			});

		} else if (tags == null && alias != null) {
			// Only the alias is set here, and any existing tags are left alone.
			JPushInterface.setAlias(context, alias,
					new TagAliasCallback() {

						@Override
						public void gotResult(int responseCode, String alias,
								Set<String> tags) {
							SetAliasAndTagsCallBack(responseCode, alias, tags);
						}
					});

		} else {
			// Only the last branch reaches here, so alias and tags are both non-null.
			Set<String> tagSet = new HashSet<String>();
			for (int i = 0; i < tags.length; i++) {
				tagSet.add(tags[i].toString());
			}
			JPushInterface.setAliasAndTags(context, alias, tagSet,
					new TagAliasCallback() {

						@Override
						public void gotResult(int responseCode, String alias,
								Set<String> tags) {
							SetAliasAndTagsCallBack(responseCode, alias, tags);
						}
					});

		}

	}

	private void SetAliasAndTagsCallBack(int responseCode, String alias,
			Set<String> tags) {
		Log.i(TAG, "SetAliasAndTagsCallBack" + responseCode);
		// Every branch's JPush result reaches Unity as JSON with resultCode, alias and tags.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("resultCode", responseCode);
		map.put("alias", alias);
		map.put("tags", tags);
		UnityPlayer.UnitySendMessage(callbackObjName,"CallBack_SetAliasAndTags", JSONHelper.toJSON(map));

	}

	public String GetRegistrationID() {
		return JPushInterface.getRegistrationID(context);
	}

	public void ClearAllNotifications() {
		JPushInterface.clearAllNotifications(context);
	}

	public void ClearAllNotificationsByID(int id) {
		JPushInterface.clearNotificationById(context, id);
	}

	public void SetPushTime(int[] WeekDays, int StartHour, int EndHour) {

		Set<Integer> days = new HashSet<Integer>();
		// Duplicate weekdays collapse in the set. The days and the hour range are passed to JPush
		// without checking.
		for (int i = 0; i < WeekDays.length; i++) {
			days.add(WeekDays[i]);
		}
		JPushInterface.setPushTime(getApplicationContext(), days, StartHour,
				EndHour);
	}

	public void SetSilenceTime(int StartHour, int StartMinute, int EndHour,
			int EndMinute) {

		JPushInterface.setSilenceTime(getApplicationContext(), StartHour,
				StartMinute, EndHour, EndMinute);
	}

	public void AddLocalNotification(long BuilderId, long NotificationId, String Title, String Content,
			long BroadcastTime) {
		JPushLocalNotification Notification = new JPushLocalNotification();
		Notification.setBuilderId(BuilderId);
		Notification.setContent(Content.toString());
		Notification.setTitle(Title.toString());
		Notification.setNotificationId(NotificationId);
		// BroadcastTime is an offset in milliseconds from now. For example, 60000 schedules the
		// notification one minute after this call.
		Notification.setBroadcastTime(System.currentTimeMillis()+BroadcastTime);
		JPushInterface.addLocalNotification(context, Notification);
	}

	public void AddLocalNotification(long BuilderId, long NotificationId, String Title, String Content,
			long BroadcastTime, String Extras) {

		JPushLocalNotification Notification = new JPushLocalNotification();
		Notification.setBuilderId(BuilderId);
		Notification.setContent(Content.toString());
		Notification.setTitle(Title.toString());
		Notification.setNotificationId(NotificationId);
		Notification.setBroadcastTime(System.currentTimeMillis()+BroadcastTime);
		// Same as the overload above, plus an extras string attached to the notification.
		Notification.setExtras(Extras.toString());
		JPushInterface.addLocalNotification(context, Notification);

	}

	public void AddLocalNotification(long BuilderId, long NotificationId, String Title, String Content,
			int year, int month, int day, int hour, int minute, int second) {
		JPushLocalNotification Notification = new JPushLocalNotification();
		Notification.setBuilderId(BuilderId);
		Notification.setContent(Content.toString());
		Notification.setTitle(Title.toString());
		Notification.setNotificationId(NotificationId);
		// Here the time is an absolute calendar date and time, handed to JPush as separate fields.
		Notification.setBroadcastTime(year,month,day,hour,minute,second);
		JPushInterface.addLocalNotification(context, Notification);

	}

	public void AddLocalNotification(long BuilderId, long NotificationId, String Title, String Content,
			int year, int month, int day, int hour, int minute, int second, String Extras) {

		JPushLocalNotification Notification = new JPushLocalNotification();
		Notification.setBuilderId(BuilderId);
		Notification.setContent(Content.toString());
		Notification.setTitle(Title.toString());
		Notification.setNotificationId(NotificationId);
		Notification.setBroadcastTime(year,month,day,hour,minute,second);
		// Absolute-time overload that also attaches an extras string.
		Notification.setExtras(Extras.toString());
		JPushInterface.addLocalNotification(context, Notification);

	}

	public void RemoveLocalNotification(long NotificationId) {
		// Removes a notification using the same id that was passed as NotificationId to
		// AddLocalNotification.
		JPushInterface.removeLocalNotification(context, NotificationId);
	}

	public void ClearLocalNotifications() {
		JPushInterface.clearLocalNotifications(context);
	}

	public boolean GetConnectionState() {
		return JPushInterface.getConnectionState(context);
	}

	public void SetLatestNotificationNumber(int num) {
		JPushInterface.setLatestNotificationNumber(context, num);
	}

	public boolean IsAppInstalled(String packagename) {
		// 判断应用是否已安装
		PackageInfo packageInfo = null;
		// An unknown package throws NameNotFoundException. It is caught and leaves packageInfo
		// null, so the method returns false and does not throw.
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (null == packageInfo) {
			Log.d(TAG, "当前没有安装" + packagename);
			return false;
		} else {
			Log.d(TAG, "已经安装了" + packagename);
			return true;
		}
	}

	/**
	 * Turns one pair into "key:value;". A null value comes out as the text "null".
	 */
	private String KeyValueSegment(String key, String value) {
		return key + ":" + value + ";";
	}

}
