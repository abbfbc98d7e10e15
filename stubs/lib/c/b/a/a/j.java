// Stand-in for SmartSwipe's SwipeConsumerExclusiveGroup (obfuscated c.b.a.a.j; not served): of the
// consumers in a group, at most one is open.
package c.b.a.a;

import java.util.ArrayList;
import java.util.List;

public class j {

    private final List<h> members = new ArrayList<>();

    void add(h consumer) {
        if (!members.contains(consumer)) {
            members.add(consumer);
        }
    }

    void remove(h consumer) {
        members.remove(consumer);
    }

    /** consumer is opening: close the others. */
    void opened(h consumer) {
        for (h member : members) {
            if (member != consumer && member.isOpened()) {
                member.close();
            }
        }
    }
}
