// Stand-in for Gson's TypeToken under its minified name: b is the type argument of the subclass.
package f.i.e.f0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a<T> {
    public final Type b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
