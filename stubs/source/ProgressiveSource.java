// Stand-in for Media3's ProgressiveMediaPeriod as its loader-release step reads it: its sample queues and extractor holder; the release step is kind 24 of the merged runnable.
package source;

import loader.ExtractorHolder;
import upstream.LoaderCallback;

public class ProgressiveSource implements LoaderCallback {
    public SampleBuffer[] sampleBuffers;
    public final ExtractorHolder extractorHolder;

    public ProgressiveSource(SampleBuffer[] sampleBuffers, ExtractorHolder extractorHolder) {
        this.sampleBuffers = sampleBuffers;
        this.extractorHolder = extractorHolder;
    }

    @Override
    public void onLoaderReleased() {
        new app.measurement.DeferredTask(24, this).run();
    }
}
