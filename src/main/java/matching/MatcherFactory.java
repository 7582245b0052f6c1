package matching;

import matchconfig.MatcherConfig;

/**
 * Serves matchers.
 */
public interface MatcherFactory<R> {

  /**
   * Returns a matcher for the supplied {@code config}.
   */
  Matcher2 create(MatcherConfig config);
}
