// Stand-in for Chromium's ObserverList: observers added and removed while iteration may be going on.
package app.base;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerList extends CopyOnWriteArrayList<Object> {
}
