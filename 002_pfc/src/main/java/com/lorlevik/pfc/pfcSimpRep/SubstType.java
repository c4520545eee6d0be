/*
 * Maps codes 0 through 3 to four shared constants and back; the static getValue encodes null as
 * __Last.
 */
package com.lorlevik.pfc.pfcSimpRep;

import com.lorlevik.cipjava.initadapt;
import com.lorlevik.cipjava.jxenum;

/**
 * The private constructor means the four constants are the only instances, so == comparison works.
 */
final public class SubstType implements jxenum {
   public int getValue() {
      return __Value;
   }

   public static SubstType FromInt(int _value) {
      // Unknown codes such as 4 or -1 give null.
      switch (_value) {
      case 0:
         return SUBST_INTERCHG;
      case 1:
         return SUBST_PRT_REP;
      case 2:
         return SUBST_ASM_REP;
      case 3:
         return SUBST_ENVELOPE;
      default:
         return null;
      }
   }

   public static SubstType FromInt(java.lang.Integer _value) {
      return (_value == null) ? null : FromInt(_value.intValue());
   }

   private SubstType(int _value) {
      __Value = _value;
   }

   // Native adapters must be loaded before the constants are created.
   static {
      initadapt.initadapters();
   }

   /**
    * Each int code must equal its FromInt case label.
    */
   public final static int _SUBST_INTERCHG = 0;
   public final static SubstType SUBST_INTERCHG = new SubstType(_SUBST_INTERCHG);

   public final static int _SUBST_PRT_REP = 1;
   public final static SubstType SUBST_PRT_REP = new SubstType(_SUBST_PRT_REP);

   public final static int _SUBST_ASM_REP = 2;
   public final static SubstType SUBST_ASM_REP = new SubstType(_SUBST_ASM_REP);

   public final static int _SUBST_ENVELOPE = 3;
   public final static SubstType SUBST_ENVELOPE = new SubstType(_SUBST_ENVELOPE);

   public static int getValue(SubstType __enum) {
      // getValue(null) gives 4, and FromInt(4) gives null back.
      return (__enum == null) ? __Last : __enum.getValue();
   }

   private int __Value;
   /**
    * Equals the constant count, one above the highest code 3.
    */
   public final static int __Last = 4;

   public String getCipTypeName() {
      return "pfcSimpRep::SubstType";
   }
}
