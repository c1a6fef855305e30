/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.ad.listener;

public final class AdListeners {}
