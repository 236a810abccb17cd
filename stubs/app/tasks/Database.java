// Stand-in for Room's RoomDatabase under another name (a4.e0 is the real one).
package app.tasks;

public abstract class Database extends a4.e0 {
}
