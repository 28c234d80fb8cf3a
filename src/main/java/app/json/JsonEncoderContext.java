/*
 * Writes object graphs as JSON through an android.util.JsonWriter, choosing the encoding by each
 * value's runtime type. encodeValue handles nulls, numbers, arrays, collections, maps and enums
 * itself. It hands other classes to a registered ObjectEncoder, which is wrapped in a JSON object,
 * or to a ScalarEncoder, and only then to the fallback encoder. Encoders call back into the add
 * methods, and encodeField decides whether a null field is written or dropped. One writer serves
 * the whole recursion, so each nested call must finish before the caller writes its next token.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ScalarEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter writer;
    /**
     * Keyed by exact runtime Class through getClass(), so a subclass does not find an encoder
     * registered for its superclass; the same holds for valueEncoders.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    /**
     * Tried last, after both maps and the Enum check, inside a JSON object opened just for it.
     */
    public final MapEntryEncoder fallbackEncoder;
    /**
     * When true, encodeField omits both the name and the value of a null field; when false it
     * writes the name followed by null.
     */
    public final boolean ignoreNullValues;
    /**
     * Final and set to true in the constructor, so the check in ensureOpen passes for every call
     * on this context.
     */
    public final boolean active;

    public JsonEncoderContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public final JsonEncoderContext encodeValue(Object value) {
        try {
            JsonWriter jsonWriter = this.writer;
            // Check order matters: Number comes before the array, map and encoder tests, and Map
            // before the encoder lookups, so an encoder registered for a Number or Map class is
            // never consulted.
            if (value == null) {
                jsonWriter.nullValue();
                return this;
            } else if (value instanceof Number) {
                jsonWriter.value((Number) value);
                return this;
            } else if (value.getClass().isArray()) {
                // A byte[] becomes one Base64 string, not a JSON array; flag 2 is Base64.NO_WRAP,
                // so no line breaks are inserted.
                if (value instanceof byte[]) {
                    byte[] bArr = (byte[]) value;
                    ensureOpen();
                    jsonWriter.value(Base64.encodeToString(bArr, 2));
                    return this;
                } else {
                    jsonWriter.beginArray();
                    if (value instanceof int[]) {
                        int[] iArr = (int[]) value;
                        // Primitive arrays are written element by element without recursion; for
                        // example, new int[]{1, 2} gives [1,2].
                        for (int i = 0; i < iArr.length; i++) {
                            jsonWriter.value(iArr[i]);
                        }
                    } else if (value instanceof long[]) {
                        long[] jArr = (long[]) value;
                        for (int i = 0; i < jArr.length; i++) {
                            long j6 = jArr[i];
                            ensureOpen();
                            jsonWriter.value(j6);
                        }
                    } else if (value instanceof double[]) {
                        double[] dArr = (double[]) value;
                        for (int i = 0; i < dArr.length; i++) {
                            jsonWriter.value(dArr[i]);
                        }
                    } else if (value instanceof boolean[]) {
                        boolean[] zArr = (boolean[]) value;
                        for (int i = 0; i < zArr.length; i++) {
                            jsonWriter.value(zArr[i]);
                        }
                    } else if (value instanceof Number[]) {
                        Number[] numberArr = (Number[]) value;
                        for (int i = 0; i < numberArr.length; i++) {
                            // Boxed and object arrays recurse through encodeValue, so a null
                            // element becomes null and a nested array becomes a nested JSON array.
                            encodeValue(numberArr[i]);
                        }
                    } else {
                        Object[] objArr = (Object[]) value;
                        for (int i = 0; i < objArr.length; i++) {
                            encodeValue(objArr[i]);
                        }
                    }
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Collection) {
                // Elements are written in iterator order, and an empty collection gives [].
                jsonWriter.beginArray();
                Iterator it = ((Collection) value).iterator();
                while (it.hasNext()) {
                    encodeValue(it.next());
                }
                jsonWriter.endArray();
                return this;
            } else {
                if (value instanceof Map) {
                    jsonWriter.beginObject();
                    Iterator entries = ((Map) value).entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        Object key = entry.getKey();
                        try {
                            // Map values go through encodeField, so ignoreNullValues also drops
                            // entries whose value is null.
                            encodeField(entry.getValue(), (String) key);
                        } catch (ClassCastException e) {
                            // A non-String key fails the cast and is reported with its value and
                            // class; a null key passes the cast and goes on to the writer as a
                            // name.
                            throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                        }
                    }
                    jsonWriter.endObject();
                    return this;
                }
                Class<?> cls = value.getClass();
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
                // The encoder writes inside an object this method opens and closes, so it has to
                // emit name/value pairs through the FieldDescriptor add methods.
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(value, this);
                    jsonWriter.endObject();
                    return this;
                }
                ScalarEncoder valueEncoder = (ScalarEncoder) this.valueEncoders.get(value.getClass());
                // A ScalarEncoder writes one bare value, as ValueEncoder does through add(String)
                // or add(boolean), with no object around it.
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this);
                    return this;
                } else if (value instanceof Enum) {
                    // An enum with no registered encoder is written as its name() string; a
                    // constant RED gives "RED".
                    String name = ((Enum) value).name();
                    ensureOpen();
                    jsonWriter.value(name);
                    return this;
                } else {
                    jsonWriter.beginObject();
                    this.fallbackEncoder.encode(value, this);
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, IOException from the writer included, is rethrown as it is and not
            // wrapped, so callers see the original type even though this method declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public final void ensureOpen() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        String name = fieldDescriptor.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String str = fieldDescriptor.name;
        ensureOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Object fields go through encodeField, so they follow the ignoreNullValues rule and
        // recurse into encodeValue.
        encodeField(obj, fieldDescriptor.name);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        ensureOpen();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        ensureOpen();
        this.writer.value(value);
        return this;
    }

    public final JsonEncoderContext encodeField(Object obj, String str) throws IOException {
        // With ignoreNullValues true, (null, "a") writes nothing and (5, "a") writes "a":5; with
        // it false, (null, "a") writes "a":null.
        if (this.ignoreNullValues) {
            if (obj != null) {
                ensureOpen();
                this.writer.name(str);
                encodeValue(obj);
            }
            return this;
        }
        ensureOpen();
        this.writer.name(str);
        if (obj == null) {
            this.writer.nullValue();
        } else {
            encodeValue(obj);
        }
        return this;
    }

    // Lets encodeValue pass checked exceptions on without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
