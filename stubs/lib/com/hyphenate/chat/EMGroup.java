// Stand-in for the Hyphenate IM SDK 3.x: a group as the in-memory IM knows it (its id and muted members).
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroup {
    private final String groupId;
    /** Muted member -> time (ms) the mute ends. */
    final Map<String, Long> muteList = new LinkedHashMap<String, Long>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
