package matchconfig;

/**
 * The settings a {@code matching.MatcherFactory} builds a matcher from; the app's only factory
 * (the never-matching one) ignores them, so it declares no members.
 */
public interface MatcherConfig {
}
