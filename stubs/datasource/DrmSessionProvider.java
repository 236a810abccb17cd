// Stand-in for Media3's DataSource.Factory as a wrapped upstream factory: builds a data source.
package datasource;

public interface DrmSessionProvider {
    DataSource createDataSource();
}
