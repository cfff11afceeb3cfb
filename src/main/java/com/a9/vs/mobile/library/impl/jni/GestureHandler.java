/*
 * Wraps a native gesture handler that Java subclasses can extend: the no-argument constructor
 * connects the native object back to the Java one, so native code can reach methods overridden in
 * Java. Each gesture and input method turns its enum arguments into ints with swigValue() and
 * forwards them together with the native address. The nested enums carry the int codes used on the
 * native side and map codes back with swigToEnum. Native memory follows the ownership flag, which
 * swigReleaseOwnership and swigTakeOwnership switch on both sides.
 */
package com.a9.vs.mobile.library.impl.jni;

public class GestureHandler {
   /**
    * Native address; it is 0 once delete() has run, and every later call passes 0 to the native
    * side.
    */
   private transient long swigCPtr;
   /**
    * When true, delete() frees the native object; the director and ownership methods below change
    * it.
    */
   protected transient boolean swigCMemOwn;

   public GestureHandler(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   public static long getCPtr(GestureHandler obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * Safe to repeat: the first call zeroes the address, so later calls skip both steps.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            A9VSMobileJNI.delete_GestureHandler(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public void pan(GestureHandler.TouchState state, float startX, float startY, float endX, float endY) {
      // The exact-class test picks the dispatch. A plain GestureHandler uses the normal native
      // call. A subclass gets the explicit base version, so an override that calls super.pan()
      // runs the native base code instead of being routed back into the override and recursing.
      if(this.getClass() == GestureHandler.class) {
         // state must be non-null, since its swigValue() is read here.
         A9VSMobileJNI.GestureHandler_pan(this.swigCPtr, this, state.swigValue(), startX, startY, endX, endY);
      } else {
         A9VSMobileJNI.GestureHandler_panSwigExplicitGestureHandler(this.swigCPtr, this, state.swigValue(), startX, startY, endX, endY);
      }

   }

   public void tap(GestureHandler.TouchState state, float normalX, float normalY) {
      // Same split as pan(): subclasses reach the explicit base tap, so super.tap() in an override
      // does not loop back into it.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_tap(this.swigCPtr, this, state.swigValue(), normalX, normalY);
      } else {
         A9VSMobileJNI.GestureHandler_tapSwigExplicitGestureHandler(this.swigCPtr, this, state.swigValue(), normalX, normalY);
      }

   }

   public void longPress(GestureHandler.TouchState state, float normalX, float normalY) {
      // Same exact-class split as pan(), for long presses.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_longPress(this.swigCPtr, this, state.swigValue(), normalX, normalY);
      } else {
         A9VSMobileJNI.GestureHandler_longPressSwigExplicitGestureHandler(this.swigCPtr, this, state.swigValue(), normalX, normalY);
      }

   }

   public void rotate(GestureHandler.TouchState state, float radians, float velocity) {
      // Same exact-class split as pan(); radians and velocity pass through unchanged.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_rotate(this.swigCPtr, this, state.swigValue(), radians, velocity);
      } else {
         A9VSMobileJNI.GestureHandler_rotateSwigExplicitGestureHandler(this.swigCPtr, this, state.swigValue(), radians, velocity);
      }

   }

