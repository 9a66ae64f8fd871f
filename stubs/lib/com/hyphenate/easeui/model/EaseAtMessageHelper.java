// Stand-in for EaseUI 3.x (not served): the users @-ed in the input and the groups where I was @-ed, in memory.
package com.hyphenate.easeui.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EaseAtMessageHelper {
    private static EaseAtMessageHelper instance;

    private final List<String> toAtUserList = new ArrayList<String>();
    private final Set<String> atMeGroupList = new HashSet<String>();

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroupList.remove(groupId);
    }

    public synchronized void cleanToAtUserList() {
        toAtUserList.clear();
    }
}
