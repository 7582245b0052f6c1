package app.ads;

/**
 * The calls the in-call service holds, as one of: no call (IdleCallState), one call (CallWrapper) or a
 * primary call with a second one (CallPair). Built by CallServiceHolder from its call list.
 */
public abstract class CallState {
}
