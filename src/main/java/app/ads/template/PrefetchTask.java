package app.ads.template;

import app.sdk.core.common.UnitCache;
import app.sdk.templates.util.Logger;

import f.m;

import java.util.ArrayDeque;
import java.util.Set;

/**
 * Runs once per call of a() and returns m.a; an empty or null id set ends in an exception before
 * any prefetch starts.
 */
public final class PrefetchTask extends f.r.b.h_2 implements f.r.a.a_2<m> {

   public final UnitCache unitCache;
   public final Set unitIds;

   public PrefetchTask(UnitCache unitCache, Set unitIds) {
      super(0);
      this.unitCache = unitCache;
      this.unitIds = unitIds;
   }

   // Queues the unit ids and hands them to the prefetcher one by one
   @Override
   public m a() {
      UnitCache unitCache = this.unitCache;
      Set ids = unitIds;
      if (ids != null) {
         // Same as !ids.isEmpty(). An empty set throws IllegalArgumentException.
         if (ids.isEmpty() ^ true) {
            // ArrayDeque copies the set, so the prefetcher drains its own queue, not unitIds.
            ArrayDeque deque = new ArrayDeque(ids);
            Logger.d("PrefetchHelper", "Ads in Queue " + d.d.b.d.e0.h_2.P1(deque));
            (new UnitPrefetcher(deque, unitCache)).start();
         } else {
            throw new IllegalArgumentException("Unit Ids cannot be empty");
         }
      } else {
         f.r.b.g_2.g("unitIds");
         // Reached only when unitIds is null.
         throw null;
      }
      return m.a;
   }
}
