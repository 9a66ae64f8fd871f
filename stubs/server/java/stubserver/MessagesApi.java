// Part of the replacement backend (stubs/server): the endpoints of the conversation list, chats and quick replies.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The store's keys (seed.json): messagesConversations (each doctor's conversation rows, by
 * "owner", the doctor's IM name), messagesQuickReplies (by "doctor_id" and "type") and
 * messagesWaitReceive (patients waiting for a doctor, by "doctor_id"); imMessages, the messages that
 * the IM service keeps (msgId, from and to IM names, chatType "Chat" or "GroupChat" with to the
 * group's IM id, time in ms, text, ext the message's attributes), oldest first.
 */
class MessagesApi {

    static void register() {
        StubServer.API.put("hyj-inquiry/ImFriend/doctor/friend/list", MessagesApi::conversationList);
        StubServer.API.put("hyj-inquiry/ImFriend/updateUnreadNumber", MessagesApi::updateUnreadNumber);
        StubServer.API.put("hyj-inquiry/ImFriend/deleteSession", MessagesApi::deleteSession);
        StubServer.API.put("hyj-inquiry/ImFriend/setToTop", MessagesApi::setToTop);
        StubServer.API.put("hyj-inquiry/favorites/list", MessagesApi::quickReplyList);
        StubServer.API.put("hyj-inquiry/favorites/add", MessagesApi::quickReplyAdd);
        StubServer.API.put("hyj-inquiry/favorites/delete", MessagesApi::quickReplyDelete);
        StubServer.API.put("hyj-inquiry/inquiry/getWaitReceivePatient", MessagesApi::waitReceivePatients);
        StubServer.API.put("hyj-inquiry/inquiry/receive", MessagesApi::receive);
        StubServer.API.put("im/history", MessagesApi::imHistory);
    }

    static JsonArray conversations() {
        return StubServer.db.getAsJsonArray("messagesConversations");
    }

    static String imName(JsonObject doctor) {
        return doctor.getAsJsonObject("user").get("imUserName").getAsString();
    }

    /** The signed-in doctor's conversation row with that id, or a refusal. */
    static JsonObject conversation(StubServer.Req req, String id) {
        String owner = imName(req.doctor());
        for (JsonElement e : conversations()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("owner").getAsString().equals(owner) && c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new StubServer.Refusal(500, "会话不存在");
    }

    /** {conversation: [...]}: the doctor's rows, pinned ones (is_top "1") first, otherwise in store order. */
    static Object conversationList(StubServer.Req req) {
        String owner = imName(req.doctor());
        JsonArray top = new JsonArray();
        JsonArray rest = new JsonArray();
        for (JsonElement e : conversations()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("owner").getAsString().equals(owner)) {
                ("1".equals(c.get("is_top").getAsString()) ? top : rest).add(c);
            }
        }
        top.addAll(rest);
        JsonObject data = new JsonObject();
        data.add("conversation", top);
        return data;
    }

    /** plusX 0 clears the row's unread count; another number adds to it. */
    static Object updateUnreadNumber(StubServer.Req req) {
        JsonObject c = conversation(req, StubServer.require(req, "id", "会话id不能为空"));
        int plus = Integer.parseInt(StubServer.require(req, "plusX", "plusX不能为空"));
        c.addProperty("unread_number", plus == 0 ? 0 : c.get("unread_number").getAsInt() + plus);
        return null;
    }

    static Object deleteSession(StubServer.Req req) {
        JsonObject c = conversation(req, StubServer.require(req, "im_contact_id", "会话id不能为空"));
        conversations().remove(c);
        return null;
    }

    /** isTop 1 pins the conversation, 2 unpins it. */
    static Object setToTop(StubServer.Req req) {
        JsonObject c = conversation(req, StubServer.require(req, "im_contact_id", "会话id不能为空"));
        String isTop = StubServer.require(req, "isTop", "isTop不能为空");
        if (!isTop.equals("1") && !isTop.equals("2")) {
            throw new StubServer.Refusal(500, "isTop只能为1或2");
        }
        c.addProperty("is_top", isTop);
        return null;
    }

