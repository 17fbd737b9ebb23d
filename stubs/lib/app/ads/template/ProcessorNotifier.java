// Stand-in for the GreedyGame SDK's processor notifier: passes a banner's outcome to the AdProcessor.
package app.ads.template;

import com.greedygame.core.network.model.responses.Ad;

public final class ProcessorNotifier {

    private final AdProcessor processor;

    public ProcessorNotifier(AdProcessor processor) {
        this.processor = processor;
    }

    public void onPrepared(Ad ad) {
        processor.preparedCallback.invoke(ad);
    }

    public void onError(String message) {
        processor.notifyError(message);
    }
}
