/*
 * Maps integer codes 0 through 9 to ten shared constant objects and back again. FromInt turns a
 * code into its constant, the instance getValue returns the code, and the static getValue also
 * maps null to the sentinel __Last. All constants are built once, during class initialization,
 * after the static block.
 */
package com.lorlevik.pfc.pfcSimpRep;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/**
 * The constructor is private and is called only by the constants below, so each code has exactly
 * one instance and callers can compare results with ==.
 */
final public class SimpRepActionType implements jxenum {
   public int getValue() {
      return __Value;
   }

   public static SimpRepActionType FromInt(int _value) {
      // Any code outside 0 to 9, such as -1 or 10, falls to default and yields null rather than an
      // exception, so callers must check the result.
      switch (_value) {
      case 0:
         return SIMPREP_REVERSE;
      case 1:
         return SIMPREP_INCLUDE;
      case 2:
         return SIMPREP_EXCLUDE;
      case 3:
         return SIMPREP_SUBSTITUTE;
      case 4:
         return SIMPREP_GEOM;
      case 5:
         return SIMPREP_GRAPHICS;
      case 6:
         return SIMPREP_SYMB;
      case 7:
         return SIMPREP_BOUNDBOX;
      case 8:
         return SIMPREP_DEFENV;
      case 9:
         return SIMPREP_NONE;
      default:
         return null;
      }
   }

   public static SimpRepActionType FromInt(java.lang.Integer _value) {
      // Checking for null first avoids unboxing a null Integer, which would throw
      // NullPointerException.
      return (_value == null) ? null : FromInt(_value.intValue());
   }

   private SimpRepActionType(int _value) {
      __Value = _value;
   }

   // Native adapters must be loaded before the constants are created.
   static {
      initadapt.initadapters();
   }

   /**
    * The int codes are compile-time constants, so they can serve as switch labels and can be read
    * without running the static block; each must match its case in FromInt.
    */
   public final static int _SIMPREP_REVERSE = 0;
   public final static SimpRepActionType SIMPREP_REVERSE = new SimpRepActionType(
         _SIMPREP_REVERSE);

   public final static int _SIMPREP_INCLUDE = 1;
   public final static SimpRepActionType SIMPREP_INCLUDE = new SimpRepActionType(
         _SIMPREP_INCLUDE);

   public final static int _SIMPREP_EXCLUDE = 2;
   public final static SimpRepActionType SIMPREP_EXCLUDE = new SimpRepActionType(
         _SIMPREP_EXCLUDE);

   public final static int _SIMPREP_SUBSTITUTE = 3;
   public final static SimpRepActionType SIMPREP_SUBSTITUTE = new SimpRepActionType(
         _SIMPREP_SUBSTITUTE);

   public final static int _SIMPREP_GEOM = 4;
   public final static SimpRepActionType SIMPREP_GEOM = new SimpRepActionType(
         _SIMPREP_GEOM);

   public final static int _SIMPREP_GRAPHICS = 5;
   public final static SimpRepActionType SIMPREP_GRAPHICS = new SimpRepActionType(
         _SIMPREP_GRAPHICS);

   public final static int _SIMPREP_SYMB = 6;
   public final static SimpRepActionType SIMPREP_SYMB = new SimpRepActionType(
         _SIMPREP_SYMB);

   public final static int _SIMPREP_BOUNDBOX = 7;
   public final static SimpRepActionType SIMPREP_BOUNDBOX = new SimpRepActionType(
         _SIMPREP_BOUNDBOX);

   public final static int _SIMPREP_DEFENV = 8;
   public final static SimpRepActionType SIMPREP_DEFENV = new SimpRepActionType(
         _SIMPREP_DEFENV);

   public final static int _SIMPREP_NONE = 9;
   public final static SimpRepActionType SIMPREP_NONE = new SimpRepActionType(
         _SIMPREP_NONE);

   public static int getValue(SimpRepActionType __enum) {
      // For example getValue(null) gives 10, one past the highest code 9, and FromInt(10) gives
      // null again, so null survives a round trip.
      return (__enum == null) ? __Last : __enum.getValue();
   }

   private int __Value;
   /**
    * Equals the number of constants, one above the highest code.
    */
   public final static int __Last = 10;

   public String getCipTypeName() {
      return "pfcSimpRep::SimpRepActionType";
   }
}