    /**
     * GET im/history?username= (the IM stand-in asks at sign-in): the messages the IM user sent or
     * received, and those of the groups it is a member of, oldest first.
     */
    static Object imHistory(StubServer.Req req) {
        String user = StubServer.require(req, "username", "username不能为空");
        JsonArray list = new JsonArray();
        for (JsonElement e : StubServer.array("imMessages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject group = m.get("chatType").getAsString().equals("GroupChat")
                    ? ContactsApi.find("contactsGroups", "group_id", m.get("to").getAsString()) : null;
            if (group != null ? ContactsApi.member(group, user) != null
                    : m.get("from").getAsString().equals(user) || m.get("to").getAsString().equals(user)) {
                list.add(m);
            }
        }
        return list;
    }

    /** The IM messages of a conversation row: those to its group (friend_type 3), else those between its owner and its user. */
    static List<JsonObject> chat(JsonObject c) {
        String owner = c.get("owner").getAsString();
        String other = c.get("username").getAsString();
        boolean group = c.get("friend_type").getAsString().equals("3");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : StubServer.array("imMessages")) {
            JsonObject m = e.getAsJsonObject();
            String from = m.get("from").getAsString();
            String to = m.get("to").getAsString();
            if (group == m.get("chatType").getAsString().equals("GroupChat")
                    && (group ? to.equals(other) : from.equals(owner) && to.equals(other) || from.equals(other) && to.equals(owner))) {
                list.add(m);
            }
        }
        return list;
    }

    static JsonArray quickReplies() {
        return StubServer.db.getAsJsonArray("messagesQuickReplies");
    }

    static Object quickReplyList(StubServer.Req req) {
        String doctorId = req.doctor().get("id").getAsString();
        String type = req.param("type");
        JsonArray list = new JsonArray();
        for (JsonElement e : quickReplies()) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("doctor_id").getAsString().equals(doctorId) && (type == null || q.get("type").getAsString().equals(type))) {
                list.add(q);
            }
        }
        return list;
    }

    /** JSON body {type, json_data}; replies with the new row. */
    static Object quickReplyAdd(StubServer.Req req) {
        String doctorId = req.doctor().get("id").getAsString();
        JsonObject body = req.json != null && req.json.isJsonObject() ? req.json.getAsJsonObject() : new JsonObject();
        String type = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsString() : "";
        String text = body.has("json_data") && !body.get("json_data").isJsonNull() ? body.get("json_data").getAsString() : "";
        if (type.isEmpty()) {
            throw new StubServer.Refusal(500, "类型不能为空");
        }
        if (text.trim().isEmpty()) {
            throw new StubServer.Refusal(500, "内容不能为空");
        }
        int id = 0;
        for (JsonElement e : quickReplies()) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", id + 1);
        q.addProperty("doctor_id", doctorId);
        q.addProperty("type", type);
        q.addProperty("json_data", text);
        quickReplies().add(q);
        return q;
    }

    static Object quickReplyDelete(StubServer.Req req) {
        String doctorId = req.doctor().get("id").getAsString();
        String id = StubServer.require(req, "id", "id不能为空");
        for (Iterator<JsonElement> it = quickReplies().iterator(); it.hasNext(); ) {
            JsonObject q = it.next().getAsJsonObject();
            if (q.get("id").getAsString().equals(id) && q.get("doctor_id").getAsString().equals(doctorId)) {
                it.remove();
                return null;
            }
        }
        throw new StubServer.Refusal(500, "快捷回复不存在");
    }

    static JsonArray waiting() {
        return StubServer.db.getAsJsonArray("messagesWaitReceive");
    }

    /** The patients waiting for the signed-in doctor, oldest first. */
    static Object waitReceivePatients(StubServer.Req req) {
        String doctorId = req.doctor().get("id").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement e : waiting()) {
            if (e.getAsJsonObject().get("doctor_id").getAsString().equals(doctorId)) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Takes the waiting patient (registerId): the row leaves the waiting list and a patient
     * conversation (friend_type 1) is opened for the doctor; replies with that conversation.
     */
    static Object receive(StubServer.Req req) {
        JsonObject doctor = req.doctor();
        String registerId = StubServer.require(req, "registerId", "registerId不能为空");
        JsonObject patient = null;
        for (JsonElement e : waiting()) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("registerId").getAsString().equals(registerId)
                    && w.get("doctor_id").getAsString().equals(doctor.get("id").getAsString())) {
                patient = w;
            }
        }
        if (patient == null) {
            throw new StubServer.Refusal(500, "该患者已被接诊");
        }
        waiting().remove(patient);
        String owner = imName(doctor);
        for (JsonElement e : conversations()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("owner").getAsString().equals(owner) && c.get("username").getAsString().equals(patient.get("im_user_name").getAsString())) {
                return c;
            }
        }
        int id = 0;
        for (JsonElement e : conversations()) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(id + 1));
        c.addProperty("uuid", UUID.randomUUID().toString());
        c.addProperty("owner", owner);
        c.add("username", patient.get("im_user_name"));
        c.add("nickname", patient.get("patient_name"));
        c.add("avatar", patient.get("avatar"));
        c.addProperty("friend_type", "1");
        c.add("patient_id", patient.get("patient_id"));
        c.addProperty("chatgroups_id", "");
        c.addProperty("unread_number", 0);
        c.addProperty("is_top", "2");
        c.add("last_msg", patient.get("symptom"));
        conversations().add(c);
        return c;
    }
}
