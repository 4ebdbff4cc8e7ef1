/*
 * Holds shared numeric constants and a BigInteger division helper that rounds with a chosen mode.
 */
package app.math;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

public final class BigMath {
   public static final BigInteger BIG_SEED = new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
   public static final double LN_10 = Math.log((double)10.0F);
   public static final double LN_2 = Math.log((double)2.0F);

   /**
    * Scale 0 gives a whole quotient: 7 / 2 is 4 under HALF_UP and 3 under DOWN. A zero divisor
    * throws ArithmeticException.
    */
   public static BigInteger divideRounded(BigInteger value, BigInteger divisor, RoundingMode mode) {
      return (new BigDecimal(value)).divide(new BigDecimal(divisor), 0, mode).toBigIntegerExact();
   }
}
