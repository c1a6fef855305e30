package app.api.net;

import t.j0.f_2;
import t.j0.o_2;
import t.j0.s_2;
import t.j0.t_2;

/**
 * Every call except postEvents sends package, version and country as named parameters.
 */
public interface ServerApi {

  @f_2("api/server/servers/")
  n.a.d<String> fetchServers(@t_2("package") String packageName, @t_2("version") String version, @t_2("country") String country);

  @f_2("api/server/conn/")
  n.a.d<String> fetchConnection(@t_2("package") String packageName, @t_2("version") String version, @t_2("country") String country, @t_2("mode") String mode);

  @f_2("api/setting/whys/")
  n.a.d<String> fetchWhys(@t_2("package") String packageName, @t_2("version") String version, @t_2("country") String country);

  @o_2("api/setting/ipInfo/")
  n.a.d<String> postIpInfo(@t_2("package") String packageName, @t_2("version") String version, @t_2("country") String country);

  /**
   * Unlike the other paths, this is a full URL whose {domain} part comes from the domain argument.
   */
  @o_2("https://pef.{domain}/events/")
  n.a.d<String> postEvents(@s_2("domain") String domain, @t.j0.a String body);

  @f_2("api/server/choice/")
  n.a.d<String> fetchServerChoice(@t_2("package") String packageName, @t_2("version") String version, @t_2("country") String country, @t_2("cid") int cid, @t_2("mode") String mode);
}
