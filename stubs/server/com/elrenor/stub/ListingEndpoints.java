// Stand-in for the app's backend, which can't be reached here: a landlord's own listings, their
// photos and statistics.
package com.elrenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;

/**
 * SaveHouseStatus, EditHouseRef, getBrowseList, UploadInstalmentImg (a picture kept as UploadImg
 * keeps it, in the list "images"), UploadHouseImage, GetHouseImage and DelHouseImage (backend.md
 * 2.8, 2.13). Only the house's landlord may change or read these. A house's photos are kept in its
 * "house_images" ({image_id, image_type, url}, made from its seed "photos" when first asked for) and
 * "photos" (their urls, which the detail and lists show).
 */
final class ListingEndpoints {
    private ListingEndpoints() {
    }

    static void register(Map<String, Endpoint> m) {
        m.put("SaveHouseStatus", ListingEndpoints::saveHouseStatus);
        m.put("EditHouseRef", ListingEndpoints::editHouseRef);
        m.put("getBrowseList", ListingEndpoints::browseList);
        m.put("getBookPeopleList", (req, store) -> bookPeople(req, store, false));
        m.put("getLookPeopleList", (req, store) -> bookPeople(req, store, true));
        m.put("UploadInstalmentImg", ProfileEndpoints::uploadImg);
        m.put("UploadHouseImage", ListingEndpoints::uploadHouseImage);
        m.put("GetHouseImage", ListingEndpoints::houseImages);
        m.put("DelHouseImage", ListingEndpoints::deleteHouseImage);
    }

    /** The caller's own house named by house_id, or null. */
    private static JsonObject own(Request req, Store store) {
        JsonObject h = store.find("houses", "house_id", req.str("house_id"));
        String me = store.loggedInUser(req);
        return h != null && me != null && me.equals(Houses.str(h, "landlord_id")) ? h : null;
    }

    private static Answer notOwn(Request req, Store store) {
        return store.loggedInUser(req) == null ? Answer.fail("01", "请先登录") : Answer.fail("02", "房源不存在");
    }

    /** state "0" takes a house for rent off the shelf (status 3, 申请上架), "1" puts it back (status 1). */
    static Answer saveHouseStatus(Request req, Store store) {
        JsonObject h = own(req, store);
        if (h == null) return notOwn(req, store);
        String state = req.str("state"), status = Houses.str(h, "status");
        if ("0".equals(state) && "1".equals(status)) {
            h.addProperty("status", "3");
        } else if ("1".equals(state) && "3".equals(status)) {
            h.addProperty("status", "1");
        } else {
            return Answer.fail("02", "房源当前状态不能进行此操作");
        }
        return Answer.ok();
    }

    /** Keeps the size and rent the landlord typed, and the facilities and viewing times ticked. */
    static Answer editHouseRef(Request req, Store store) {
        JsonObject h = own(req, store);
        if (h == null) return notOwn(req, store);
        int size = req.num("build_size", 0), rent = req.num("rent", 0);
        if (size <= 0 || rent <= 0) return Answer.fail("02", "请填写面积和租金");
        h.addProperty("area", size);
        h.addProperty("rent", rent);
        String device = ticked(req.str("device"));
        if (!device.isEmpty()) h.addProperty("device", device);
        h.addProperty("face_time", ticked(req.str("face_time")));
        return Answer.ok();
    }

    /** "电视,null,,床" gives "电视,床": the form sends every box, unticked ones empty or null. */
    private static String ticked(String list) {
        StringBuilder out = new StringBuilder();
        for (String s : list.split(",")) {
            if (s.isEmpty() || s.equals("null")) continue;
            out.append(out.length() == 0 ? "" : ",").append(s);
        }
        return out.toString();
    }

    /** The signed-in people who viewed the house, newest first: HouseBrowseList; 03 for none. */
    static Answer browseList(Request req, Store store) {
        JsonObject h = own(req, store);
        if (h == null) return notOwn(req, store);
        JsonArray views = store.list("browses"), out = new JsonArray();
        for (int i = views.size() - 1; i >= 0; i--) {
            JsonObject v = views.get(i).getAsJsonObject();
            if (!Houses.str(h, "house_id").equals(Houses.str(v, "house_id"))) continue;
            JsonObject u = store.user(Houses.str(v, "user_id")), row = new JsonObject();
            row.addProperty("nickname", Houses.str(u, "nickname"));
            row.addProperty("icon_url", Houses.str(u, "icon_src"));
            row.addProperty("time", Houses.str(v, "time"));
            out.add(row);
        }
        return out.size() == 0 ? Answer.fail("03", "暂无浏览数据") : Answer.ok(out);
    }

