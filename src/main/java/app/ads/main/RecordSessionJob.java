/*
 * Coroutine body that builds one usage log entry and, when the presenter has an ad banner, uploads
 * it as a one-element JSON list. It first resolves a device id. That is the value found under the
 * settings' userIdKey or, when that value is empty, an MD5 hex digest of the system ANDROID_ID (or
 * of a random UUID). The new id is passed back to storage under the same key, so a later run that
 * finds it there reuses it. The entry also carries the advertising id, a 0/1 tracking flag and the
 * user agent given to the constructor, and LogCallback receives the reply on the Android main
 * thread.
 */
package app.ads.main;

import android.provider.Settings;

import app.api.net.ApiConfig;
import app.api.net.ServerApi;
import app.api.store.AppSettings;
import app.net.api.ServiceFactory;
import com.google.gson.Gson;
import com.garvavio.free.App;
import com.garvavio.free.data.entity.LogEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.security.MessageDigest;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import p.x.c.k;

@DebugMetadata(c = "com.garvavio.free.ui.home.MainPresenter$recordSession$1", f = "MainPresenter.kt", l = {}, m = "invokeSuspend")
public final class RecordSessionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectPresenter presenter;
    public final String userAgent;

    public RecordSessionJob(ConnectPresenter connectPresenter, String str, Continuation completion) {
        super(2, completion);
        this.presenter = connectPresenter;
        this.userAgent = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        k.e(completion, "completion");
        return (Continuation<Unit>) (Continuation) new RecordSessionJob(presenter, userAgent, completion);
    }

    // Runs the body on a fresh instance with Unit as the input; the body has no suspension points,
    // so all of the work happens synchronously inside this call.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        RecordSessionJob recordSessionJob = new RecordSessionJob(presenter, userAgent, completion);
        Unit unit = Unit.INSTANCE;
        recordSessionJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            LogEntity logEntity = new LogEntity();
            logEntity.setLevel("free");
            AppSettings shared = AppSettings.INSTANCE;
            AppSettings settings = AppSettings.getInstance();
            String deviceId = settings.storage.b(settings.userIdKey, "");
            // Only a missing or empty stored id triggers generation; any non-empty value is used
            // as is.
            if (deviceId == null || deviceId.length() == 0) {
                String string = Settings.System.getString(App.getInstance().getContentResolver(), "android_id");
                // Fall back to a random id when ANDROID_ID is missing or the known shared value
                if (string == null || string.length() == 0 || k.a(string, "9774d56d682e549c")) {
                    string = UUID.randomUUID().toString();
                    k.d(string, "UUID.randomUUID().toString()");
                }
                k.e(string, "input");
                byte[] bytes = string.getBytes(p.c0.b.a);
                k.d(bytes, "(this as java.lang.String).getBytes(charset)");
                k.e(bytes, "inByteArray");
                // MD5 always gives 16 bytes whatever the input length, so the generated id is
                // always 32 lowercase hex characters.
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                k.d(messageDigest, "MessageDigest.getInstance(\"MD5\")");
                messageDigest.update(bytes);
                byte[] digest = messageDigest.digest();
                k.d(digest, "md.digest()");
                char[] cArr = "0123456789abcdef".toCharArray();
                // Hex-encode the digest
                int length = digest.length;
                // Each byte yields two characters, high nibble first and then low; for example,
                // byte 0x3F becomes '3' then 'f'.
                char[] cArr2 = new char[length << 1];
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    int i4 = i2 + 1;
                    // Masking before the shift drops the sign extension from the byte-to-int
                    // promotion, so a negative byte such as 0xAB still maps to 'a' and then 'b'.
                    cArr2[i2] = cArr[(digest[i3] & 240) >>> 4];
                    i2 = i4 + 1;
                    cArr2[i4] = cArr[digest[i3] & 15];
                }
                deviceId = new String(cArr2);
                k.d(deviceId, "org.apache.commons.codec…x.encodeHexString(digest)");
                settings.storage.d(settings.userIdKey, deviceId);
            }
            logEntity.setDeviceId(deviceId);
            f.i.b.c.a.w.a.a_2 advertisingInfo = f.i.b.c.a.w.a.b(App.getInstance());
            k.d(advertisingInfo, "advertisingIdInfo");
            String str = advertisingInfo.a;
            k.d(str, "advertisingIdInfo.id");
            logEntity.setAdId(str);
            boolean enabled = advertisingInfo.b;
            // The flag is stored as 1 when true and 0 otherwise.
            logEntity.setTrEnable(enabled ? 1 : 0);
            String str2 = this.userAgent;
            k.d(str2, "ua");
            logEntity.setUa(str2);
            // Without an ad banner, the entry is built but never sent.
            if (presenter.adBanner != null) {
                String json = new Gson().toJson(CollectionsKt.listOf(logEntity));
                k.d(json, "Gson().toJson(listOf(logEntity))");
                k.e(json, "log");
                k.e(json, "log");
                ServerApi api = ServiceFactory.create(ServerApi.class);
                String baseUrl = ((ApiConfig) ApiConfig.lazyInstance.getValue()).baseUrl;
                // The base URL is read from ApiConfig on each run, and the reply is observed on
                // the main thread before it reaches LogCallback.
                api.postEvents(baseUrl, json).observeOn(AndroidSchedulers.mainThread()).subscribe(new LogCallback());
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure, including those from the advertising-id lookup and the upload setup,
            // leaves invokeSuspend as the same Throwable, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from MessageDigest) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
