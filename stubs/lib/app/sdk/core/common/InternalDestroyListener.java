// Stand-in for the GreedyGame SDK's destroy listener for its own parts (kept across destroys).
package app.sdk.core.common;

import lib.sdk.base.lifecycle.DestroyListener;

public interface InternalDestroyListener extends DestroyListener {
}
