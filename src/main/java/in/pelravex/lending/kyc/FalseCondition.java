/*
 * Zero-argument function whose invoke boxes evaluate's constant false into a Boolean; INSTANCE is
 * the shared copy the KYC activity passes around.
 */
package in.pelravex.lending.kyc;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Fallback for navigate-up that never handles the event.
public final class FalseCondition extends Lambda implements Function0 {
   public static final FalseCondition INSTANCE = new FalseCondition();

   public FalseCondition() {
      super(0);
   }

   public final boolean evaluate() {
      return false;
   }

   @Override
   public Object invoke() {
      return this.evaluate();
   }
}
