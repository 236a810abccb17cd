// Stand-in for an obfuscated copy of androidx.sqlite's SupportSQLiteOpenHelper.Factory: i is create.
package m4;

public interface c_2 {
    d_2 i(b_2 configuration);
}
