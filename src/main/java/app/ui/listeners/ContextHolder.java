package app.ui.listeners;

import android.content.Context;

/**
 * Helper class that holds a context
 */
public class ContextHolder {
    /**
     * This field is public and non-final, so the held context can be replaced after construction.
     */
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
