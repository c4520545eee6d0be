/*
 * Maps integer codes 0 through 6 to seven shared constant objects. FromInt looks a code up,
 * getValue reads it back, and the static getValue turns null into __Last; the constants exist once
 * the class has finished initializing.
 */
package com.lorlevik.pfc.pfcSimpRep;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/**
 * Only the constants below call the private constructor, so a given code always resolves to the
 * same object.
 */
final public class SimpRepType implements jxenum {
   public int getValue() {
      return __Value;
   }

   public static SimpRepType FromInt(int _value) {
      // Codes below 0 or above 6 reach default and return null.
      switch (_value) {
      case 0:
         return SIMPREP_MASTER_REP;
      case 1:
         return SIMPREP_USER_DEFINED;
      case 2:
         return SIMPREP_GRAPHICS_REP;
      case 3:
         return SIMPREP_GEOM_REP;
      case 4:
         return SIMPREP_SYMB_REP;
      case 5:
         return SIMPREP_BOUNDBOX_REP;
      case 6:
         return SIMPREP_DEFENV_REP;
      default:
         return null;
      }
   }

   public static SimpRepType FromInt(java.lang.Integer _value) {
      // A null Integer returns null before intValue could throw.
      return (_value == null) ? null : FromInt(_value.intValue());
   }

   private SimpRepType(int _value) {
      __Value = _value;
   }

   // Native adapters must be loaded before the constants are created.
   static {
      initadapt.initadapters();
   }

   /**
    * Compile-time constant, usable as a switch label; each code must stay in step with its case in
    * FromInt.
    */
   public final static int _SIMPREP_MASTER_REP = 0;
   public final static SimpRepType SIMPREP_MASTER_REP = new SimpRepType(
         _SIMPREP_MASTER_REP);

   public final static int _SIMPREP_USER_DEFINED = 1;
   public final static SimpRepType SIMPREP_USER_DEFINED = new SimpRepType(
         _SIMPREP_USER_DEFINED);

   public final static int _SIMPREP_GRAPHICS_REP = 2;
   public final static SimpRepType SIMPREP_GRAPHICS_REP = new SimpRepType(
         _SIMPREP_GRAPHICS_REP);

   public final static int _SIMPREP_GEOM_REP = 3;
   public final static SimpRepType SIMPREP_GEOM_REP = new SimpRepType(
         _SIMPREP_GEOM_REP);

   public final static int _SIMPREP_SYMB_REP = 4;
   public final static SimpRepType SIMPREP_SYMB_REP = new SimpRepType(
         _SIMPREP_SYMB_REP);

   public final static int _SIMPREP_BOUNDBOX_REP = 5;
   public final static SimpRepType SIMPREP_BOUNDBOX_REP = new SimpRepType(
         _SIMPREP_BOUNDBOX_REP);

   public final static int _SIMPREP_DEFENV_REP = 6;
   public final static SimpRepType SIMPREP_DEFENV_REP = new SimpRepType(
         _SIMPREP_DEFENV_REP);

   public static int getValue(SimpRepType __enum) {
      // With null this returns __Last, which is 7, and FromInt(7) also gives null, so the two
      // methods stay inverse for the null case.
      return (__enum == null) ? __Last : __enum.getValue();
   }

   private int __Value;
   public final static int __Last = 7;

   public String getCipTypeName() {
      return "pfcSimpRep::SimpRepType";
   }
}
