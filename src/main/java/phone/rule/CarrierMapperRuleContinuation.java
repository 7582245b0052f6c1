/*
 * Holds the paused state of a suspending evaluate call on a CarrierMapperRule, so that call can be
 * resumed later through the Kotlin coroutine library's ContinuationImpl.
 */
package phone.rule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.CarrierMapperRule", f = "CarrierMapperRule.kt", l = 23, m = "validate")
public final class CarrierMapperRuleContinuation extends ContinuationImpl {
  /**
   * Keeps the rule across the suspension point, so it is still at hand when evaluate resumes.
   */
  public CarrierMapperRule rule;

  public Object result;

  public int label;

  public final CarrierMapperRule owner;

  public CarrierMapperRuleContinuation(CarrierMapperRule owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Sets the sign bit of label and keeps its low bits, so evaluate can tell it is being resumed
    // with this object.
    this.label |= Integer.MIN_VALUE;
    return owner.evaluate(null, this);
  }
}
