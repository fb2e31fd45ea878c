/*
 * Static helpers that wrap each Java primitive in its matching wrapper object, one method per
 * primitive type, each returning a non-null value for use from published inline code.
 */
package app.coroutine;

import kotlin.SinceKotlin;
import kotlin.PublishedApi;

public final class BoxingKt {
   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Byte boxByte(byte value) {
      // Autoboxing goes through Byte.valueOf, so the result is taken from the shared cache that
      // covers all 256 byte values and no new object is made.
      return (value);
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Short boxShort(short value) {
      // The constructor always allocates a fresh wrapper, so comparing two results by identity is
      // false even for equal values, unlike the byte and boolean helpers.
      return (new Short(value));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Integer boxInt(int value) {
      return (new Integer(value));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Long boxLong(long value) {
      return (new Long(value));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Float boxFloat(float value) {
      return (new Float(value));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Double boxDouble(double value) {
      return (new Double(value));
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Boolean boxBoolean(boolean value) {
      // Autoboxing yields Boolean.TRUE or Boolean.FALSE, never a new object.
      return (value);
   }

   @org.jetbrains.annotations.NotNull
   @PublishedApi
   @SinceKotlin(
      version = "1.3"
   )
   public static final Character boxChar(char value) {
      return (new Character(value));
   }
}
