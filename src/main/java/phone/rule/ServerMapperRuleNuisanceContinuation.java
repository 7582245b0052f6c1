/*
 * Keeps the state of ServerMapperRule's suspending reportNuisance call across its two suspension
 * points. The ValidationContext, PhoneRecord and NuisanceInfo fields hold values that call needs
 * again after it resumes, and invokeSuspend sends control back into reportNuisance with this
 * object.
 */
package phone.rule;

import app.marknum.model.PhoneRecord;

import app.pricing.util.NuisanceInfo;

import app.validation.ValidationContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.ServerMapperRule", f = "ServerMapperRule.kt", l = {64, 67}, m = "doNuisanceInfo")
public final class ServerMapperRuleNuisanceContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  // Stores the context while the call is suspended, for use after resuming.
  public ValidationContext reporter;

  public PhoneRecord nuisanceInfo;

  public NuisanceInfo phoneInfo;

  public final ServerMapperRule owner;

  public ServerMapperRuleNuisanceContinuation(ServerMapperRule owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Sets the sign bit of label and keeps its low bits, marking a resume rather than a new call.
    this.label |= Integer.MIN_VALUE;
    return owner.reportNuisance(null, null, this);
  }
}
