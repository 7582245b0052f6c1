/*
 * Holds the paused state of a suspending evaluate call on a PhoneTypeRule, letting the Kotlin
 * coroutine library resume that call later.
 */
package phone.rule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.PhoneTypeRule", f = "PhoneTypeRule.kt", l = 23, m = "validate")
public final class PhoneTypeRuleContinuation extends ContinuationImpl {
  /**
   * Keeps the rule across the suspension point for use after resuming.
   */
  public PhoneTypeRule rule;

  public Object result;

  public int label;

  public final PhoneTypeRule owner;

  public PhoneTypeRuleContinuation(PhoneTypeRule owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Sets the sign bit of label while keeping its low bits, so evaluate can tell it is being
    // resumed with this object.
    this.label |= Integer.MIN_VALUE;
    return owner.evaluate(null, this);
  }
}
