// Stand-in for a class the shrinker merged from two siblings: react-native-screens' base event emitter of one view (first/tag is the view tag, second/context the React context, third/dispatcher the view's event dispatcher: the two builds name the fields differently), and Room's RoomOpenDelegate (identity hash, version, legacy hash), run through a1.g_2 and Room's RoomOpenHelper.
package app.dispatch;

import app.tasks.ValidationResult;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import connection.SqlConnection;

public class EventTriple extends a1.g_2 {
    public final int first;
    public final ReactContext second;
    public final EventDispatcher third;
    public final int tag;
    public final ReactContext context;
    public final EventDispatcher dispatcher;

    /** The event emitter of the view [viewTag]. */
    public EventTriple(ReactContext reactContext, int viewTag) {
        super(viewTag, reactContext, UIManagerHelper.getEventDispatcherForReactTag(reactContext, viewTag));
        this.first = viewTag;
        this.second = reactContext;
        this.third = (EventDispatcher) c;
        this.tag = first;
        this.context = second;
        this.dispatcher = third;
    }

    /** A schema delegate. */
    public EventTriple(String identityHash, int version, String legacyIdentityHash) {
        super(identityHash, version, legacyIdentityHash);
        this.first = 0;
        this.second = null;
        this.third = null;
        this.tag = 0;
        this.context = null;
        this.dispatcher = null;
    }

    // An event emitter has no schema: the delegate's steps are only the subclasses' own.
    public void createTables(SqlConnection connection) {
        throw new UnsupportedOperationException("not a schema delegate");
    }

    public void dropTables(SqlConnection connection) {
        throw new UnsupportedOperationException("not a schema delegate");
    }

    public void onCreate(SqlConnection connection) {
        throw new UnsupportedOperationException("not a schema delegate");
    }

    public void onOpen(SqlConnection connection) {
        throw new UnsupportedOperationException("not a schema delegate");
    }

    public void beforeMigration(SqlConnection connection) {
        throw new UnsupportedOperationException("not a schema delegate");
    }

    public void afterMigration(SqlConnection connection) {
        throw new UnsupportedOperationException("not a schema delegate");
    }

    public ValidationResult validate(SqlConnection connection) {
        throw new UnsupportedOperationException("not a schema delegate");
    }

    @Override
    public final void a(i4.a connection) {
        createTables(SqlConnection.of(connection));
    }

    @Override
    public final void c(i4.a connection) {
        dropTables(SqlConnection.of(connection));
    }

    @Override
    public final void r(i4.a connection) {
        onCreate(SqlConnection.of(connection));
    }

    @Override
    public final void s(i4.a connection) {
        onOpen(SqlConnection.of(connection));
    }

    @Override
    public final void t(i4.a connection) {
        afterMigration(SqlConnection.of(connection));
    }

    @Override
    public final void u(i4.a connection) {
        beforeMigration(SqlConnection.of(connection));
    }

    @Override
    public final a4.l0_2 v(i4.a connection) {
        return validate(SqlConnection.of(connection));
    }
}