   public void pinch(GestureHandler.TouchState state, float scale, float velocity) {
      // Same exact-class split as pan(); scale and velocity pass through unchanged.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_pinch(this.swigCPtr, this, state.swigValue(), scale, velocity);
      } else {
         A9VSMobileJNI.GestureHandler_pinchSwigExplicitGestureHandler(this.swigCPtr, this, state.swigValue(), scale, velocity);
      }

   }

   public void doubleTap(GestureHandler.TouchState state, float normalX, float normalY) {
      // Same exact-class split as pan(), for double taps.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_doubleTap(this.swigCPtr, this, state.swigValue(), normalX, normalY);
      } else {
         A9VSMobileJNI.GestureHandler_doubleTapSwigExplicitGestureHandler(this.swigCPtr, this, state.swigValue(), normalX, normalY);
      }

   }

   public void twoFingerPan(GestureHandler.TouchState state, float startX, float startY, float endX, float endY) {
      // Same exact-class split as pan(), with start and end points as for a one-finger pan.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_twoFingerPan(this.swigCPtr, this, state.swigValue(), startX, startY, endX, endY);
      } else {
         A9VSMobileJNI.GestureHandler_twoFingerPanSwigExplicitGestureHandler(this.swigCPtr, this, state.swigValue(), startX, startY, endX, endY);
      }

   }

   public void swipe(GestureHandler.TouchState state) {
      // Same exact-class split as pan(); only the touch state is sent.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_swipe(this.swigCPtr, this, state.swigValue());
      } else {
         A9VSMobileJNI.GestureHandler_swipeSwigExplicitGestureHandler(this.swigCPtr, this, state.swigValue());
      }

   }

   public void onKey(GestureHandler.Key key, GestureHandler.Action action, int modifiers) {
      // modifiers goes to the native side as a raw int; only key and action are converted through
      // their enums, and both must be non-null.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_onKey(this.swigCPtr, this, key.swigValue(), action.swigValue(), modifiers);
      } else {
         A9VSMobileJNI.GestureHandler_onKeySwigExplicitGestureHandler(this.swigCPtr, this, key.swigValue(), action.swigValue(), modifiers);
      }

   }

   public void onMouse(GestureHandler.MouseButton button, GestureHandler.Action action, int modifiers, float positionX, float positionY, float deltaX, float deltaY) {
      // The button and action are converted with swigValue(); modifiers and the position and delta
      // floats pass through unchanged.
      if(this.getClass() == GestureHandler.class) {
         A9VSMobileJNI.GestureHandler_onMouse(this.swigCPtr, this, button.swigValue(), action.swigValue(), modifiers, positionX, positionY, deltaX, deltaY);
      } else {
         A9VSMobileJNI.GestureHandler_onMouseSwigExplicitGestureHandler(this.swigCPtr, this, button.swigValue(), action.swigValue(), modifiers, positionX, positionY, deltaX, deltaY);
      }

   }

   public GestureHandler() {
      // Creates an owned native handler, then connects it to this Java object with the current
      // ownership flag, so native gesture calls can reach overrides in a subclass.
      this(A9VSMobileJNI.new_GestureHandler(), true);
      A9VSMobileJNI.GestureHandler_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
   }

   protected void swigDirectorDisconnect() {
      // With ownership cleared before delete(), delete() only zeroes the address and leaves the
      // native object alive.
      this.swigCMemOwn = false;
      this.delete();
   }

   public void swigReleaseOwnership() {
      // Clears the Java flag and passes false to the native ownership change, so delete() and the
      // finalizer stop freeing the native object from here.
      this.swigCMemOwn = false;
      A9VSMobileJNI.GestureHandler_change_ownership(this, this.swigCPtr, false);
   }

   public void swigTakeOwnership() {
      // Reverses swigReleaseOwnership(): delete() frees the native object again.
      this.swigCMemOwn = true;
      A9VSMobileJNI.GestureHandler_change_ownership(this, this.swigCPtr, true);
   }

   /**
    * Values 1, 16 and 256 are explicit, so no constant's value equals its index, and swigToEnum
    * always reaches these through the linear scan.
    */
   public static enum SpecialKey {
      SHIFT(1),
      CONTROL(16),
      ALT(256);

      private final int swigValue;

      public final int swigValue() {
         return this.swigValue;
      }

      /**
       * Tries a fast path first: if the code is a valid index whose constant has that code, that
       * constant is returned. Otherwise it scans every constant and throws
       * IllegalArgumentException when none match.
       */
      public static GestureHandler.SpecialKey swigToEnum(int swigValue) {
         GestureHandler.SpecialKey[] swigValues = (GestureHandler.SpecialKey[])GestureHandler.SpecialKey.class.getEnumConstants();
         // Example: swigToEnum(1) finds CONTROL (16) at index 1, fails the check, and the scan
         // returns SHIFT; swigToEnum(0) matches nothing and throws.
         if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
         } else {
            GestureHandler.SpecialKey[] arr$ = swigValues;
            int len$ = swigValues.length;

            for(int i$ = 0; i$ < len$; ++i$) {
               GestureHandler.SpecialKey swigEnum = arr$[i$];
               if(swigEnum.swigValue == swigValue) {
                  return swigEnum;
               }
            }

            throw new IllegalArgumentException("No enum " + GestureHandler.SpecialKey.class + " with value " + swigValue);
         }
      }

      /**
       * Implicit constants take the counter's next value and advance it.
       */
      private SpecialKey() {
         this.swigValue = GestureHandler.SpecialKey.SwigValueCounter.next++;
      }

      private SpecialKey(int swigValue) {
         // Explicit values reset the counter to value + 1, so any following implicit constants
         // continue from there.
         this.swigValue = swigValue;
         GestureHandler.SpecialKey.SwigValueCounter.next = swigValue + 1;
      }

      private SpecialKey(GestureHandler.SpecialKey swigEnum) {
         // Copies another constant's code and continues the counter after it.
         this.swigValue = swigEnum.swigValue;
         GestureHandler.SpecialKey.SwigValueCounter.next = this.swigValue + 1;
      }

      /**
       * The counter lives in a nested class because enum constructors may not use the enum's own
       * non-constant static fields; the nested class is initialized on its first use during
       * constant construction.
       */
      private static class SwigValueCounter {
         private static int next = 0;
      }
   }

   /**
    * With no explicit values, MOUSE_LEFT to MOUSE_UNKNOWN get 0 to 3 from the counter; each code
    * equals its index, so swigToEnum returns on the fast path, and any code outside 0 to 3 throws.
    */
   public static enum MouseButton {
      MOUSE_LEFT,
      MOUSE_MIDDLE,
      MOUSE_RIGHT,
      MOUSE_UNKNOWN;

      private final int swigValue;

      public final int swigValue() {
         return this.swigValue;
      }

      public static GestureHandler.MouseButton swigToEnum(int swigValue) {
         GestureHandler.MouseButton[] swigValues = (GestureHandler.MouseButton[])GestureHandler.MouseButton.class.getEnumConstants();
         if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
         } else {
            GestureHandler.MouseButton[] arr$ = swigValues;
            int len$ = swigValues.length;

            for(int i$ = 0; i$ < len$; ++i$) {
               GestureHandler.MouseButton swigEnum = arr$[i$];
               if(swigEnum.swigValue == swigValue) {
                  return swigEnum;
               }
            }

            throw new IllegalArgumentException("No enum " + GestureHandler.MouseButton.class + " with value " + swigValue);
         }
      }

      private MouseButton() {
         this.swigValue = GestureHandler.MouseButton.SwigValueCounter.next++;
      }

      private MouseButton(int swigValue) {
         this.swigValue = swigValue;
         GestureHandler.MouseButton.SwigValueCounter.next = swigValue + 1;
      }

      private MouseButton(GestureHandler.MouseButton swigEnum) {
         this.swigValue = swigEnum.swigValue;
         GestureHandler.MouseButton.SwigValueCounter.next = this.swigValue + 1;
      }

      private static class SwigValueCounter {
         private static int next = 0;
      }
   }

   /**
    * PRESS, RELEASE, REPEAT and MOVE get 0 to 3, matching their indexes; onKey and onMouse both
    * use them.
    */
   public static enum Action {
      PRESS,
      RELEASE,
      REPEAT,
      MOVE;

      private final int swigValue;

      public final int swigValue() {
         return this.swigValue;
      }

      public static GestureHandler.Action swigToEnum(int swigValue) {
         GestureHandler.Action[] swigValues = (GestureHandler.Action[])GestureHandler.Action.class.getEnumConstants();
         if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
         } else {
            GestureHandler.Action[] arr$ = swigValues;
            int len$ = swigValues.length;

            for(int i$ = 0; i$ < len$; ++i$) {
               GestureHandler.Action swigEnum = arr$[i$];
               if(swigEnum.swigValue == swigValue) {
                  return swigEnum;
               }
            }

            throw new IllegalArgumentException("No enum " + GestureHandler.Action.class + " with value " + swigValue);
         }
      }

      private Action() {
         this.swigValue = GestureHandler.Action.SwigValueCounter.next++;
      }

      private Action(int swigValue) {
         this.swigValue = swigValue;
         GestureHandler.Action.SwigValueCounter.next = swigValue + 1;
      }

      private Action(GestureHandler.Action swigEnum) {
         this.swigValue = swigEnum.swigValue;
         GestureHandler.Action.SwigValueCounter.next = this.swigValue + 1;
      }

      private static class SwigValueCounter {
         private static int next = 0;
      }
   }

   /**
    * A to Z get 0 to 25. D0(40) moves the counter so D1 to D9 get 41 to 49, and LEFT(80) gives
    * RIGHT 81, DOWN 82 and UP 83. UNKNOWN is 255. Codes 26 to 39 and 50 to 79 belong to no key.
    */
   public static enum Key {
      A,
      B,
      C,
      D,
      E,
      F,
      G,
      H,
      I,
      J,
      K,
      L,
      M,
      N,
      O,
      P,
      Q,
      R,
      S,
      T,
      U,
      V,
      W,
      X,
      Y,
      Z,
      /**
       * Without the explicit 40, the digits would continue from 26 after Z.
       */
      D0(40),
      D1,
      D2,
      D3,
      D4,
      D5,
      D6,
      D7,
      D8,
      D9,
      LEFT(80),
      RIGHT,
      DOWN,
      UP,
      UNKNOWN(255);

      private final int swigValue;

      public final int swigValue() {
         return this.swigValue;
      }

      /**
       * With 41 constants, only A to Z hit the fast path. swigToEnum(40) finds UNKNOWN (255) at
       * index 40, fails the check, and scans to D0. swigToEnum(30) finds D4 (44) at index 30,
       * scans, matches nothing and throws.
       */
      public static GestureHandler.Key swigToEnum(int swigValue) {
         GestureHandler.Key[] swigValues = (GestureHandler.Key[])GestureHandler.Key.class.getEnumConstants();
         if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
         } else {
            GestureHandler.Key[] arr$ = swigValues;
            int len$ = swigValues.length;

            for(int i$ = 0; i$ < len$; ++i$) {
               GestureHandler.Key swigEnum = arr$[i$];
               if(swigEnum.swigValue == swigValue) {
                  return swigEnum;
               }
            }

            throw new IllegalArgumentException("No enum " + GestureHandler.Key.class + " with value " + swigValue);
         }
      }

      private Key() {
         this.swigValue = GestureHandler.Key.SwigValueCounter.next++;
      }

      private Key(int swigValue) {
         this.swigValue = swigValue;
         GestureHandler.Key.SwigValueCounter.next = swigValue + 1;
      }

      private Key(GestureHandler.Key swigEnum) {
         this.swigValue = swigEnum.swigValue;
         GestureHandler.Key.SwigValueCounter.next = this.swigValue + 1;
      }

      private static class SwigValueCounter {
         private static int next = 0;
      }
   }

   /**
    * BEGAN to FAILED get 0 to 4, matching their indexes; every gesture method takes one as its
    * first argument.
    */
   public static enum TouchState {
      BEGAN,
      CHANGED,
      ENDED,
      CANCELLED,
      FAILED;

      private final int swigValue;

      public final int swigValue() {
         return this.swigValue;
      }

      public static GestureHandler.TouchState swigToEnum(int swigValue) {
         GestureHandler.TouchState[] swigValues = (GestureHandler.TouchState[])GestureHandler.TouchState.class.getEnumConstants();
         if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
         } else {
            GestureHandler.TouchState[] arr$ = swigValues;
            int len$ = swigValues.length;

            for(int i$ = 0; i$ < len$; ++i$) {
               GestureHandler.TouchState swigEnum = arr$[i$];
               if(swigEnum.swigValue == swigValue) {
                  return swigEnum;
               }
            }

            throw new IllegalArgumentException("No enum " + GestureHandler.TouchState.class + " with value " + swigValue);
         }
      }

      private TouchState() {
         this.swigValue = GestureHandler.TouchState.SwigValueCounter.next++;
      }

      private TouchState(int swigValue) {
         this.swigValue = swigValue;
         GestureHandler.TouchState.SwigValueCounter.next = swigValue + 1;
      }

      private TouchState(GestureHandler.TouchState swigEnum) {
         this.swigValue = swigEnum.swigValue;
         GestureHandler.TouchState.SwigValueCounter.next = this.swigValue + 1;
      }

      private static class SwigValueCounter {
         private static int next = 0;
      }
   }
}
