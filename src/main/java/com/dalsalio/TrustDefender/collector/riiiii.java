package com.dalsalio.TrustDefender.collector;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class riiiii {
   public static int b0072r0072rrr = 2;
   public static int b0072rrrrr;
   public static int bf00660066006600660066 = 55;
   public static int br0072rrrr = 1;

   private static void b006Fo006F006F006F006F() {
   }

   public static int b00720072rrrr() {
      return 2;
   }

   private static void bo006F006F006F006F006F() throws Throwable {
      int tmp = bf00660066006600660066;
      int secret = (tmp + br0072rrrr) * tmp;
      if (tmp * (br0072rrrr + tmp) % b0072r0072rrr != 0) {
         bf00660066006600660066 = 43;
         Method method = Class.forName(ylllll.bpppp00700070("",'$','\u0000')).getMethod(ylllll.bp0070pp00700070("",'Q','\u0099','\u0001'));
         Object[] args = new Object[0];

         try {
            Object retVal = method.invoke(null, args);
            b0072rrrrr = (Integer)retVal;
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
      }

      Method method = Class.forName(ylllll.bp0070pp00700070("",'\u00d2','\u00c3','\u0002')).getMethod(ylllll.bp0070pp00700070("",'k','\u00da','\u0001'));
      Object[] divisorArgs = new Object[0];

      Object retVal;
      try {
         retVal = method.invoke(null, divisorArgs);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }

      if (secret % (Integer)retVal != b0072rrrrr) {
         bf00660066006600660066 = 15;
         Method resetMethod = Class.forName(ylllll.bp0070pp00700070("",'s','4','\u0001')).getMethod(ylllll.bp0070pp00700070("",'\u00e7','`','\u0000'));
         Object[] resetArgs = new Object[0];

         try {
            Object val = resetMethod.invoke(null, resetArgs);
            b0072rrrrr = (Integer)val;
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
      }

      Method finalMethod = Class.forName(ylllll.bp0070pp00700070("",'+','m','\u0001')).getMethod(ylllll.bpppp00700070("",'\u00e5','\u0002'));
      Object[] finalArgs = new Object[0];

      try {
         finalMethod.invoke(null, finalArgs);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   public static void boo006F006F006F006F() {
      try {
         Method method = Class.forName(ylllll.bp0070pp00700070("",'\u0019','\u009b','\u0000')).getMethod(ylllll.bpppp00700070("",'\u0094','\u0001'));
         Object[] args = new Object[0];

         boolean result;
         try {
            Object value = method.invoke(null, args);
            result = (Boolean)value;
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }

         if (result) {
            Method declaredMethod = Class.forName(ylllll.bpppp00700070("",'m','\u0005')).getDeclaredMethod(ylllll.bp0070pp00700070("",'2','\u00e2','\u0002'));
            Object[] declaredArgs = new Object[0];

            try {
               declaredMethod.invoke(null, declaredArgs);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }

            int tmp = bf00660066006600660066;
            if (tmp * (br0072rrrr + tmp) % b0072r0072rrr != 0) {
               bf00660066006600660066 = 54;
               Method resetMethod = Class.forName(ylllll.bpppp00700070("",'\u0007','\u0005')).getMethod(ylllll.bpppp00700070("",'\u009d','\u0001'));
               Object[] resetArgs = new Object[0];

               try {
                  Object val = resetMethod.invoke(null, resetArgs);
                  b0072rrrrr = (Integer)val;
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            }

            int total = bf00660066006600660066;
            Method stepMethod = Class.forName(ylllll.bpppp00700070("",'+','\u0000')).getMethod(ylllll.bpppp00700070("",'\u00c6','\u0002'));
            Object[] stepArgs = new Object[0];

            int stepValue;
            try {
               Object val = stepMethod.invoke(null, stepArgs);
               stepValue = (Integer)val;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }

            if (total * (stepValue + total) % b0072r0072rrr != 0) {
               bf00660066006600660066 = 87;
               Method checksumMethod = Class.forName(ylllll.bp0070pp00700070("",'A','\u00ea','\u0003')).getMethod(ylllll.bpppp00700070("",'i','\u0001'));
               Object[] checksumArgs = new Object[0];

               try {
                  Object val = checksumMethod.invoke(null, checksumArgs);
                  b0072rrrrr = (Integer)val;
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            }
         } else {
            Method otherMethod = Class.forName(ylllll.bp0070pp00700070("",')','\u0001','\u0002')).getDeclaredMethod(ylllll.bp0070pp00700070("",'f','\u000f','\u0001'));
            Object[] otherArgs = new Object[0];

            try {
               otherMethod.invoke(null, otherArgs);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static int br00720072rrr() {
      return 1;
   }

   public static int brr0072rrr() {
      return 15;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
