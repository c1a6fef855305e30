/*
 * An empty final class that declares no fields, methods or constructors.
 */
package app.startup2;

public final class StartupApi {
}
