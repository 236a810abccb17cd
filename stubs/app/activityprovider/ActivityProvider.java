// Stand-in for a copy of Expo's CurrentActivityProvider (the activity results are launched from).
package app.activityprovider;

import app.activity.HostActivity;

public interface ActivityProvider {
    HostActivity getCurrentActivity();
}
