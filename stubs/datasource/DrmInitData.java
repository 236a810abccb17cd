// Stand-in for Media3's DataSource.Factory under a recovered name: builds a data source.
package datasource;

public interface DrmInitData {
    DataSource createRenderer();
}
