package app.ads.template;

import app.sdk.core.common.UnitCache;
import app.sdk.templates.util.Logger;

import java.util.ArrayDeque;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once per call of invoke() and returns Unit.INSTANCE; an empty or null id set ends in an
 * exception before any prefetch starts.
 */
public final class PrefetchTask extends Lambda<Unit> implements Function0<Unit> {

   public final UnitCache unitCache;
   public final Set unitIds;

   public PrefetchTask(UnitCache unitCache, Set unitIds) {
      super(0);
      this.unitCache = unitCache;
      this.unitIds = unitIds;
   }

   // Queues the unit ids and hands them to the prefetcher one by one
   @Override
   public Unit invoke() {
      if (unitIds != null) {
         // An empty set throws IllegalArgumentException.
         if (!unitIds.isEmpty()) {
            // ArrayDeque copies the set, so the prefetcher drains its own queue, not unitIds.
            ArrayDeque deque = new ArrayDeque(unitIds);
            Logger.d("PrefetchHelper", "Ads in Queue " + d.d.b.d.e0.h_2.P1(deque));
            new UnitPrefetcher(deque, unitCache).start();
         } else {
            throw new IllegalArgumentException("Unit Ids cannot be empty");
         }
      } else {
         Intrinsics.checkNotNullParameter(unitIds, "unitIds");
         // Reached only when unitIds is null.
         throw null;
      }
      return Unit.INSTANCE;
   }
}
