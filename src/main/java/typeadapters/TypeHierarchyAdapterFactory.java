/*
 * Gson factory that applies one adapter to a base type and every subtype of it. create returns a
 * wrapper only when the requested raw type is assignable to the base type, and null otherwise,
 * which lets Gson try its other factories. The wrapper writes through the shared adapter
 * unchanged. On read it rejects a non-null result that is not an instance of the requested type.
 */
package typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeHierarchyAdapterFactory
        implements TypeAdapterFactory {
    public final Class baseType__TypeHierarchyAdapterFactory;
    public final TypeAdapter adapter__TypeHierarchyAdapterFactory;

    @SuppressWarnings("unchecked")
    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson,
                   TypeToken<T2> typeToken) {
        final Class<? super T2> rawClassType = typeToken.getRawType();
        // Only subtypes match: with base Number, a request for Integer gets the wrapper and a
        // request for Object gets null.
        final boolean requiresAdapter = this.baseType__TypeHierarchyAdapterFactory.isAssignableFrom(rawClassType);
        return requiresAdapter ? new TypeAdapter<T2>() {
            @Override
            public final void write(JsonWriter jsonWriter, T2 value) throws IOException {
                adapter__TypeHierarchyAdapterFactory.write(jsonWriter, value);
            }

            @Override
            public final T2 read(JsonReader jsonReader) throws IOException {
                Object result = adapter__TypeHierarchyAdapterFactory.read(jsonReader);
                // With base Number and request Integer, a Double read by the adapter throws
                // Expected a java.lang.Integer but was java.lang.Double; a null result passes
                // through.
                if (result != null && !rawClassType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + rawClassType.getName()
                            + " but was " + result.getClass().getName());
                }
                // The unchecked cast cannot fail here, because non-null results were checked with
                // isInstance.
                return (T2) result;
            }
        } : null;
    }

    @Override
    public final String toString() {
        StringBuilder builderInstance = new StringBuilder();

        // Append base type and adapter details
        builderInstance.append("Factory[typeHierarchy=")
                .append(baseType__TypeHierarchyAdapterFactory.getName())
                .append(",adapter=")
                .append(adapter__TypeHierarchyAdapterFactory)
                .append("]");

        return builderInstance.toString();
    }

    /**
     * Both values are kept as given.
     */
    public TypeHierarchyAdapterFactory(Class baseType,
                                                    TypeAdapter adapter) {
        this.baseType__TypeHierarchyAdapterFactory = baseType;
        this.adapter__TypeHierarchyAdapterFactory = adapter;
    }
}
