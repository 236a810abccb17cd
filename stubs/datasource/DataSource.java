// Stand-in for Media3's DataSource under a recovered name, the real interface.
package datasource;

public interface DataSource extends androidx.media3.datasource.DataSource {
}
