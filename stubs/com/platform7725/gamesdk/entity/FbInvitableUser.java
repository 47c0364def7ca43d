// Stand-in for the publisher's game SDK (not served by any registry): a Facebook friend.
package com.platform7725.gamesdk.entity;

public class FbInvitableUser {

	private final String id, name, picture;

	public FbInvitableUser(String id, String name, String picture) {
		this.id = id;
		this.name = name;
		this.picture = picture;
	}
}
