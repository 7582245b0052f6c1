package requestlog;

/**
 * What a matcher may note about a request while matching it (see {@code matching.Matcher2}); the
 * matchers of this app note nothing, so it declares no members.
 */
public interface RequestLogger {
}
