/*
 * Keeps the state of ServerMapperRule's suspending evaluate call across its five suspension
 * points. The rule held in owner2 and the ValidationContext are kept in fields so they are still
 * available after each resume, and invokeSuspend passes control back into evaluate.
 */
package phone.rule;

import app.validation.ValidationContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.ServerMapperRule", f = "ServerMapperRule.kt", l = {41, 47, 49, 51, 53}, m = "validate")
public final class ServerMapperRuleValidateContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  // Unlike owner, this field is not final and is written while the call is suspended.
  public ServerMapperRule owner2;

  public ValidationContext reporter;

  public final ServerMapperRule owner;

  public ServerMapperRuleValidateContinuation(ServerMapperRule owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Sets the sign bit of label and keeps its low bits, so evaluate can tell a resume from a
    // first call.
    this.label |= Integer.MIN_VALUE;
    return owner.evaluate(null, this);
  }
}
