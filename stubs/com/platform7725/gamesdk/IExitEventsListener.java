// Stand-in for the publisher's game SDK (not served by any registry): called when the player confirms leaving.
package com.platform7725.gamesdk;

public interface IExitEventsListener {
	void onExitEventDispatch();
}
