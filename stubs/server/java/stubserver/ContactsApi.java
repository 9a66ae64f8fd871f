// Part of the replacement backend (stubs/server): the endpoints of the organisation, friends, groups, teams and search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The store's keys (seed.json): contactsDepts (departments of the hospitals, by
 * "hospital_id" and "parent_id"), contactsDirectory (every doctor of the organisation, by IM name),
 * contactsFriends (one row per direction: owner, friend, star 1/2, nickname the owner's note),
 * contactsPatients (each doctor's patients), contactsApplications (friend requests and group join
 * requests, state "0" pending, "1" agreed, "2" refused), contactsGroups and contactsTeams (with
 * their members). Conversations are the rows of messagesConversations (MessagesApi).
 */
class ContactsApi {

    /**
     * Each put maps a request path to its handler and replaces any handler the path already had.
     */
    static void register() {
        StubServer.API.put("hyj-inquiry/doctor/getDeptTree", ContactsApi::deptTree);
        StubServer.API.put("hyj-inquiry/doctor/getDeptAndDoctorByDeptId", ContactsApi::deptAndDoctor);
        StubServer.API.put("hyj-inquiry/doctor/getDeptListByHospitalId", ContactsApi::deptListByHospital);
        StubServer.API.put("hyj-inquiry/doctor/getHospitalListByUserId", ContactsApi::hospitalList);
        StubServer.API.put("hyj-inquiry/doctor/getDoctorListByDeptOrHospital", ContactsApi::doctorsUnder);
        StubServer.API.put("hyj-inquiry/doctor/getFriendList", ContactsApi::friendList);
        StubServer.API.put("hyj-inquiry/doctor/getStarFriendList", ContactsApi::starFriendList);
        StubServer.API.put("hyj-inquiry/doctor/getMyPatient", ContactsApi::myPatients);
        StubServer.API.put("hyj-inquiry/doctor/getFriendInfo", ContactsApi::friendInfo);
        StubServer.API.put("hyj-inquiry/doctor/addFriend", ContactsApi::addFriend);
        StubServer.API.put("hyj-inquiry/doctor/deleteFriend", ContactsApi::deleteFriend);
        StubServer.API.put("hyj-inquiry/doctor/setFriendStar", ContactsApi::setFriendStar);
        StubServer.API.put("hyj-inquiry/doctor/updateDoctorNickname", ContactsApi::updateNickname);
        StubServer.API.put("hyj-inquiry/doctor/getUserListByPhone", ContactsApi::userListByPhone);
        StubServer.API.put("hyj-inquiry/doctor/getUserListByPhone4Team", ContactsApi::userListByPhoneForTeam);
        StubServer.API.put("hyj-inquiry/doctor/getAllDoctorList", ContactsApi::allDoctorList);
        StubServer.API.put("hyj-inquiry/doctor/getFriendsForCreateGroup", ContactsApi::friendsForGroup);
        StubServer.API.put("hyj-inquiry/doctor/getFriendsForCreateTeam", ContactsApi::friendsForTeam);
        StubServer.API.put("hyj-inquiry/chatgroups/getMyPendingEvents", ContactsApi::pendingEvents);
        StubServer.API.put("hyj-inquiry/chatgroups/handlePendingEvents", ContactsApi::handlePendingEvent);
        StubServer.API.put("hyj-inquiry/ImFriend/addFriend", ContactsApi::openConversation);
        StubServer.API.put("hyj-inquiry/ImFriend/getImContactInfo", ContactsApi::contactInfo);
        StubServer.API.put("hyj-inquiry/ImFriend/deleteLastMsg", ContactsApi::deleteLastMsg);
        StubServer.API.put("hyj-inquiry/chatgroups/getGroupList", ContactsApi::groupList);
        StubServer.API.put("hyj-inquiry/chatgroups/createGroupNew", ContactsApi::createGroup);
        StubServer.API.put("hyj-inquiry/chatgroups/getGroupInfo", ContactsApi::groupInfo);
        StubServer.API.put("hyj-inquiry/chatgroups/updateNotDisturb", ContactsApi::updateNotDisturb);
        StubServer.API.put("hyj-inquiry/chatgroups/updateMembersonly", ContactsApi::updateMembersonly);
        StubServer.API.put("hyj-inquiry/chatgroups/updateGroupName", ContactsApi::updateGroupName);
        StubServer.API.put("hyj-inquiry/chatgroups/updateAnnouncement", ContactsApi::updateAnnouncement);
        StubServer.API.put("hyj-inquiry/chatgroups/updateAvatar", ContactsApi::updateGroupAvatar);
        StubServer.API.put("hyj-inquiry/chatgroups/quitGroup", ContactsApi::quitGroup);
        StubServer.API.put("hyj-inquiry/chatgroups/dissolveGroup", ContactsApi::dissolveGroup);
        StubServer.API.put("hyj-inquiry/chatgroups/inviteToGroup", ContactsApi::inviteToGroup);
        StubServer.API.put("hyj-inquiry/imteam/getTeamList", ContactsApi::teamList);
        StubServer.API.put("hyj-inquiry/imteam/createTeamNew", ContactsApi::createTeam);
        StubServer.API.put("hyj-inquiry/imteam/getTeamInfo", ContactsApi::teamInfo);
        StubServer.API.put("hyj-inquiry/imteam/joinTeam", ContactsApi::joinTeam);
        StubServer.API.put("hyj-inquiry/imteam/quitTeam", ContactsApi::quitTeam);
        StubServer.API.put("hyj-inquiry/imteam/dissolveTeam", ContactsApi::dissolveTeam);
        StubServer.API.put("hyj-inquiry/imteam/updateTeamName", ContactsApi::updateTeamName);
        StubServer.API.put("hyj-inquiry/imteam/updateAvatar", ContactsApi::updateTeamAvatar);
        StubServer.API.put("hyj-inquiry/search/searchContacts", ContactsApi::searchContacts);
        StubServer.API.put("hyj-inquiry/search/searchContactsById", ContactsApi::searchContactsById);
    }

    // ---- store helpers ----

    static JsonArray list(String key) {
        // A missing key gets an empty array stored under it, so callers can add to the result and
        // later calls return that same array.
        JsonArray a = StubServer.db.getAsJsonArray(key);
        if (a == null) {
            a = new JsonArray();
            StubServer.db.add(key, a);
        }
        return a;
    }

    /**
     * A missing field and a JSON null both read as "", so an absent parent_id counts as top level;
     * numbers read as their text, e.g. id 3 as "3".
     */
    static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /**
     * The signed-in doctor's IM user name; owner fields, group members and team members are all
     * compared against it.
     */
    static String me(StubServer.Req req) {
        return req.doctor().getAsJsonObject("user").get("imUserName").getAsString();
    }

    /**
     * First row whose field, read as text, equals value, or null; because of str, a numeric id
     * such as an application's matches the request's text "3".
     */
    static JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A doctor of the directory; a signed-in doctor missing from it gets a row from the account. */
    static JsonObject person(String im) {
        JsonObject p = find("contactsDirectory", "im_user_name", im);
        if (p == null) {
            // Only names of the form "doctor" plus an account id are resolved from accounts:
            // "doctor12" looks up id "12". For other names doctorBy is still called, its result
            // dropped and null returned.
            JsonObject d = StubServer.doctorBy("id", im.replaceFirst("^doctor", ""));
            if (d == null || !im.startsWith("doctor")) {
                return null;
            }
            p = new JsonObject();
            JsonObject user = d.getAsJsonObject("user");
            p.addProperty("im_user_name", im);
            p.addProperty("doctor_id", str(d, "id"));
            p.addProperty("doctor_name", str(user, "realName"));
            p.addProperty("doctor_pic", str(user, "avatar"));
            p.addProperty("phone", str(d, "phone"));
            p.addProperty("email", str(d, "email"));
            p.addProperty("dept_id", "");
            p.addProperty("dept_name", str(d, "practisingDeptName"));
            p.addProperty("level", str(d, "level"));
            // The new row is stored, so later calls find it in the directory and account changes
            // made afterwards do not show; its empty dept_id puts it under no department.
            list("contactsDirectory").add(p);
        }
        return p;
    }

    static JsonObject personOrRefuse(String im) {
        // A null name is refused without a lookup.
        JsonObject p = im == null ? null : person(im);
        if (p == null) {
            throw new StubServer.Refusal(500, "用户不存在");
        }
        return p;
    }

    /**
     * Rows are one-way: a row with owner a and friend b says nothing about b's row for a.
     */
    static JsonObject friendRow(String owner, String friend) {
        for (JsonElement e : list("contactsFriends")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "owner").equals(owner) && str(f, "friend").equals(friend)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Adds each direction only when missing, so a second call or a half-made friendship gives no
     * duplicates; new rows are not starred (2) and have no note.
     */
    static void befriend(String a, String b) {
        for (String[] pair : new String[][]{{a, b}, {b, a}}) {
            if (friendRow(pair[0], pair[1]) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("owner", pair[0]);
                f.addProperty("friend", pair[1]);
                f.addProperty("star", 2);
                f.addProperty("nickname", "");
                list("contactsFriends").add(f);
            }
        }
    }

    /**
     * The owner's note for the friend if set, else the directory name, else the IM name itself: a
     * note wins over the name, and an unknown "x9" shows as "x9".
     */
    static String shownName(String owner, String im) {
        JsonObject f = friendRow(owner, im);
        if (f != null && !str(f, "nickname").isEmpty()) {
            return str(f, "nickname");
        }
        JsonObject p = person(im);
        return p == null ? im : str(p, "doctor_name");
    }

    /**
     * One more than the larger of start and every stored id; ids must parse as integers. Start
     * 7000 with ids 7001 and 7003 gives 7004; an empty list gives 7001.
     */
    static int nextId(String key, int start) {
        int id = start;
        for (JsonElement e : list(key)) {
            id = Math.max(id, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        }
        return id + 1;
    }

    /**
     * Splits on commas, trims and drops blanks; null gives an empty list. "a, ,b" gives [a, b];
     * repeated names are kept.
     */
    static List<String> names(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : (commaList == null ? "" : commaList).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    // ---- organisation ----

    static JsonArray hospitalIds(StubServer.Req req) {
        return req.doctor().getAsJsonArray("hospitalIds");
    }

    /** The signed-in doctor's hospitals, each with its top departments (the whole envelope is read). */
    static Object deptTree(StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement id : hospitalIds(req)) {
            JsonObject h = find("hospitals", "hospital_id", id.getAsString());
            // Hospital ids the store does not have are skipped.
            if (h == null) continue;
            JsonObject item = new JsonObject();
            item.add("hospital_id", h.get("hospital_id"));
            item.add("hospital_name", h.get("hospital_name"));
            item.add("avatar", h.get("avatar"));
            JsonArray depts = new JsonArray();
            for (JsonElement e : list("contactsDepts")) {
                JsonObject d = e.getAsJsonObject();
                // Top departments are those whose parent_id is missing or empty; their stored name
                // field goes out as dept_name.
                if (str(d, "hospital_id").equals(id.getAsString()) && str(d, "parent_id").isEmpty()) {
                    JsonObject dept = new JsonObject();
                    dept.add("dept_id", d.get("dept_id"));
                    dept.add("dept_name", d.get("name"));
                    depts.add(dept);
                }
            }
            item.add("deptList", depts);
            out.add(item);
        }
        return out;
    }

    /** Every doctor in the department and its sub-departments. */
    static List<JsonObject> doctorsOfDept(String deptId) {
        List<JsonObject> out = new ArrayList<>();
        List<String> depts = new ArrayList<>();
        depts.add(deptId);
        // Breadth-first: children are appended to depts while the index walks it, so grandchildren
        // are reached too; A with child B and grandchild C gives [A, B, C]. Parent links have to
        // form a tree, since a cycle would keep appending and the loop would not end.
        for (int i = 0; i < depts.size(); i++) {
            for (JsonElement e : list("contactsDepts")) {
                if (str(e.getAsJsonObject(), "parent_id").equals(depts.get(i))) {
                    depts.add(str(e.getAsJsonObject(), "dept_id"));
                }
            }
        }
        // Directory rows match by dept_id, so doctors with an empty dept_id, such as those
        // person() adds, are never listed here.
        for (JsonElement e : list("contactsDirectory")) {
            if (depts.contains(str(e.getAsJsonObject(), "dept_id"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject deptItem(JsonObject d) {
        JsonObject item = new JsonObject();
        item.add("dept_id", d.get("dept_id"));
        item.add("hospital_id", d.get("hospital_id"));
        item.add("name", d.get("name"));
        item.addProperty("type", "dept");
        // doctor_count and doctor_im_username cover the whole subtree, not just doctors placed
        // directly in this department.
        List<JsonObject> doctors = doctorsOfDept(str(d, "dept_id"));
        item.addProperty("doctor_count", doctors.size());
        StringBuilder ims = new StringBuilder();
        for (JsonObject p : doctors) {
            ims.append(ims.length() == 0 ? "" : ",").append(str(p, "im_user_name"));
        }
        item.addProperty("doctor_im_username", ims.toString());
        item.addProperty("avatar", "");
        return item;
    }

    /**
     * status is the caller's: "" in the organisation lists, the friend state in userListByPhone,
     * membership in userListByPhoneForTeam.
     */
    static JsonObject doctorItem(JsonObject p, String status) {
        JsonObject item = new JsonObject();
        item.add("im_user_name", p.get("im_user_name"));
        item.add("doctor_name", p.get("doctor_name"));
        item.add("doctor_pic", p.get("doctor_pic"));
        item.add("dept_name", p.get("dept_name"));
        item.addProperty("status", status);
        return item;
    }

    /** {deptList, doctorList}: the sub-departments and the doctors of one department. */
    static Object deptAndDoctor(StubServer.Req req) {
        String deptId = StubServer.require(req, "deptId", "请选择科室");
        JsonObject out = new JsonObject();
        JsonArray depts = new JsonArray();
        for (JsonElement e : list("contactsDepts")) {
            // Only direct children are listed, though each one's count covers its subtree; doctors
            // are those whose dept_id is exactly this department.
            if (str(e.getAsJsonObject(), "parent_id").equals(deptId)) {
                depts.add(deptItem(e.getAsJsonObject()));
            }
        }
        JsonArray doctors = new JsonArray();
        for (JsonElement e : list("contactsDirectory")) {
            if (str(e.getAsJsonObject(), "dept_id").equals(deptId)) {
                doctors.add(doctorItem(e.getAsJsonObject(), ""));
            }
        }
        out.add("deptList", depts);
        out.add("doctorList", doctors);
        return out;
    }

    /** {deptList, doctorList}: the top departments of one hospital (it has no doctors of its own). */
    static Object deptListByHospital(StubServer.Req req) {
        String hospitalId = StubServer.require(req, "hospitalId", "请选择医院");
        JsonObject out = new JsonObject();
        JsonArray depts = new JsonArray();
        for (JsonElement e : list("contactsDepts")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "hospital_id").equals(hospitalId) && str(d, "parent_id").isEmpty()) {
                depts.add(deptItem(d));
            }
        }
        out.add("deptList", depts);
        out.add("doctorList", new JsonArray());
        return out;
    }

    /** The signed-in doctor's hospitals as picker rows of type "hospital". */
    static Object hospitalList(StubServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement id : hospitalIds(req)) {
            JsonObject h = find("hospitals", "hospital_id", id.getAsString());
            if (h == null) continue;
            JsonObject item = new JsonObject();
            item.add("hospital_id", h.get("hospital_id"));
            item.addProperty("dept_id", "");
            item.add("name", h.get("hospital_name"));
            item.addProperty("type", "hospital");
            item.add("avatar", h.get("avatar"));
            StringBuilder ims = new StringBuilder();
            int count = 0;
            // The count sums the subtrees of the hospital's top departments; a doctor without a
            // department is not counted.
            for (JsonElement e : list("contactsDepts")) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "hospital_id").equals(id.getAsString()) && str(d, "parent_id").isEmpty()) {
                    for (JsonObject p : doctorsOfDept(str(d, "dept_id"))) {
                        ims.append(ims.length() == 0 ? "" : ",").append(str(p, "im_user_name"));
                        count++;
                    }
                }
            }
            item.addProperty("doctor_count", count);
            item.addProperty("doctor_im_username", ims.toString());
            out.add(item);
        }
        return out;
    }

    /** Every doctor under a department (deptId) or a hospital (hospitalId). */
    static Object doctorsUnder(StubServer.Req req) {
        JsonArray out = new JsonArray();
        // deptId wins when both are given; with neither the list is empty.
        if (req.param("deptId") != null) {
            for (JsonObject p : doctorsOfDept(req.param("deptId"))) {
                out.add(doctorItem(p, ""));
            }
        } else if (req.param("hospitalId") != null) {
            for (JsonElement e : list("contactsDepts")) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "hospital_id").equals(req.param("hospitalId")) && str(d, "parent_id").isEmpty()) {
                    for (JsonObject p : doctorsOfDept(str(d, "dept_id"))) {
                        out.add(doctorItem(p, ""));
                    }
                }
            }
        }
        return out;
    }

    // ---- friends and patients ----

    static JsonArray friends(String owner, boolean starredOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("contactsFriends")) {
            JsonObject f = e.getAsJsonObject();
            // Only the owner's rows; with starredOnly, star must be 1 and must be present, since
            // getAsInt is called on it.
            if (!str(f, "owner").equals(owner) || (starredOnly && f.get("star").getAsInt() != 1)) continue;
            JsonObject p = person(str(f, "friend"));
            // Friends neither in the directory nor resolvable from accounts are left out.
            if (p == null) continue;
            JsonObject item = new JsonObject();
            item.add("im_user_name", p.get("im_user_name"));
            // nickname is what the owner sees: its note for the friend, or the friend's name.
            item.addProperty("nickname", shownName(owner, str(f, "friend")));
            item.add("avatar", p.get("doctor_pic"));
            out.add(item);
        }
        return out;
    }

    static Object friendList(StubServer.Req req) {
        return friends(me(req), false);
    }

    static Object starFriendList(StubServer.Req req) {
        return friends(me(req), true);
    }

    static Object myPatients(StubServer.Req req) {
        String owner = me(req);
        JsonArray out = new JsonArray();
        // Rows go out as stored, with every field they have, matched on their doctor field.
        for (JsonElement e : list("contactsPatients")) {
            if (str(e.getAsJsonObject(), "doctor").equals(owner)) {
                out.add(e);
            }
        }
        return out;
    }

    /** A doctor's profile as the signed-in doctor sees it: friend_status 3 for a friend, star, note, pin. */
    static Object friendInfo(StubServer.Req req) {
        String owner = me(req);
        String im = req.param("friendImUsername");
        JsonObject p = personOrRefuse(im);
        // A copy, so the fields added below do not end up in the directory row.
        JsonObject out = p.deepCopy();
        JsonObject f = friendRow(owner, im);
        out.addProperty("friend_status", f != null ? 3 : 0);
        out.addProperty("star", f != null ? f.get("star").getAsInt() : 2);
        out.addProperty("nickname", f != null ? str(f, "nickname") : "");
        String top = "2";
        // is_top comes from the owner's conversation with the doctor, the last matching row, and
        // is "2" when there is none.
        for (JsonElement e : list("messagesConversations")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "owner").equals(owner) && str(c, "username").equals(im)) {
                top = str(c, "is_top");
            }
        }
        out.addProperty("is_top", top);
        return out;
    }

    /** A friend request (code "1") to the doctor, unless they are friends or one is pending. */
    static Object addFriend(StubServer.Req req) {
        String owner = me(req);
        String target = req.param("targetImUsername");
        // Checked before the equality test, so a missing target is refused as an unknown user
        // rather than failing on null.
        personOrRefuse(target);
        if (target.equals(owner)) {
            throw new StubServer.Refusal(500, "不能添加自己为好友");
        }
        // Only the owner's side of the friendship is checked.
        if (friendRow(owner, target) != null) {
            throw new StubServer.Refusal(500, "对方已经是您的好友");
        }
        for (JsonElement e : list("contactsApplications")) {
            JsonObject a = e.getAsJsonObject();
            // A second request while one is still pending returns without adding another, so
            // repeating the call changes nothing.
            if (str(a, "code").equals("1") && str(a, "from").equals(owner) && str(a, "to").equals(target) && str(a, "state").equals("0")) {
                return null;
            }
        }
        JsonObject a = new JsonObject();
        // The id is stored as a number; find in handlePendingEvent still matches it against the
        // request's text through str.
        a.addProperty("id", nextId("contactsApplications", 0));
        a.addProperty("code", "1");
        a.addProperty("from", owner);
        a.addProperty("to", target);
        a.addProperty("group", "");
        a.addProperty("state", "0");
        list("contactsApplications").add(a);
        return null;
    }

    static Object deleteFriend(StubServer.Req req) {
        String owner = me(req);
        String target = req.param("targetImUsername");
        // Only the owner's row is checked, but both directions are removed below.
        if (friendRow(owner, target) == null) {
            throw new StubServer.Refusal(500, "对方不是您的好友");
        }
        // The iterator removes in place, so every matching row, in either direction, goes.
        Iterator<JsonElement> it = list("contactsFriends").iterator();
        while (it.hasNext()) {
            JsonObject f = it.next().getAsJsonObject();
            if ((str(f, "owner").equals(owner) && str(f, "friend").equals(target))
                    || (str(f, "owner").equals(target) && str(f, "friend").equals(owner))) {
                it.remove();
            }
        }
        return null;
    }

    static JsonObject myFriendOrRefuse(StubServer.Req req, String target) {
        JsonObject f = friendRow(me(req), target);
        if (f == null) {
            throw new StubServer.Refusal(500, "对方不是您的好友");
        }
        return f;
    }

    static Object setFriendStar(StubServer.Req req) {
        JsonObject f = myFriendOrRefuse(req, req.param("targetImUsername"));
        // Only "1" stars; any other value, or none, unstars. The friend's own row for the owner is
        // unchanged.
        f.addProperty("star", "1".equals(req.param("star")) ? 1 : 2);
        return null;
    }

    static Object updateNickname(StubServer.Req req) {
        JsonObject f = myFriendOrRefuse(req, req.param("targetImUsername"));
        // A missing nickname clears the note, so shownName falls back to the directory name.
        f.addProperty("nickname", req.param("nickname") == null ? "" : req.param("nickname"));
        return null;
    }

    /** Doctors whose phone or name contains the text; status "2" friend, "3" request sent, "1" addable. */
    static Object userListByPhone(StubServer.Req req) {
        String owner = me(req);
        String text = StubServer.require(req, "phone", "请输入手机号或姓名");
        JsonArray out = new JsonArray();
        // Only the directory is searched: a doctor that person() has not yet added from accounts
        // is not found. The signed-in doctor is left out.
        for (JsonElement e : list("contactsDirectory")) {
            JsonObject p = e.getAsJsonObject();
            String im = str(p, "im_user_name");
            if (im.equals(owner) || !(str(p, "phone").contains(text) || str(p, "doctor_name").contains(text))) continue;
            String status = "1";
            // Friendship wins over a pending request; only requests the owner sent count, not ones
            // it received.
            if (friendRow(owner, im) != null) {
                status = "2";
            } else {
                for (JsonElement a : list("contactsApplications")) {
                    JsonObject ap = a.getAsJsonObject();
                    if (str(ap, "code").equals("1") && str(ap, "from").equals(owner) && str(ap, "to").equals(im) && str(ap, "state").equals("0")) {
                        status = "3";
                    }
                }
            }
            out.add(doctorItem(p, status));
        }
        return out;
    }

    /** Every doctor of the organisation whose phone or name contains the text. */
    static Object allDoctorList(StubServer.Req req) {
        String text = StubServer.require(req, "phone", "请输入手机号或姓名");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("contactsDirectory")) {
            JsonObject p = e.getAsJsonObject();
            // Unlike userListByPhone, the signed-in doctor is included and status is empty.
            if (str(p, "phone").contains(text) || str(p, "doctor_name").contains(text)) {
                out.add(doctorItem(p, ""));
            }
        }
        return out;
    }

    /** Doctors for a team; status "0" can be invited, "2" is a member. */
    static Object userListByPhoneForTeam(StubServer.Req req) {
        String text = StubServer.require(req, "phone", "请输入手机号或姓名");
        JsonObject team = teamOrRefuse(req.param("team_id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : list("contactsDirectory")) {
            JsonObject p = e.getAsJsonObject();
            if (!(str(p, "phone").contains(text) || str(p, "doctor_name").contains(text))) continue;
            // Team members are stored as plain name strings, so contains compares the directory's
            // name primitive by value.
            out.add(doctorItem(p, team.getAsJsonArray("members").contains(p.get("im_user_name")) ? "2" : "0"));
        }
        return out;
    }

    /**
     * membersIn holds names as JSON strings; status 2 marks those already in, 0 the rest, and a
     * null membersIn leaves everyone at 0. Rows come from the owner's friend rows.
     */
    static JsonArray pickFriends(String owner, JsonArray membersIn) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("contactsFriends")) {
            JsonObject f = e.getAsJsonObject();
            if (!str(f, "owner").equals(owner)) continue;
            JsonObject p = person(str(f, "friend"));
            if (p == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("status", membersIn != null && membersIn.contains(p.get("im_user_name")) ? 2 : 0);
            item.add("im_user_name", p.get("im_user_name"));
            item.addProperty("real_name", shownName(owner, str(f, "friend")));
            item.add("avatar", p.get("doctor_pic"));
            out.add(item);
        }
        return out;
    }

    /** The friends to pick from; with id, the members of that group show as added (2). */
    static Object friendsForGroup(StubServer.Req req) {
        JsonArray members = null;
        if (req.param("id") != null) {
            members = new JsonArray();
            // Group members are objects, so their names are copied into an array of strings that
            // pickFriends can test with contains; an id that is no group is refused.
            for (JsonElement m : groupOrRefuse(req.param("id")).getAsJsonArray("members")) {
                members.add(m.getAsJsonObject().get("im_user_name"));
            }
        }
        return pickFriends(me(req), members);
    }

    static Object friendsForTeam(StubServer.Req req) {
        // Team members are already name strings, so the team's own array is passed.
        return pickFriends(me(req), req.param("id") == null ? null : teamOrRefuse(req.param("id")).getAsJsonArray("members"));
    }

    // ---- applications ----

    /** Applications to the doctor (friend requests, join requests to the doctor's groups) and those it sent (code "3"). */
    static Object pendingEvents(StubServer.Req req) {
        String owner = me(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : list("contactsApplications")) {
            JsonObject a = e.getAsJsonObject();
            // Only pending applications (state "0") are listed.
            if (!str(a, "state").equals("0")) continue;
            boolean toMe = str(a, "to").equals(owner);
            boolean fromMe = str(a, "from").equals(owner);
            if (!toMe && !fromMe) continue;
            // The other party is the sender for an application to the owner and the addressee for
            // one it sent. A group join request stores the invited doctor as sender and the group
            // owner as addressee, so the owner sees the invitee, and the invitee sees the request
            // as its own, with code "3".
            JsonObject other = person(toMe ? str(a, "from") : str(a, "to"));
            JsonObject item = new JsonObject();
            item.add("id", a.get("id"));
            item.addProperty("code", toMe ? str(a, "code") : "3");
            item.addProperty("name", other == null ? "" : str(other, "doctor_name"));
            item.addProperty("avatar", other == null ? "" : str(other, "doctor_pic"));
            String content;
            if (!toMe) {
                content = "等待对方验证";
            } else if (str(a, "code").equals("4")) {
                // A group no longer in the store leaves only the text, without a name.
                JsonObject g = find("contactsGroups", "id", str(a, "group"));
                content = "申请加入群聊" + (g == null ? "" : "「" + str(g, "name") + "」");
            } else {
                content = "请求添加您为好友";
            }
            item.addProperty("content", content);
            out.add(item);
        }
        return out;
    }

    /** agree 1: the friendship or membership is made; 2: refused. */
    static Object handlePendingEvent(StubServer.Req req) {
        String owner = me(req);
        JsonObject a = find("contactsApplications", "id", StubServer.require(req, "id", "参数错误"));
        // Only the addressee may handle an application, and only while it is pending.
        if (a == null || !str(a, "to").equals(owner) || !str(a, "state").equals("0")) {
            throw new StubServer.Refusal(500, "该申请不存在或已处理");
        }
        // Only agree "1" accepts; any other value, or none, marks it refused (2).
        boolean agree = "1".equals(req.param("agree"));
        a.addProperty("state", agree ? "1" : "2");
        if (agree) {
            // A join request (code 4) adds its sender, the invited doctor, to the group; any other
            // code makes the two doctors friends both ways.
            if (str(a, "code").equals("4")) {
                addMember(groupOrRefuse(str(a, "group")), str(a, "from"));
            } else {
                befriend(str(a, "from"), str(a, "to"));
            }
        }
        return null;
    }

    // ---- conversations ----

    static JsonObject conversationRow(String owner, String username, String nickname, String avatar, String friendType, String groupId) {
        for (JsonElement e : list("messagesConversations")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "owner").equals(owner) && str(c, "username").equals(username)) {
                return c;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId("messagesConversations", 5000)));
        c.addProperty("uuid", UUID.randomUUID().toString());
        c.addProperty("owner", owner);
        c.addProperty("username", username);
        c.addProperty("nickname", nickname);
        c.addProperty("avatar", avatar);
        c.addProperty("friend_type", friendType);
        c.addProperty("patient_id", "");
        c.addProperty("chatgroups_id", groupId);
        c.addProperty("unread_number", 0);
        c.addProperty("is_top", "2");
        c.addProperty("last_msg", "");
        list("messagesConversations").add(c);
        return c;
    }

    /** The conversation of the signed-in doctor with another doctor, made if missing: {id, uuid}. */
    static Object openConversation(StubServer.Req req) {
        String owner = me(req);
        JsonObject p = personOrRefuse(req.param("friendUsername"));
        // friend_type 2 marks a doctor; the nickname is fixed at creation, so a note set later
        // does not rename an existing row.
        JsonObject c = conversationRow(owner, str(p, "im_user_name"), shownName(owner, str(p, "im_user_name")), str(p, "doctor_pic"), "2", "");
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("uuid", c.get("uuid"));
        return out;
    }

    static JsonObject myConversation(StubServer.Req req, String id) {
        String owner = me(req);
        // Only the signed-in doctor's rows are searched, so another doctor's conversation id is
        // refused as missing.
        for (JsonElement e : list("messagesConversations")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "owner").equals(owner) && str(c, "id").equals(id)) {
                return c;
            }
        }
        throw new StubServer.Refusal(500, "会话不存在");
    }

    /** Who a conversation is with: friend_type 1 patient, 2 doctor, 3 group. */
    static Object contactInfo(StubServer.Req req) {
        JsonObject c = myConversation(req, req.param("im_contact_id"));
        JsonObject out = new JsonObject();
        out.add("friend_type", c.get("friend_type"));
        out.add("nickname", c.get("nickname"));
        out.add("avatar", c.get("avatar"));
        out.add("patient_id", c.get("patient_id"));
        out.add("im_contact_id", c.get("id"));
        out.add("uuid", c.get("uuid"));
        out.add("im_user_name", c.get("username"));
        // For a group the username is its group_id, e.g. "group7001", so group_id and im_user_name
        // carry the same value.
        out.add("group_id", c.get("username"));
        out.add("chatgroups_id", c.get("chatgroups_id"));
        return out;
    }

    static Object deleteLastMsg(StubServer.Req req) {
        // Clears only the conversation row's preview text.
        myConversation(req, req.param("im_contact_id")).addProperty("last_msg", "");
        return null;
    }

    // ---- groups ----

    static JsonObject groupOrRefuse(String id) {
        JsonObject g = id == null ? null : find("contactsGroups", "id", id);
        if (g == null) {
            throw new StubServer.Refusal(500, "群聊不存在");
        }
        return g;
    }

    /**
     * Group members are objects with im_user_name and notDisturb, unlike team members, which are
     * plain names.
     */
    static JsonObject member(JsonObject group, String im) {
        for (JsonElement m : group.getAsJsonArray("members")) {
            if (str(m.getAsJsonObject(), "im_user_name").equals(im)) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject memberGroupOrRefuse(StubServer.Req req, String id) {
        JsonObject g = groupOrRefuse(id);
        if (member(g, me(req)) == null) {
            throw new StubServer.Refusal(500, "您不在该群聊中");
        }
        return g;
    }

    static JsonObject ownGroupOrRefuse(StubServer.Req req, String id) {
        JsonObject g = groupOrRefuse(id);
        // Only the group's owner passes; membership alone is not enough.
        if (!str(g, "owner").equals(me(req))) {
            throw new StubServer.Refusal(500, "只有群主可以操作");
        }
        return g;
    }

    /** The members' avatars, comma-separated (up to 9), when the group has none of its own. */
    static String groupAvatar(JsonObject g) {
        if (!str(g, "avatar").isEmpty()) {
            return str(g, "avatar");
        }
        StringBuilder s = new StringBuilder();
        int n = 0;
        for (JsonElement m : g.getAsJsonArray("members")) {
            JsonObject p = person(str(m.getAsJsonObject(), "im_user_name"));
            // n only grows for members with a picture, and the post-increment lets the first nine
            // through: twelve members with pictures give nine, and members without one are skipped
            // and not counted.
            if (p != null && !str(p, "doctor_pic").isEmpty() && n++ < 9) {
                s.append(s.length() == 0 ? "" : ",").append(str(p, "doctor_pic"));
            }
        }
        return s.toString();
    }

    /**
     * A member is added once, with notDisturb "2"; the conversation row is looked up or made on
     * every call, so each member gets the group in its conversation list, keyed by group_id.
     */
    static void addMember(JsonObject g, String im) {
        if (member(g, im) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("im_user_name", im);
            m.addProperty("notDisturb", "2");
            g.getAsJsonArray("members").add(m);
        }
        conversationRow(im, str(g, "group_id"), str(g, "name"), "", "3", str(g, "id"));
    }

    /**
     * owner is the viewer; building the item also makes the viewer's conversation row if missing,
     * which supplies im_contact_id and uuid.
     */
    static JsonObject groupItem(String owner, JsonObject g) {
        JsonObject c = conversationRow(owner, str(g, "group_id"), str(g, "name"), "", "3", str(g, "id"));
        JsonObject item = new JsonObject();
        item.add("id", g.get("id"));
        item.add("group_id", g.get("group_id"));
        item.add("name", g.get("name"));
        item.addProperty("avatar", groupAvatar(g));
        item.addProperty("affiliations_count", g.getAsJsonArray("members").size());
        item.add("im_contact_id", c.get("id"));
        item.add("uuid", c.get("uuid"));
        return item;
    }

    static Object groupList(StubServer.Req req) {
        String owner = me(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : list("contactsGroups")) {
            // Only groups the doctor is a member of.
            if (member(e.getAsJsonObject(), owner) != null) {
                out.add(groupItem(owner, e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** A group of the signed-in doctor (owner) and the picked friends; named after its first members. */
    static Object createGroup(StubServer.Req req) {
        String owner = me(req);
        List<String> picked = names(req.param("usernames"));
        if (picked.isEmpty()) {
            throw new StubServer.Refusal(500, "请选择群成员");
        }
        JsonObject g = new JsonObject();
        // Group ids have a floor of 7000, so the first is "7001"; group_id is "group" plus that
        // id.
        String id = String.valueOf(nextId("contactsGroups", 7000));
        g.addProperty("id", id);
        g.addProperty("group_id", "group" + id);
        StringBuilder name = new StringBuilder(str(personOrRefuse(owner), "doctor_name"));
        // The name is the creator and at most the first two picked doctors, joined by 、: creator A
        // with B, C and D picked gives "A、B、C".
        for (int i = 0; i < picked.size() && i < 2; i++) {
            name.append("、").append(str(personOrRefuse(picked.get(i)), "doctor_name"));
        }
        g.addProperty("name", name.toString());
        g.addProperty("owner", owner);
        g.addProperty("announcement", "");
        g.addProperty("avatar", "");
        // Only the exact text "true" turns approval on; it is stored as text.
        g.addProperty("membersonly", "true".equals(req.param("membersonly")) ? "true" : "false");
        g.add("members", new JsonArray());
        list("contactsGroups").add(g);
        // The creator joins first; addMember skips names already in, so picking oneself adds
        // nothing twice.
        addMember(g, owner);
        for (String im : picked) {
            personOrRefuse(im);
            addMember(g, im);
        }
        return groupItem(owner, g);
    }

    /**
     * owner is the viewer: isTop and notDisturb are the viewer's, and notDisturb is "2" when the
     * viewer is not a member. The viewer's conversation row is made if missing.
     */
    static JsonObject groupDetails(String owner, JsonObject g) {
        JsonObject c = conversationRow(owner, str(g, "group_id"), str(g, "name"), "", "3", str(g, "id"));
        JsonObject out = new JsonObject();
        out.add("id", g.get("id"));
        out.add("groupId", g.get("group_id"));
        out.add("owner", g.get("owner"));
        out.add("name", g.get("name"));
        out.add("announcement", g.get("announcement"));
        out.addProperty("avatar", groupAvatar(g));
        out.add("isTop", c.get("is_top"));
        out.add("membersonly", g.get("membersonly"));
        JsonObject curr = new JsonObject();
        JsonObject mine = member(g, owner);
        curr.addProperty("notDisturb", mine == null ? "2" : str(mine, "notDisturb"));
        out.add("currUser", curr);
        JsonObject ownerUser = new JsonObject();
        JsonObject op = person(str(g, "owner"));
        ownerUser.addProperty("real_name", op == null ? "" : str(op, "doctor_name"));
        out.add("ownerUser", ownerUser);
        JsonArray users = new JsonArray();
        for (JsonElement m : g.getAsJsonArray("members")) {
            JsonObject p = person(str(m.getAsJsonObject(), "im_user_name"));
            // Members the directory cannot resolve are left out of users, though groupItem still
            // counts them in affiliations_count.
            if (p == null) continue;
            JsonObject u = new JsonObject();
            u.add("im_user_name", p.get("im_user_name"));
            u.add("real_name", p.get("doctor_name"));
            u.add("avatar", p.get("doctor_pic"));
            users.add(u);
        }
        out.add("users", users);
        return out;
    }

    static Object groupInfo(StubServer.Req req) {
        return groupDetails(me(req), memberGroupOrRefuse(req, req.param("id")));
    }

    static Object updateNotDisturb(StubServer.Req req) {
        JsonObject g = memberGroupOrRefuse(req, req.param("id"));
        // memberGroupOrRefuse has checked membership, so member() is not null here. Only "1"
        // mutes; anything else unmutes.
        member(g, me(req)).addProperty("notDisturb", "1".equals(req.param("notDisturb")) ? "1" : "2");
        return groupDetails(me(req), g);
    }

    static Object updateMembersonly(StubServer.Req req) {
        JsonObject g = ownGroupOrRefuse(req, req.param("id"));
        // The parameter is read as emembersonly; only the exact text "true" turns approval on, and
        // anything else, none included, turns it off.
        g.addProperty("membersonly", "true".equals(req.param("emembersonly")) ? "true" : "false");
        return groupDetails(me(req), g);
    }

    static Object updateGroupName(StubServer.Req req) {
        JsonObject g = ownGroupOrRefuse(req, req.param("id"));
        String name = StubServer.require(req, "name", "请输入群聊名称");
        g.addProperty("name", name);
        // Every conversation row tied to the group through chatgroups_id is renamed, so all
        // members see the new name; the avatar and announcement are untouched.
        for (JsonElement e : list("messagesConversations")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "chatgroups_id").equals(str(g, "id"))) {
                c.addProperty("nickname", name);
            }
        }
        return null;
    }

    static Object updateAnnouncement(StubServer.Req req) {
        // A missing announcement clears it.
        ownGroupOrRefuse(req, req.param("id")).addProperty("announcement", req.param("announcement") == null ? "" : req.param("announcement"));
        return null;
    }

    static Object updateGroupAvatar(StubServer.Req req) {
        // Once set, groupAvatar returns this instead of composing the members' pictures.
        ownGroupOrRefuse(req, req.param("id")).addProperty("avatar", StubServer.require(req, "avatar", "请选择头像"));
        return null;
    }

    static void removeConversation(String owner, String username) {
        // Removes every row of the owner with that username, in place.
        Iterator<JsonElement> it = list("messagesConversations").iterator();
        while (it.hasNext()) {
            JsonObject c = it.next().getAsJsonObject();
            if (str(c, "owner").equals(owner) && str(c, "username").equals(username)) {
                it.remove();
            }
        }
    }

    /** is_user_initiative 1: the signed-in doctor leaves; 2: the owner removes the member. */
    static Object quitGroup(StubServer.Req req) {
        String who = StubServer.require(req, "im_user_name", "参数错误");
        // With is_user_initiative "2" only the owner may act and may name any member; with any
        // other value the caller must be a member and may only name itself.
        JsonObject g = "2".equals(req.param("is_user_initiative")) ? ownGroupOrRefuse(req, req.param("id")) : memberGroupOrRefuse(req, req.param("id"));
        if (!"2".equals(req.param("is_user_initiative")) && !who.equals(me(req))) {
            throw new StubServer.Refusal(500, "参数错误");
        }
        // The owner can neither leave nor be removed; the group has to be dissolved instead.
        if (who.equals(str(g, "owner"))) {
            throw new StubServer.Refusal(500, "群主不能退出群聊，请解散该群");
        }
        JsonObject m = member(g, who);
        if (m == null) {
            throw new StubServer.Refusal(500, "该成员不在群聊中");
        }
        g.getAsJsonArray("members").remove(m);
        // The leaving member's conversation row for the group goes too, keyed by group_id.
        removeConversation(who, str(g, "group_id"));
        return null;
    }

    static Object dissolveGroup(StubServer.Req req) {
        JsonObject g = ownGroupOrRefuse(req, req.param("id"));
        // Each member's conversation row for the group is removed before the group itself. Pending
        // join requests for it stay in contactsApplications; pendingEvents then shows them without
        // a group name, and agreeing to one is refused as a missing group.
        for (JsonElement m : g.getAsJsonArray("members")) {
            removeConversation(str(m.getAsJsonObject(), "im_user_name"), str(g, "group_id"));
        }
        list("contactsGroups").remove(g);
        return null;
    }

    /** Adds the doctors; when joining needs approval and the inviter is not the owner, requests go to the owner. */
    static Object inviteToGroup(StubServer.Req req) {
        String inviter = me(req);
        JsonObject g = memberGroupOrRefuse(req, req.param("id"));
        List<String> picked = names(req.param("usernames"));
        if (picked.isEmpty()) {
            throw new StubServer.Refusal(500, "请选择群成员");
        }
        // Approval is needed only when membersonly is "true" and the inviter is not the owner; the
        // owner's invitations add directly.
        boolean approval = "true".equals(str(g, "membersonly")) && !inviter.equals(str(g, "owner"));
        for (String im : picked) {
            personOrRefuse(im);
            if (approval) {
                // One join request per invited doctor, addressed to the owner with the invitee as
                // sender; each gets the next id because the previous one is stored first. Repeated
                // invitations are not merged.
                JsonObject a = new JsonObject();
                a.addProperty("id", nextId("contactsApplications", 0));
                a.addProperty("code", "4");
                a.addProperty("from", im);
                a.addProperty("to", str(g, "owner"));
                a.addProperty("group", str(g, "id"));
                a.addProperty("state", "0");
                list("contactsApplications").add(a);
            } else {
                addMember(g, im);
            }
        }
        JsonObject out = groupItem(inviter, g);
        // membersonly goes out as a boolean here, while the store and groupDetails carry it as
        // text.
        out.addProperty("membersonly", "true".equals(str(g, "membersonly")));
        return out;
    }

    // ---- teams ----

    static JsonObject teamOrRefuse(String id) {
        JsonObject t = id == null ? null : find("contactsTeams", "id", id);
        if (t == null) {
            throw new StubServer.Refusal(500, "团队不存在");
        }
        return t;
    }

    static JsonObject ownTeamOrRefuse(StubServer.Req req, String id) {
        JsonObject t = teamOrRefuse(id);
        if (!str(t, "owner").equals(me(req))) {
            throw new StubServer.Refusal(500, "只有团队管理员可以操作");
        }
        return t;
    }

    static Object teamList(StubServer.Req req) {
        String owner = me(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : list("contactsTeams")) {
            JsonObject t = e.getAsJsonObject();
            // Team members are name strings, so a JsonPrimitive of the name is needed for contains
            // to match by value.
            if (t.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(owner))) {
                JsonObject item = new JsonObject();
                item.add("id", t.get("id"));
                item.add("name", t.get("name"));
                item.add("avatar", t.get("avatar"));
                out.add(item);
            }
        }
        return out;
    }

    static Object createTeam(StubServer.Req req) {
        String owner = me(req);
        String name = StubServer.require(req, "name", "请输入团队名称");
        JsonObject t = new JsonObject();
        // Team ids have a floor of 8000; the creator is owner and sole first member, and only the
        // id is returned.
        t.addProperty("id", String.valueOf(nextId("contactsTeams", 8000)));
        t.addProperty("name", name);
        t.addProperty("owner", owner);
        t.addProperty("avatar", "");
        JsonArray members = new JsonArray();
        members.add(owner);
        t.add("members", members);
        list("contactsTeams").add(t);
        JsonObject out = new JsonObject();
        out.add("id", t.get("id"));
        return out;
    }

    static Object teamInfo(StubServer.Req req) {
        JsonObject t = teamOrRefuse(req.param("id"));
        JsonObject out = new JsonObject();
        out.add("id", t.get("id"));
        out.add("name", t.get("name"));
        out.add("owner", t.get("owner"));
        out.add("avatar", t.get("avatar"));
        JsonArray users = new JsonArray();
        for (JsonElement m : t.getAsJsonArray("members")) {
            JsonObject p = person(m.getAsString());
            if (p == null) continue;
            JsonObject u = new JsonObject();
            u.add("im_user_name", p.get("im_user_name"));
            u.add("real_name", p.get("doctor_name"));
            // role is "owner" for the team's owner and "member" for the rest; names the directory
            // cannot resolve are skipped.
            u.addProperty("role", m.getAsString().equals(str(t, "owner")) ? "owner" : "member");
            u.add("avatar", p.get("doctor_pic"));
            users.add(u);
        }
        out.add("users", users);
        return out;
    }

    static Object joinTeam(StubServer.Req req) {
        JsonObject t = ownTeamOrRefuse(req, req.param("id"));
        // Only the owner adds members; im_user_name may list several comma-separated names, each
        // must be a known doctor, and names already in are skipped.
        List<String> picked = names(req.param("im_user_name"));
        if (picked.isEmpty()) {
            throw new StubServer.Refusal(500, "请选择成员");
        }
        for (String im : picked) {
            personOrRefuse(im);
            if (!t.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(im))) {
                t.getAsJsonArray("members").add(im);
            }
        }
        return true;
    }

    /** The owner removes a member, or a member leaves. */
    static Object quitTeam(StubServer.Req req) {
        JsonObject t = teamOrRefuse(req.param("id"));
        String who = StubServer.require(req, "im_user_name", "参数错误");
        // A member may remove only itself; the owner may remove anyone else.
        if (!who.equals(me(req)) && !str(t, "owner").equals(me(req))) {
            throw new StubServer.Refusal(500, "只有团队管理员可以操作");
        }
        if (who.equals(str(t, "owner"))) {
            throw new StubServer.Refusal(500, "管理员不能退出团队，请解散该团队");
        }
        // Returns whether a member was removed: a name not in the team gives false, not a refusal.
        return t.getAsJsonArray("members").remove(new com.google.gson.JsonPrimitive(who));
    }

    static Object dissolveTeam(StubServer.Req req) {
        // The row from ownTeamOrRefuse is the stored one, so remove finds it and returns true.
        return list("contactsTeams").remove(ownTeamOrRefuse(req, req.param("id")));
    }

    static Object updateTeamName(StubServer.Req req) {
        ownTeamOrRefuse(req, req.param("id")).addProperty("name", StubServer.require(req, "name", "请输入团队名称"));
        return true;
    }

    static Object updateTeamAvatar(StubServer.Req req) {
        ownTeamOrRefuse(req, req.param("id")).addProperty("avatar", StubServer.require(req, "avatar", "请选择头像"));
        return null;
    }

    // ---- search ----

    /** Doctors, the doctor's patients and groups, and conversations with matching messages (counted); type picks one list. */
    static Object searchContacts(StubServer.Req req) {
        String owner = me(req);
        String kw = StubServer.require(req, "keyword", "请输入搜索内容");
        // An empty or missing type fills all four lists; an unknown type leaves all four empty.
        String type = req.param("type") == null ? "" : req.param("type");
        JsonObject out = new JsonObject();
        JsonArray contacts = new JsonArray();
        JsonArray patients = new JsonArray();
        JsonArray groups = new JsonArray();
        JsonArray records = new JsonArray();
        if (type.isEmpty() || type.equals("contacts")) {
            for (JsonElement e : list("contactsDirectory")) {
                JsonObject p = e.getAsJsonObject();
                // A doctor matches on its directory name or on the owner's note for it; the
                // signed-in doctor is included.
                if (str(p, "doctor_name").contains(kw) || shownName(owner, str(p, "im_user_name")).contains(kw)) {
                    JsonObject item = new JsonObject();
                    item.add("im_user_name", p.get("im_user_name"));
                    item.addProperty("name", shownName(owner, str(p, "im_user_name")));
                    item.add("avatar", p.get("doctor_pic"));
                    contacts.add(item);
                }
            }
        }
        if (type.isEmpty() || type.equals("patient")) {
            for (JsonElement e : list("contactsPatients")) {
                JsonObject p = e.getAsJsonObject();
                // Patients match on their nickname, and only the owner's patients.
                if (str(p, "doctor").equals(owner) && str(p, "nickname").contains(kw)) {
                    patients.add(p);
                }
            }
        }
        if (type.isEmpty() || type.equals("group")) {
            for (JsonElement e : list("contactsGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (member(g, owner) != null && str(g, "name").contains(kw)) {
                    // groupItem makes the owner's conversation row for a matching group if
                    // missing.
                    groups.add(groupItem(owner, g));
                }
            }
        }
        if (type.isEmpty() || type.equals("chatRecord")) {
            for (JsonElement e : list("messagesConversations")) {
                JsonObject c = e.getAsJsonObject();
                // Only the owner's conversations are searched; count is how many of
                // MessagesApi.chat's messages contain the keyword, and conversations with none are
                // left out.
                int count = str(c, "owner").equals(owner) ? matching(c, kw).size() : 0;
                if (count > 0) {
                    JsonObject item = new JsonObject();
                    item.add("conversationId", c.get("id"));
                    item.add("conversationUuid", c.get("uuid"));
                    item.add("conversationName", c.get("nickname"));
                    item.add("conversationAvatar", c.get("avatar"));
                    item.addProperty("count", count);
                    records.add(item);
                }
            }
        }
        out.add("contactsList", contacts);
        out.add("patientList", patients);
        out.add("groupList", groups);
        out.add("chatRecordList", records);
        return out;
    }

    /** The IM messages of a conversation whose text contains the keyword. */
    private static List<JsonObject> matching(JsonObject c, String kw) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : MessagesApi.chat(c)) {
            // A message without text reads as "", and any text contains "", so an empty keyword
            // matches every message.
            if (str(m, "text").contains(kw)) {
                found.add(m);
            }
        }
        return found;
    }

    /** The matching messages of one conversation (of the IM service's messages), each with its id, sender and time. */
    static Object searchContactsById(StubServer.Req req) {
        JsonObject c = myConversation(req, req.param("conversationId"));
        // A missing keyword becomes "", which returns every message of the conversation.
        String kw = req.param("keyword") == null ? "" : req.param("keyword");
        JsonArray records = new JsonArray();
        for (JsonObject m : matching(c, kw)) {
            // person() resolves doctor senders and may add one to the directory; other senders,
            // such as a patient, fall back to the conversation's avatar and nickname.
            JsonObject sender = person(str(m, "from"));
            JsonObject item = new JsonObject();
            item.add("conversationId", c.get("id"));
            item.add("conversationUuid", c.get("uuid"));
            item.add("conversationName", c.get("nickname"));
            item.add("conversationAvatar", c.get("avatar"));
            item.add("msgId", m.get("msgId"));
            item.add("msg", m.get("text"));
            JsonObject ext = new JsonObject();
            ext.addProperty("avatar", sender == null ? str(c, "avatar") : str(sender, "doctor_pic"));
            ext.addProperty("fromName", sender == null ? str(c, "nickname") : shownName(str(c, "owner"), str(m, "from")));
            JsonObject chat = new JsonObject();
            chat.add("time", m.get("time"));
            // ext is put as JSON text inside chat, and chat as JSON text inside the item, so a
            // reader has to parse twice.
            chat.addProperty("ext", ext.toString());
            item.addProperty("chatMessage", chat.toString());
            records.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("chatRecordList", records);
        return out;
    }
}
