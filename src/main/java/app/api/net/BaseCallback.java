/*
 * Extends ApiObserver<String> with hooks that subclasses override and a silent flag fixed at
 * construction. It also provides ResponseType, which describes BaseEntity<T> as a generic type for
 * reflection-based use.
 */
package app.api.net;

import com.garvavio.free.data.entity.BaseEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.api.ApiError;
import app.net.observer.ApiObserver;
import app.util.text.log.LogFormatter;
import p.x.c.k;

/**
 * Base for response callbacks. Subclasses override onEntity, onBody or onFailure, and the defaults
 * here do nothing.
 */
public abstract class BaseCallback<T> extends ApiObserver<String> {
  public final boolean silent;
  public final String tag;

  public void onEntity(T entity) {
  }

  public void onFailure(int code, String message) {
  }

  public BaseCallback(boolean silent) {
    this.silent = silent;
    this.tag = "HttpCallBack";
  }

  public BaseCallback(boolean silent, int defaults) {
    // Bit 1 of defaults forces silent to false. The no-argument constructor and both startup
    // callbacks pass 1, so their silent is false whatever the first argument holds.
    silent = (defaults & 1) != 0 ? false : silent;
    this.silent = silent;
    this.tag = "HttpCallBack";
  }

  @Override
  public void onSuccess(ApiError apiError) {
    // Reads code and message only when apiError is non-null, so a null error puts null in both
    // places of the text.
    LogFormatter.start("Error Code:").append(apiError != null ? Integer.valueOf(apiError.code) : null).append(" Message:").append(apiError != null ? apiError.message : null).toString();
  }

  public void onBody(String data) {
    k.e(data, "data");
  }

  /**
   * Presents BaseEntity<type> as a ParameterizedType with no owner type and exactly one type
   * argument, the type given to the constructor.
   */
  public static final class ResponseType implements ParameterizedType {
    public final Type type;

    @Override
    public Type getOwnerType() {
      return null;
    }

    @Override
    public Type getRawType() {
      return BaseEntity.class;
    }

    public ResponseType(Type type) {
      k.e(type, "type");
      this.type = type;
    }

    @Override
    public Type[] getActualTypeArguments() {
      return new Type[]{this.type};
    }
  }

  public BaseCallback() {
    // Delegates with defaults set to 1, so silent ends up false.
    this(false, 1);
  }
}
