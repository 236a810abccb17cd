// Stand-in for a readable-named copy of Media3's TransferListener; of adapts a real listener.
package s1;

import androidx.media3.datasource.DataSource;

public interface TransferListener extends androidx.media3.datasource.TransferListener {
    static TransferListener of(androidx.media3.datasource.TransferListener listener) {
        if (listener instanceof TransferListener) {
            return (TransferListener) listener;
        }
        return new TransferListener() {
            @Override
            public void onTransferInitializing(DataSource source, androidx.media3.datasource.DataSpec dataSpec, boolean isNetwork) {
                listener.onTransferInitializing(source, dataSpec, isNetwork);
            }

            @Override
            public void onTransferStart(DataSource source, androidx.media3.datasource.DataSpec dataSpec, boolean isNetwork) {
                listener.onTransferStart(source, dataSpec, isNetwork);
            }

            @Override
            public void onBytesTransferred(DataSource source, androidx.media3.datasource.DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
                listener.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
            }

            @Override
            public void onTransferEnd(DataSource source, androidx.media3.datasource.DataSpec dataSpec, boolean isNetwork) {
                listener.onTransferEnd(source, dataSpec, isNetwork);
            }
        };
    }
}
