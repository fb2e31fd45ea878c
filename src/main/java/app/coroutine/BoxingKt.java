package app.coroutine;

import kotlin.SinceKotlin;
import kotlin.PublishedApi;

/**
 * Wraps primitives in their boxed types, one helper per primitive.
 */
public final class BoxingKt {
   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Byte boxByte(byte $this$boxByte) {
      // Autoboxing goes through Byte.valueOf, which caches every byte value, so equal inputs share
      // one object; the constructor-based helpers return a new object each call.
      return ($this$boxByte);
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Short boxShort(short $this$boxShort) {
      return (new Short($this$boxShort));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Integer boxInt(int $this$boxInt) {
      return (new Integer($this$boxInt));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Long boxLong(long $this$boxLong) {
      return (new Long($this$boxLong));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Float boxFloat(float $this$boxFloat) {
      return (new Float($this$boxFloat));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Double boxDouble(double $this$boxDouble) {
      return (new Double($this$boxDouble));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Boolean boxBoolean(boolean $this$boxBoolean) {
      // Autoboxing yields Boolean.TRUE or Boolean.FALSE, never a new instance.
      return ($this$boxBoolean);
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Character boxChar(char $this$boxChar) {
      return (new Character($this$boxChar));
   }
}