    /**
     * The people who booked a viewing of the house (ViewingEndpoints' "books"), newest first, or
     * with looked those whose agreed viewing time has passed: HouseBookData; 03 for none.
     */
    static Answer bookPeople(Request req, Store store, boolean looked) {
        JsonObject h = own(req, store);
        if (h == null) return notOwn(req, store);
        JsonArray books = store.list("books"), out = new JsonArray();
        for (int i = books.size() - 1; i >= 0; i--) {
            JsonObject b = books.get(i).getAsJsonObject();
            if (!Houses.str(h, "house_id").equals(Houses.str(b, "house_id")) || looked && !looked(b)) continue;
            JsonObject u = store.user(Houses.str(b, "tenant_id")), row = new JsonObject();
            row.addProperty("nickname", Houses.str(u, "nickname"));
            row.addProperty("icon", Houses.str(u, "icon_src"));
            row.addProperty("time", Houses.str(b, "look_date"));
            out.add(row);
        }
        return out.size() == 0 ? Answer.fail("03", looked ? "暂无看房数据" : "暂无预约数据") : Answer.ok(out);
    }

    /** An agreed viewing whose time has come. */
    static boolean looked(JsonObject book) {
        return "2".equals(Houses.str(book, "state")) && Houses.str(book, "look_date").compareTo(Houses.now()) <= 0;
    }

    /** The house's photos in order (GetHouseImage's list), made from its seed photos the first time. */
    private static JsonArray images(JsonObject h, Store store) {
        if (!h.has("house_images")) {
            JsonArray images = new JsonArray();
            for (JsonElement url : h.has("photos") ? h.getAsJsonArray("photos") : new JsonArray()) {
                JsonObject image = new JsonObject();
                image.addProperty("image_id", store.nextId());
                image.addProperty("image_type", images.size() == 0 ? "1" : "2");
                image.add("url", url);
                images.add(image);
            }
            h.add("house_images", images);
        }
        return h.getAsJsonArray("house_images");
    }

    /** The photos become those of images, in order; the detail's houseUrls are their urls. */
    private static void keep(JsonObject h, JsonArray images) {
        JsonArray urls = new JsonArray();
        for (JsonElement image : images) urls.add(image.getAsJsonObject().get("url"));
        h.add("house_images", images);
        h.add("photos", urls);
    }

    static Answer houseImages(Request req, Store store) {
        JsonObject h = own(req, store);
        if (h == null) return notOwn(req, store);
        return Answer.ok(images(h, store).deepCopy());
    }

    /**
     * pic_info ["image_id,image_type", ...] (a list, or its JSON text) is the house's whole photo
     * list: its own photos and pictures its landlord uploaded, each with a type.
     */
    static Answer uploadHouseImage(Request req, Store store) {
        JsonObject h = own(req, store);
        if (h == null) return notOwn(req, store);
        JsonElement info = req.data.get("pic_info");
        if (info != null && info.isJsonPrimitive()) info = JsonParser.parseString(info.getAsString());
        if (info == null || !info.isJsonArray()) return Answer.fail("02", "参数错误");
        JsonArray old = images(h, store), images = new JsonArray();
        for (JsonElement pic : info.getAsJsonArray()) {
            String[] p = pic.getAsString().split(",");
            JsonObject from = find(old, p[0]);
            JsonObject upload = store.find("images", "image_id", p[0]);
            if (from == null && upload != null && Houses.str(h, "landlord_id").equals(Houses.str(upload, "user_id"))) from = upload;
            if (from == null || p.length < 2) return Answer.fail("02", "图片不存在");
            JsonObject image = new JsonObject();
            image.addProperty("image_id", p[0]);
            image.addProperty("image_type", p[1]);
            image.add("url", from.get("url"));
            images.add(image);
        }
        keep(h, images);
        return Answer.ok();
    }

    static Answer deleteHouseImage(Request req, Store store) {
        JsonObject h = own(req, store);
        if (h == null) return notOwn(req, store);
        JsonArray images = images(h, store).deepCopy();
        JsonObject image = find(images, req.str("image_id"));
        if (image == null) return Answer.fail("02", "图片不存在");
        images.remove(image);
        keep(h, images);
        return Answer.ok();
    }

    private static JsonObject find(JsonArray images, String imageId) {
        for (JsonElement e : images) {
            if (imageId.equals(Houses.str(e.getAsJsonObject(), "image_id"))) return e.getAsJsonObject();
        }
        return null;
    }
}
