/*
 * Keeps the state of the companion's suspending submitReport call across its suspension points:
 * the rule and ValidationContext it works with, the step label and the last result handed back on
 * resume.
 */
package phone.rule;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import app.validation.ValidationContext;

@DebugMetadata(c = "com.obvavo.contact.elbelio.utils.phone.rule.PhoneValidationRule$DefaultImpls", f = "PhoneValidationRule.kt", l = {22, 23, 38}, m = "reportNumberError")
public final class PhoneValidationRuleReportContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public Rule rule;

  public ValidationContext reporter;

  // Not meant to be called; always throws.
  public PhoneValidationRuleReportContinuation() {
    super(null);
    throw null;
  }

  // This is the constructor used in practice; completion is the caller's continuation, which is
  // resumed once submitReport finishes.
  public PhoneValidationRuleReportContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public Object invokeSuspend(@NotNull Object $result) {
    this.result = $result;
    // Sets the sign bit of label and keeps its low bits, marking a resume.
    this.label |= Integer.MIN_VALUE;
    // Both argument slots are null and only this object is passed on.
    return Rule.Companion.submitReport(null, null, this);
  }
}
