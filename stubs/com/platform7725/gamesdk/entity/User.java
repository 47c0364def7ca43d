// Stand-in for the publisher's game SDK (not served by any registry): the signed-in user.
package com.platform7725.gamesdk.entity;

import android.content.Context;

import java.io.Serializable;

public class User implements Serializable {

	public static final String QUICK_LOGIN = "quick";
	public static final String FACEBOOK = "facebook";

	private final String sign, userid, openuid, nickname, sex, logintime, game, channel;
	private String serverid;

	public User(String sign, String userid, String openuid, String nickname, String sex, String logintime,
			String game, String channel) {
		this.sign = sign;
		this.userid = userid;
		this.openuid = openuid;
		this.nickname = nickname;
		this.sex = sex;
		this.logintime = logintime;
		this.game = game;
		this.channel = channel;
	}

	public String getSign() {
		return sign;
	}

	public String getUserid() {
		return userid;
	}

	public String getOpenuid() {
		return openuid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getSex() {
		return sex;
	}

	public String getLogintime() {
		return logintime;
	}

	public String getGame() {
		return game;
	}

	public String getChannel() {
		return channel;
	}

	public void setServerid(String serverid) {
		this.serverid = serverid;
	}

	public boolean getIsQuickBindStatus(Context context) {
		return QUICK_LOGIN.equals(channel);
	}

	public boolean getIsFacebookBindStatus(Context context) {
		return FACEBOOK.equals(channel);
	}
}
