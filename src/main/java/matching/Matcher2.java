package matching;

import requestlog.RequestLogger;

/**
 * Matches a request against some predefined value(s).
 */
public interface Matcher2<R> {

  /**
   * Returns whether the request matches; a request of the wrong kind may simply be reported as not
   * matching.
   */
  boolean matches(Object request, RequestLogger logger);
}
