package app.net.observer;

import com.garvavio.free.data.entity.BaseEntity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.api.ApiError;
import app.api.net.BaseCallback;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Receives one response text and hands it to the BaseCallback it is: a non-zero "ccc" goes to
 * onFailure, otherwise String (or raw) callbacks get the text in onBody and typed callbacks get
 * the parsed "body" in onEntity. A transport failure goes to onSuccess(ApiError).
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onText(t);
    }

    @Override
    public void onError(Throwable e) {
        // An HTTP error status keeps its code; no response at all (no route, refused) gives -1.
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        onSuccess(new ApiError(code, e.getMessage()));
    }

    @Override
    public void onComplete() {
    }

    /**
     * Gets every failure that is not a "ccc" code: transport errors and typed responses with no
     * usable body. By default they are ignored.
     */
    public void onSuccess(ApiError apiError) {
    }

    public void onText(T t) {
        // Only BaseCallback subclasses get the text; any other observer drops it.
        if (!(this instanceof BaseCallback)) {
            return;
        }
        BaseCallback callback = (BaseCallback) this;
        String text = String.valueOf(t);
        try {
            JSONObject json = new JSONObject(text);
            // A missing "ccc" counts as 0, which means success.
            int ccc = json.optInt("ccc", 0);
            if (ccc != 0) {
                callback.onFailure(ccc, json.optString("msg"));
                return;
            }
        } catch (JSONException notAnObject) {
            // Not a JSON object: a String callback still gets the text, a typed one fails below.
        }
        Type type = bodyType();
        // A raw subclass (type null) is treated like a String callback.
        if (type == null || type == String.class) {
            callback.onBody(text);
            return;
        }
        BaseEntity<?> entity;
        // Gson reports malformed text as a RuntimeException, so bad JSON ends up as code -1 rather
        // than a crash.
        try {
            entity = new Gson().fromJson(text, new BaseCallback.ResponseType(type));
        } catch (RuntimeException e) {
            onSuccess(new ApiError(-1, e.getMessage()));
            return;
        }
        if (entity == null || entity.getBody() == null) {
            onSuccess(new ApiError(-1, "no body in response"));
            return;
        }
        callback.onEntity(entity.getBody());
    }

    // The T of "extends BaseCallback<T>", or null when the callback extends it raw.
    private Type bodyType() {
        Class<?> c = getClass();
        // Walks up to the class that extends BaseCallback directly, because only its generic
        // superclass carries T.
        while (c.getSuperclass() != null && c.getSuperclass() != BaseCallback.class) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        // If T is itself generic, for example List<Server>, the whole ParameterizedType is
        // returned.
        return superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : null;
    }
}
