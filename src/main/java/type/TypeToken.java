/*
 * Stores the canonical form of a Type, its raw class and a hash computed once. The Type comes
 * either from the caller or from the type argument of an anonymous subclass.
 */
package type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

/**
 * Wrapper class for capturing compile-time generic type of a class.
 */
public class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int typeHash;

    public TypeToken(Type type) {
        type.getClass();
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }


    public TypeToken() {
        Type superClass = getClass().getGenericSuperclass();
        // Example: new TypeToken<List<String>>() {} captures List<String> with rawType List; a
        // subclass with no type argument reaches this throw.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.typeHash = this.type.hashCode();
    }


    @Override
    public final boolean equals(Object o) {
        // Compares canonical types, not token classes, so an anonymous subclass equals a token
        // built from the same Type.
        return o instanceof TypeToken<?>
                && $Gson$Types.equals(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.typeHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
