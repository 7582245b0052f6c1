/*
 * Mutable holder for a single revenue amount, defaulting to zero.
 */
package dravovex;

public final class RevenueInfo { public double revenue; }
