/*
 * Orders servers by ascending delay for QualityChecker; a null first server compares equal to
 * anything, and a null second server counts as delay 0.
 */
package app.ads.main;

import com.garvavio.free.data.entity.Server;

import java.util.Comparator;

public final class ServerDelayComparator<T> implements Comparator {
    public static final ServerDelayComparator INSTANCE = new ServerDelayComparator();

    @Override
    public int compare(Object obj, Object obj2) {
        Server server = (Server) obj;
        Server server2 = (Server) obj2;
        if (server != null) {
            return Float.compare(server.getDelaly(), server2 != null ? server2.getDelaly() : 0.0f);
        }
        return 0;
    }
}
