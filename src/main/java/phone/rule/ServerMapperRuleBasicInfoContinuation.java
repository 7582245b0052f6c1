/*
 * Holds the paused state of ServerMapperRule's suspending checkCallInfo call, which has several
 * suspension points; invokeSuspend stores the value handed back and calls checkCallInfo again with
 * this object.
 */
package phone.rule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.ServerMapperRule", f = "ServerMapperRule.kt", l = {130, 135, 140, 145}, m = "doBasicInfo")
public final class ServerMapperRuleBasicInfoContinuation extends ContinuationImpl {
  public Object result;

  // The low bits record which step to resume at.
  public int label;

  public final ServerMapperRule owner;

  public ServerMapperRuleBasicInfoContinuation(ServerMapperRule owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Sets the sign bit of label and keeps its low bits, so checkCallInfo can tell it is being
    // resumed.
    this.label |= Integer.MIN_VALUE;
    return owner.checkCallInfo(null, null, this);
  }
}
