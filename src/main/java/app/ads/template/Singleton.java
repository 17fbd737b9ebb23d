/*
 * Exposes one shared instance, built at class load, holding no state.
 */
package app.ads.template;

public final class Singleton {

   public static final Singleton INSTANCE = new Singleton();
}
