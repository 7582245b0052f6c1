/*
 * Keeps the state of ServerMapperRule's suspending routeByCallType call, which has six suspension
 * points; invokeSuspend stores the value handed back and calls routeByCallType again with this
 * object.
 */
package phone.rule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.ServerMapperRule", f = "ServerMapperRule.kt", l = {82, 88, 94, 100, 107, 116}, m = "doSuspiciousInfo")
public final class ServerMapperRuleSuspiciousContinuation extends ContinuationImpl {
  public Object result;

  // Two int counters are kept, but resuming flags only label2.
  public int label, label2;

  public final ServerMapperRule owner;

  public ServerMapperRuleSuspiciousContinuation(ServerMapperRule owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Only label2 gets the sign bit, and label stays unchanged.
    this.label2 |= Integer.MIN_VALUE;
    return owner.routeByCallType(null, null, this);
  }
}
