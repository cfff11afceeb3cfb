/*
 * Defines protobuf extension fields on the metadata messages and registers them. Most are repeated
 * AnnotationProto fields numbered 150 on each annotated message; PropertyProto also has 152 for
 * getter and 153 for setter annotations and a singular annotation value at 151, and PackageProto
 * has an int32 at 151. registerAllExtensions must add them to the registry used for parsing, or
 * these fields are not available through the extension getters.
 */
package proto.descriptors;

import metadata.AnnotationProto;
import metadata.ClassProto;
import metadata.ConstructorProto;
import metadata.FunctionProto;
import metadata.PackageProto;
import metadata.PropertyProto;
import metadata.TypeParameterProto;
import metadata.TypeProto;
import metadata.TypeTableProto;
import metadata.ValueParameterProto;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

/**
 * Declarations of the custom extensions on the metadata messages.
 */
public abstract class ProtoExtensions {

    /**
     * Arguments are the containing default PackageProto, default value 0, no message or enum type,
     * field 151 and INT32, so reading it when absent yields 0.
     */
    public static final GeneratedMessageLite.GeneratedExtension intExtension =
            GeneratedMessageLite.newSingularGeneratedExtension( PackageProto.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class );
    /**
     * Final fields assigned in the static block below.
     */
    public static final GeneratedMessageLite.GeneratedExtension constructorExtension;
    public static final GeneratedMessageLite.GeneratedExtension classExtension;
    public static final GeneratedMessageLite.GeneratedExtension functionExtension;
    public static final GeneratedMessageLite.GeneratedExtension propertyExtension;
    public static final GeneratedMessageLite.GeneratedExtension propertyGetterExtension;
    public static final GeneratedMessageLite.GeneratedExtension propertySetterExtension;
    public static final GeneratedMessageLite.GeneratedExtension compileTimeValueExtension;
    public static final GeneratedMessageLite.GeneratedExtension typeExtension;
    public static final GeneratedMessageLite.GeneratedExtension typeParameterExtension;
    public static final GeneratedMessageLite.GeneratedExtension valueParameterExtension;
    public static final GeneratedMessageLite.GeneratedExtension typeTableExtension;

    static {
        // The constructor extension uses these locals; the others call getDefaultInstance inline,
        // which yields the same instances.
        ConstructorProto constructorDefault = ConstructorProto.getDefaultInstance();
        AnnotationProto annotationDefault = AnnotationProto.getDefaultInstance();
        WireFormat.FieldType messageType = WireFormat.FieldType.MESSAGE;
        // Arguments are containing message, element default, no enum map, field 150, MESSAGE type
        // and not packed, since message fields cannot be packed.
        constructorExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( constructorDefault, annotationDefault, null, 150, messageType, false, AnnotationProto.class );
        classExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( ClassProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class );
        functionExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( FunctionProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class );
        propertyExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class );
        // Getter and setter annotations use 152 and 153 so they do not collide with 150 and 151 on
        // the same PropertyProto.
        propertyGetterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 152, messageType, false, AnnotationProto.class );
        propertySetterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( PropertyProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 153, messageType, false, AnnotationProto.class );
        // Singular, with the default Value instance as default, so reading it when absent gives an
        // empty Value rather than null.
        compileTimeValueExtension = GeneratedMessageLite.newSingularGeneratedExtension( PropertyProto.getDefaultInstance(), AnnotationProto.Argument.Value.getDefaultInstance(), AnnotationProto.Argument.Value.getDefaultInstance(), null, 151, messageType, AnnotationProto.Argument.Value.class );
        typeExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( TypeProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class );
        typeParameterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( TypeParameterProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class );
        valueParameterExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( ValueParameterProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class );
        typeTableExtension = GeneratedMessageLite.newRepeatedGeneratedExtension( TypeTableProto.getDefaultInstance(), AnnotationProto.getDefaultInstance(), null, 150, messageType, false, AnnotationProto.class );
    }

    /**
     * Adds all twelve extensions; the registry looks them up by containing message and field
     * number, and each pair here is distinct.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add( intExtension );
        registry.add( constructorExtension );
        registry.add( classExtension );
        registry.add( functionExtension );
        registry.add( propertyExtension );
        registry.add( propertyGetterExtension );
        registry.add( propertySetterExtension );
        registry.add( compileTimeValueExtension );
        registry.add( typeExtension );
        registry.add( typeParameterExtension );
        registry.add( valueParameterExtension );
        registry.add( typeTableExtension );
    }
}
