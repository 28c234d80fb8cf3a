/*
 * ObjectEncoder variants chosen by kind. Kind 1 writes a Map.Entry as an object with a key field
 * and a value field from MapFieldDescriptors. Every other kind rejects the value with an
 * EncodingException naming its class.
 */
package app.json;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import fields.MapFieldDescriptors;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext context = (ObjectEncoderContext) obj2;
                Object key = entry.getKey();
                // With JsonEncoderContext, both fields go through the Object add, so they follow
                // its null handling and recurse into nested values.
                context.add(MapFieldDescriptors.KEY, key);
                context.add(MapFieldDescriptors.VALUE, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
