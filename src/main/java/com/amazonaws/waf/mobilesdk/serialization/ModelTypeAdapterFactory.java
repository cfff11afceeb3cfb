/*
 * Gson TypeAdapterFactory that maps the SDK's model types to dedicated adapters by testing the
 * requested raw type against each model base type in a fixed order. For any other type it returns
 * null, which tells Gson to keep searching its remaining factories. The InternalObject and
 * PublicObject adapters are given the Gson instance, while the others are built without it.
 */
package com.amazonaws.waf.mobilesdk.serialization;

import com.amazonaws.waf.mobilesdk.model.InternalObject;
import com.amazonaws.waf.mobilesdk.model.InternalObjectTypeAdapter;
import com.amazonaws.waf.mobilesdk.publicmodel.PublicEntry;
import com.amazonaws.waf.mobilesdk.publicmodel.PublicEntryTypeAdapter;
import com.amazonaws.waf.mobilesdk.publicmodel.PublicObject;
import com.amazonaws.waf.mobilesdk.publicmodel.PublicObjectTypeAdapter;
import com.amazonaws.waf.mobilesdk.publicmodel.PublicRecord;
import com.amazonaws.waf.mobilesdk.publicmodel.PublicRecordTypeAdapter;
import com.amazonaws.waf.mobilesdk.publicmodel.PublicValue;
import com.amazonaws.waf.mobilesdk.publicmodel.PublicValueTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

// Supplies the SDK's own type adapters for its model classes.
public final class ModelTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        @SuppressWarnings("unchecked")
        Class<T> rawType = (Class<T>) typeToken.getRawType();

        // isAssignableFrom also matches subtypes, and the first true branch wins, so a type that
        // extends several of these bases gets the earliest adapter; reordering the checks changes
        // that choice.
        if (PublicValue.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new PublicValueTypeAdapter();
        } else if (InternalObject.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new InternalObjectTypeAdapter(gson);
        } else if (PublicObject.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new PublicObjectTypeAdapter(gson);
        } else if (PublicEntry.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new PublicEntryTypeAdapter();
        } else if (PublicRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new PublicRecordTypeAdapter();
        } else {
            return null;
        }
    }
}
