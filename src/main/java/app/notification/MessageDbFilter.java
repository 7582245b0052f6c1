/*
 * Adapts a MessageDbAction into a Predicate by unboxing its result; only mode 0 returns a Boolean.
 */
package app.notification;

import java.util.function.Predicate;

public final class MessageDbFilter implements Predicate
{
   public final MessageDbAction action;

   public MessageDbFilter(MessageDbAction messageDbAction)
   {
      this.action = messageDbAction;
   }

   @Override
   public final boolean test(Object obj)
   {
      return ((Boolean) this.action.invoke(obj)).booleanValue();
   }

}
