package app.ping;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import p.x.c.k;

public final class PingUtils {

  /**
   * Measures round-trip latency to a host by running the system ping command and parsing its
   * summary line. It returns 1000 when the process cannot start, exits non-zero, prints nothing
   * matching, or throws.
   */
  public static final float measureLatency(String host) {
    k.e(host, "host");
    StringBuffer stringBuffer = new StringBuffer();
    Process process = null;
    try {
      Runtime runtime = Runtime.getRuntime();
      // The host is passed as one argument so it cannot be split into extra ping options
      process = runtime.exec(new String[]{"ping", "-c", "2", "-i", "0.2", "-W", "1", host});
    } catch (Exception unused) {
    }
    // 1000 is the fallback for every path that does not parse a number.
    float f = 1000.0f;
    try {
      if (process != null) {
        // waitFor blocks until ping exits, and only exit code 0 leads to parsing the output.
        Integer exitCode = Integer.valueOf(process.waitFor());
        if (exitCode != null && exitCode.intValue() == 0) {
          BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
          while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
              break;
            }
            // Lines are joined without separators; the pattern still matches because find searches
            // anywhere in the joined text.
            stringBuffer.append(readLine);
          }
          String output = stringBuffer.toString();
          k.d(output, "buffer.toString()");
          if (!TextUtils.isEmpty(output)) {
            // Takes the first value of the "min/avg/max/..." summary line
            Pattern compile = Pattern.compile("=\\s*([\\d.]+)/([\\d.]+)/([\\d.]+)/.*\\s*ms");
            k.d(compile, "Pattern.compile(\"=\\\\s*([\u2026.]+)/([\\\\d.]+)/.*\\\\s*ms\")");
            Matcher matcher = compile.matcher(output);
            k.d(matcher, "compile.matcher(line)");
            if (matcher.find()) {
              // For "rtt min/avg/max/mdev = 12.3/15.0/17.7/2.7 ms", group 1 is "12.3", so 12.3 is
              // returned.
              String group = matcher.group(1);
              if (group != null) {
                return Float.parseFloat(group);
              }
              return 1000.0f;
            }
          }
        }
      }
    } catch (Exception unused2) {
    } finally {
      // Destroying the process also closes its pipes.
      if (process != null) {
        // Runs on every exit, including the early returns inside the try.
        process.destroy();
      }
    }
    return f;
  }
}
