/*
 * Matcher2 that rejects every request. It is shared as the INSTANCE singleton, which the factory
 * returns for any config because create ignores its argument.
 */
package matching;

import matchconfig.MatcherConfig;

import requestlog.RequestLogger;

/**
 * Matcher that never matches the request.
 */
public final class NeverMatcher<R> implements Matcher2<R> {

  public static final NeverMatcher<?> INSTANCE = new NeverMatcher<>();
  public static final NeverMatcherFactory FACTORY = new NeverMatcherFactory<>();

  @Override
  public boolean matches(Object request, RequestLogger logger) {
    return false;
  }

  /** Factory for {@link NeverMatcher} */
  public static final class NeverMatcherFactory<R> implements MatcherFactory<R> {

    @Override
    public Matcher2 create(MatcherConfig config) {
      return NeverMatcher.INSTANCE;
    }
  }
}
