/*
 * Singleton annotation that serves only as a marker: callers check whether it is present. Asking
 * for its value arguments, source or type throws an IllegalStateException through
 * throwUnsupported. getFqName defers to the interface's default implementation, and toString
 * returns a fixed label.
 */
package annotations;

import descriptors.SourceElement;

import names.FqName;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;

import types.KotlinType;

// Dummy instance annotation as marker of enhanced types
final class EnhancedTypeAnnotation implements AnnotationDescriptor {
   public static final EnhancedTypeAnnotation INSTANCE = new EnhancedTypeAnnotation();

   private EnhancedTypeAnnotation() {
   }

   private final Void throwUnsupported() {
      String message = "No methods should be called on this descriptor. Only its presence matters";
      throw new IllegalStateException(message.toString());
   }

   @Override
   public Map getAllValueArguments() {
      this.throwUnsupported();
      // Never reached, because throwUnsupported always throws; it only lets the method end without
      // a return value.
      throw null;
   }

   @Override
   public FqName getFqName() {
      return AnnotationDescriptor.DefaultImpls.getFqName(this);
   }

   @Override
   public SourceElement getSource() {
      this.throwUnsupported();
      throw null;
   }

   @Override
   public KotlinType getType() {
      this.throwUnsupported();
      throw null;
   }

   @Override
   public String toString() {
      return "[EnhancedType]";
   }
}
