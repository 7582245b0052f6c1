/*
 * Keeps the state of ServerMapperRule's suspending requestServerResult call across its suspension
 * points. The value produced before a pause is kept in detailInfo, and invokeSuspend passes this
 * object back to requestServerResult.
 */
package phone.rule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.ServerMapperRule", f = "ServerMapperRule.kt", l = {170, 181}, m = "getPhoneDetail2Remote")
public final class ServerMapperRulePhoneDetailContinuation extends ContinuationImpl {
  // Kept across a suspension so the call can go on using it after resuming.
  public Object detailInfo;

  public Object result;

  public int label;

  public final ServerMapperRule owner;

  public ServerMapperRulePhoneDetailContinuation(ServerMapperRule owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Sets the sign bit of label and leaves the low bits, so requestServerResult sees a resume.
    this.label |= Integer.MIN_VALUE;
    return owner.requestServerResult(null, this);
  }
}
