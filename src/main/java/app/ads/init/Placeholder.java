/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.ads.init;

public final class Placeholder {

}
