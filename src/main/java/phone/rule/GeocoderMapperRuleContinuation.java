/*
 * Holds the paused state of a suspending evaluate call on a GeocoderMapperRule; the Kotlin
 * coroutine library resumes that call through invokeSuspend.
 */
package phone.rule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.GeocoderMapperRule", f = "GeocoderMapperRule.kt", l = 22, m = "validate")
public final class GeocoderMapperRuleContinuation extends ContinuationImpl {
  /**
   * Stores the rule while evaluate is suspended, so it can be read back after resuming.
   */
  public GeocoderMapperRule rule;

  public Object result;

  public int label;

  public final GeocoderMapperRule owner;

  public GeocoderMapperRuleContinuation(GeocoderMapperRule owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Sets the sign bit of label and leaves the low bits as they are, so evaluate sees a resume
    // with this object and not a fresh call.
    this.label |= Integer.MIN_VALUE;
    return owner.evaluate(null, this);
  }
}
