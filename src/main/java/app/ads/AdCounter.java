/*
 * Holds a click count in a public static field, shared across the whole process.
 */
package app.ads;

/**
 * Counts Home's clicks, so that every fourth one asks for an interstitial.
 */
public class AdCounter {

    public static int count = 0;
}
