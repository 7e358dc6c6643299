package type;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Wrapper class for capturing compile-time generic type of a class.
 */
public final class TypeToken<T> {

    public final Type type;
    public final Class<? super T> rawType;
    public final int typeHash;

    public TypeToken(Type type) {
        type.getClass();
        this.type = de.a_2.a(type);
        this.rawType = (Class<? super T>) de.a_2.f(this.type);
        this.typeHash = this.type.hashCode();
    }


    public TypeToken() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = de.a_2.a(((ParameterizedType) superClass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) de.a_2.f(this.type);
        this.typeHash = this.type.hashCode();
    }


    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?>
                && de.a_2.d(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.typeHash;
    }

    @Override
    public final String toString() {
        return de.a_2.i(this.type);
    }
}
