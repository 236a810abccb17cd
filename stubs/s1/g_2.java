// Stand-in for an obfuscated copy of Media3's DataSource.Factory (createDataSource).
package s1;

public interface g_2 extends androidx.media3.datasource.DataSource.Factory {
}
