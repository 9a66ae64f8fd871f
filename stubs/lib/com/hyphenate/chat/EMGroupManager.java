// Stand-in for the Hyphenate IM SDK 3.x (not usable here, see README): group mute lists, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    /** Error code of the SDK for an invalid group id. */
    static final int GROUP_INVALID_ID = 600;

    private final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();

    EMGroupManager() {
    }

    /**
     * Any non-empty id gets a new empty group here, and no caller role is checked. The SDK asks
     * its server, which fails for a group that does not exist, and only a group's owner or admins
     * may mute members.
     */
    private EMGroup group(String groupId) throws HyphenateException {
        if (groupId == null || groupId.isEmpty()) {
            throw new HyphenateException(GROUP_INVALID_ID, "group id is invalid");
        }
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        return group;
    }

    /** One page (pageNum from 1) of the members still muted, each with the time (ms) the mute ends. */
    public synchronized Map<String, Long> fetchGroupMuteList(String groupId, int pageNum, int pageSize) throws HyphenateException {
        EMGroup group = group(groupId);
        long now = System.currentTimeMillis();
        for (Iterator<Long> it = group.muteList.values().iterator(); it.hasNext(); ) {
            if (it.next() <= now) {
                it.remove();
            }
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(group.muteList.entrySet());
        Map<String, Long> page = new LinkedHashMap<String, Long>();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); i < entries.size() && i < pageNum * pageSize; i++) {
            page.put(entries.get(i).getKey(), entries.get(i).getValue());
        }
        return page;
    }

    public synchronized EMGroup muteGroupMembers(String groupId, List<String> members, long duration) throws HyphenateException {
        EMGroup group = group(groupId);
        long until = System.currentTimeMillis() + duration;
        for (String member : members) {
            group.muteList.put(member, until);
        }
        return group;
    }

    public synchronized EMGroup unMuteGroupMembers(String groupId, List<String> members) throws HyphenateException {
        EMGroup group = group(groupId);
        for (String member : members) {
            group.muteList.remove(member);
        }
        return group;
    }
}
