/*
 * Retrofit service whose methods each return an Observable of the raw response string. Most send
 * package, version and country as query parameters on paths resolved against the configured base
 * URL.
 */
package app.api.net;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServerApi {

  @GET("api/server/servers/")
  Observable<String> fetchServers(@Query("package") String packageName, @Query("version") String version, @Query("country") String country);

  @GET("api/server/conn/")
  Observable<String> fetchConnection(@Query("package") String packageName, @Query("version") String version, @Query("country") String country, @Query("mode") String mode);

  @GET("api/setting/whys/")
  Observable<String> fetchWhys(@Query("package") String packageName, @Query("version") String version, @Query("country") String country);

  /**
   * A POST that carries its parameters in the query string and sends no request body.
   */
  @POST("api/setting/ipInfo/")
  Observable<String> postIpInfo(@Query("package") String packageName, @Query("version") String version, @Query("country") String country);

  /**
   * An absolute URL, so the base URL does not apply here. domain fills the host suffix, and body
   * is sent as the request body.
   */
  @POST("https://pef.{domain}/events/")
  Observable<String> postEvents(@Path("domain") String domain, @Body String body);

  @GET("api/server/choice/")
  Observable<String> fetchServerChoice(@Query("package") String packageName, @Query("version") String version, @Query("country") String country, @Query("cid") int cid, @Query("mode") String mode);
}
