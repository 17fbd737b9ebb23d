// Stand-in for the GreedyGame template SDK's template preparation listener.
package app.sdk.templates;

public interface TemplateListener {
    void onPrepSuccess();

    void onPrepFailed(String error);
}
