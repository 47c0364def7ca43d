// Stand-in for the publisher's game SDK (not served by any registry): the SDK's event listener.
package com.platform7725.gamesdk;

import android.content.Intent;

public interface ITopSDKEventsListener {
	void onEventDispatch(int eventId, Intent data);
}
