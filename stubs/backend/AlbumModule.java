// Stand-in for the app's backend server: its albums (class, school, smart and family albums, a child's photos by time) and the photos uploads add to them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Albums and their photos in memory. A photo is a stored file (see {@link TransferModule}) added
 * to one album; lists answer newest first, a page at a time (pageNum from 1, pageSize), in the
 * ApiPagerResponse form (items, curPage, offset, over, pageCount, size, total). The lists of a
 * child's photos group each page's photos by day ({list|result, time}). A family album (a child's
 * growth album) has no create call: it comes to be with its first photo or its first setting.
 */
final class AlbumModule implements Module {
    static final String CLASS = "class";
    static final String SCHOOL = "school";
    static final String SMART = "smart";
    static final String FAMILY = "archive";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> WEEK = Arrays.asList("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日");

    static final class Album {
        final String kind;
        final String id;
        /** classId, schoolId, userId (smart) or childId (family). */
        final String ownerId;
        String name;
        String description;
        final String createUser;
        final String createTime;
        /** The class's 班级活动 album, which cannot be deleted. */
        boolean undeletable;

        Album(String kind, String id, String ownerId, String name, String description, String createUser) {
            this.kind = kind;
            this.id = id;
            this.ownerId = ownerId;
            this.name = name;
            this.description = description;
            this.createUser = createUser;
            this.createTime = LocalDateTime.now().format(TIME);
        }
    }

    static final class Photo {
        final String id;
        final String kind;
        final String albumId;
        final String fileId;
        final String type;
        final String childId;
        final String classId;
        final String schoolId;
        /** Set for a photo of a child (a match of the child in the album). */
        final String matchId;
        String createTime;

        Photo(String id, String kind, String albumId, String fileId, String type, String childId,
              String classId, String schoolId, String matchId) {
            this.id = id;
            this.kind = kind;
            this.albumId = albumId;
            this.fileId = fileId;
            this.type = type;
            this.childId = childId;
            this.classId = classId;
            this.schoolId = schoolId;
            this.matchId = matchId;
            this.createTime = LocalDateTime.now().format(TIME);
        }
    }

    private final Store store;
    private final TransferModule transfer;
    private final Map<String, Album> albums = new LinkedHashMap<>();
    /** In the order added; lists read it backwards (newest first). */
    private final List<Photo> photos = new ArrayList<>();
    /** The address the app reached this server at, for the photos' addresses. */
    private String base = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/";

    AlbumModule(Store store, TransferModule transfer) {
        this.store = store;
        this.transfer = transfer;
    }

    @Override
    public void register(Routes routes) {
        // Class albums.
        routes.post("jiajia-edu/classAlbum/addClassAlbum", r -> addAlbum(r, CLASS, "classId", "albumName", "albumDescription"));
        routes.get("jiajia-edu/classAlbum/getClassAlbumList", r -> albumList(r, CLASS, query(r, "classId"), "classAlbumVoList"));
        routes.post("jiajia-edu/classAlbum/updateClassAlbum", r -> update(r, CLASS, "albumId", "albumName", "albumDescription"));
        routes.post("jiajia-edu/classAlbum/deleteClassAlbum", r -> deleteAlbums(CLASS, Collections.singletonList(r.required("albumId"))));
        routes.get("jiajia-edu/classAlbum/getClassAlbumPhotoList", r -> photoPage(r, photosOf(CLASS, query(r, "albumId"), null)));
        routes.post("jiajia-edu/classAlbum/addBatchAlbumPhoto", r -> addPhotos(r, CLASS, "albumId", null));
        routes.post("jiajia-edu/classAlbum/addArchiveAlbumPhoto", r -> addPhotos(r, CLASS, "albumId", r.required("childId")));
        routes.post("jiajia-edu/classAlbumPhoto/deleteClassAlbumPhoto", r -> deletePhotos(r, "ids", CLASS));
        routes.post("jiajia-edu/classAlbumMatch/deleteClassAlbumMatch", r -> deletePhotos(r, "ids", CLASS));
        routes.get("jiajia-edu/schoolAlbum/archiveStudent/getNewStudentAlbumOcrPhoneForH5",
                r -> dayPage(r, photosOf(CLASS, query(r, "albumId"), query(r, "childId")), "list", false));
        routes.post("jiajia-edu/archiveStudent/deleteOcrPhone", r -> deletePhotos(r, "ids", CLASS));
        routes.get("jiajia-edu/archiveStudent/getStudentImgListByYearForH5",
                r -> dayPage(r, ofYear(childPhotos(CLASS, query(r, "childId")), r.query("year")), "list", true));
        // School albums.
        routes.post("jiajia-edu/schoolAlbum/addSchoolAlbum", r -> addAlbum(r, SCHOOL, "schoolId", "albumName", "albumDescription"));
        routes.get("jiajia-edu/schoolAlbum/getSchoolAlbumList", r -> albumList(r, SCHOOL, query(r, "schoolId"), "schoolAlbumVoList"));
        routes.post("jiajia-edu/schoolAlbum/batchDeleteSchoolAlbum", r -> deleteAlbums(SCHOOL, strings(r, "albumIds")));
        routes.get("jiajia-edu/schoolAlbum/getSchoolAlbumPhotoList", r -> photoPage(r, photosOf(SCHOOL, query(r, "albumId"), null)));
        routes.post("jiajia-edu/schoolAlbum/addBatchSchoolAlbumPhoto", r -> addPhotos(r, SCHOOL, "albumId", null));
        routes.post("jiajia-edu/schoolAlbum/deleteSchoolAlbumPhoto", r -> deletePhotos(r, "ids", SCHOOL));
        // Smart albums.
        routes.post("jiajia-family/smartAlbum/addSmartAlbum", r -> addAlbum(r, SMART, "userId", "smartAlbumName", "smartAlbumDescription"));
        routes.get("jiajia-family/smartAlbum/getSmartAlbumList", r -> smartAlbums(r, query(r, "userId")));
        routes.post("jiajia-family/smartAlbum/deleteSmartAlbum", r -> deleteAlbums(SMART, Collections.singletonList(r.required("smartAlbumId"))));
        routes.get("jiajia-family/smartAlbum/getSmartAlbumPhotoList", r -> photoPage(r, photosOf(SMART, query(r, "smartAlbumId"), null)));
        routes.post("jiajia-family/smartAlbum/addBatchSmartAlbumPhoto", r -> addPhotos(r, SMART, "smartAlbumId", r.string("childId")));
        routes.post("jiajia-family/smartAlbumPhoto/deleteSmartAlbumPhoto", r -> deletePhotos(r, "ids", SMART));
        // Family albums (a child's growth albums).
        routes.post("jiajia-family/archiveChildScreenageAlbum/addBatchArchiveScreenagePhoto", r -> addPhotos(r, FAMILY, "albumId", r.required("childId")));
        routes.get("jiajia-family/archiveChildScreenageAlbum/getScreenagePhotoList",
                r -> dayPage(r, photosOf(FAMILY, query(r, "id"), query(r, "childId")), "result", false));
        routes.get("jiajia-family/archiveChildScreenageAlbum/getScreenagePhotoListType",
                r -> dayPage(r, ofYear(childPhotos(FAMILY, query(r, "childId")), r.query("year")), "result", false));
        routes.post("jiajia-family/archiveChildScreenageAlbum/updateArchiveChildScreenageAlbum", r -> update(r, FAMILY, "id", "name", "description"));
        routes.post("jiajia-family/archiveChildScreenageAlbum/deleteArchiveChildScreenageAlbum", r -> deleteAlbums(FAMILY, Collections.singletonList(r.required("id"))));
        routes.post("jiajia-family/archiveChildScreenageAlbum/deleteArchiveChildScreenagePhoto", r -> deletePhotos(r, "matchIds", FAMILY));
        // A child's archive album page: the photos of a month, the years with photos, the family albums.
        routes.get("jiajia-family/archiveChild/getImgList", r -> childMonth(r, FAMILY, query(r, "childId"), r.query("time")));
        routes.get("jiajia-family/archiveChild/getImgYear", r -> childYears(r, FAMILY, query(r, "childId")));
        routes.get("jiajia-family/archiveChild/getImageClass",
                r -> ((Map<?, ?>) albumList(r, FAMILY, query(r, "childId"), "list")).get("list"));
        // The class archive's album page: the child's class photos of a month, their years, the class's albums.
        routes.get("jiajia-edu/archiveStudent/getAlbumPhotos", r -> childMonth(r, CLASS, query(r, "childId"), r.query("time")));
        routes.get("jiajia-edu/archiveStudent/getImgYear", r -> childYears(r, CLASS, query(r, "childId")));
        routes.get("jiajia-edu/archiveStudent/getClassAlbum", r -> albumList(r, CLASS, query(r, "classId"), "classAlbumVoList"));
    }

    /** Test hook: an album made as its create call would, answering its id. */
    String create(String kind, String ownerId, String name) {
        Album album = new Album(kind, store.newId(), ownerId, name, null, "");
        albums.put(album.id, album);
        return album.id;
    }

    /** Test hook: backdates a photo of the file (as if added at [time]). */
    void setPhotoTime(String fileId, String time) {
        for (Photo photo : photos) {
            if (photo.fileId.equals(fileId)) photo.createTime = time;
        }
    }

    private Object addAlbum(Request r, String kind, String ownerKey, String nameKey, String descriptionKey) {
        String owner = r.required(ownerKey);
        String name = r.required(nameKey);
        if (name.length() > 20) {
            throw new ApiException(ApiException.BAD_REQUEST, "相册名称不能超过20个字");
        }
        for (Album album : albums.values()) {
            if (album.kind.equals(kind) && album.ownerId.equals(owner) && album.name.equals(name)) {
                throw new ApiException(ApiException.BAD_REQUEST, "相册名称已存在");
            }
        }
        Album album = new Album(kind, store.newId(), owner, name, r.string(descriptionKey), userId(r));
        albums.put(album.id, album);
        return "添加成功";
    }

    private Object update(Request r, String kind, String idKey, String nameKey, String descriptionKey) {
        String id = r.required(idKey);
        String name = r.required(nameKey);
        Album album = albums.get(id);
        if (album == null && FAMILY.equals(kind)) {
            album = new Album(FAMILY, id, "", name, null, userId(r));
            albums.put(id, album);
        }
        // The settings screen saves a school album through the class album call too.
        boolean sameKind = album != null && (album.kind.equals(kind) || (CLASS.equals(kind) && SCHOOL.equals(album.kind)));
        if (!sameKind) {
            throw new ApiException(ApiException.NOT_FOUND, "相册不存在");
        }
        album.name = name;
        album.description = r.string(descriptionKey);
        return "修改成功";
    }

    private Object deleteAlbums(String kind, List<String> ids) {
        for (String id : ids) {
            Album album = albums.get(id);
            if (album != null && album.undeletable) {
                throw new ApiException(ApiException.BAD_REQUEST, "该相册不能删除");
            }
            if (album == null || !album.kind.equals(kind)) {
                if (FAMILY.equals(kind)) continue;
                throw new ApiException(ApiException.NOT_FOUND, "相册不存在");
            }
        }
        for (String id : ids) {
            albums.remove(id);
            photos.removeIf(p -> p.kind.equals(kind) && p.albumId.equals(id));
        }
        return "删除成功";
    }

    /** The album inserts the album screens and UploadTask make once a file is stored. */
    private Object addPhotos(Request r, String kind, String albumKey, String childId) {
        String albumId = r.required(albumKey);
        Album album = albums.get(albumId);
        if (FAMILY.equals(kind) && album == null) {
            album = new Album(FAMILY, albumId, childId, "成长相册", null, userId(r));
            albums.put(albumId, album);
        }
        if (album == null || !album.kind.equals(kind)) {
            throw new ApiException(ApiException.NOT_FOUND, "相册不存在");
        }
        List<String> ids = strings(r, "filedIds");
        if (ids.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数filedIds");
        }
        for (String id : ids) {
            if (transfer.byId(id) == null) {
                throw new ApiException(ApiException.NOT_FOUND, "文件不存在: " + id);
            }
        }
        String type = r.string("fileType");
        String classId = CLASS.equals(kind) ? album.ownerId : r.string("classId");
        String schoolId = SCHOOL.equals(kind) ? album.ownerId : schoolOf(classId);
        for (String fileId : ids) {
            String id = store.newId();
            photos.add(new Photo(id, kind, albumId, fileId, type == null ? "Picture" : type, childId,
                    classId, schoolId, childId == null ? null : "M" + id));
        }
        return "添加成功";
    }

    private Object deletePhotos(Request r, String key, String kind) {
        List<String> ids = strings(r, key);
        if (ids.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数" + key);
        }
        int before = photos.size();
        photos.removeIf(p -> p.kind.equals(kind) && (ids.contains(p.id) || (p.matchId != null && ids.contains(p.matchId))));
        if (photos.size() == before) {
            throw new ApiException(ApiException.NOT_FOUND, "照片不存在");
        }
        return "删除成功";
    }

    /** Every class has its 班级活动 album, made on the first look at the class's albums. */
    private void classActivityAlbum(String classId) {
        for (Album album : albums.values()) {
            if (album.undeletable && album.ownerId.equals(classId)) return;
        }
        if (!store.classes.containsKey(classId)) return;
        Album album = new Album(CLASS, store.newId(), classId, "班级活动", null, "");
        album.undeletable = true;
        albums.put(album.id, album);
    }

    private Object albumList(Request r, String kind, String ownerId, String listKey) {
        base = r.baseUrl();
        if (CLASS.equals(kind)) classActivityAlbum(ownerId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Album album : albums.values()) {
            if (!album.kind.equals(kind) || !album.ownerId.equals(ownerId)) continue;
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("albumId", album.id);
            vo.put("id", album.id);
            vo.put("albumName", album.name);
            vo.put("albumDescription", album.description);
            vo.put(CLASS.equals(kind) ? "classId" : "schoolId", album.ownerId);
            vo.put("createUser", album.createUser);
            vo.put("isDelete", album.undeletable ? 0 : 1);
            vo.put("modify", null);
            covers(vo, kind, album.id);
            list.add(vo);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(listKey, list);
        return data;
    }

    private Object smartAlbums(Request r, String userId) {
        base = r.baseUrl();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Album album : albums.values()) {
            if (!album.kind.equals(SMART) || !album.ownerId.equals(userId)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("smartAlbumId", album.id);
            item.put("smartAlbumName", album.name);
            item.put("smartAlbumDescription", album.description == null ? "" : album.description);
            item.put("createTime", album.createTime);
            item.put("updateTime", album.createTime);
            item.put("createUser", album.createUser);
            item.put("deleted", false);
            item.put("isDelete", 1);
            item.put("modify", "");
            covers(item, SMART, album.id);
            list.add(item);
        }
        return list;
    }

    /** cover, cover2, cover3 and their addresses: the album's three newest photos ("" when fewer). */
    private void covers(Map<String, Object> item, String kind, String albumId) {
        List<Photo> newest = photosOf(kind, albumId, null);
        String[] suffix = {"", "2", "3"};
        for (int i = 0; i < 3; i++) {
            Photo photo = i < newest.size() ? newest.get(i) : null;
            item.put("cover" + suffix[i], photo == null ? "" : photo.fileId);
            item.put("coverImgUrl" + suffix[i], photo == null ? "" : url(photo));
        }
    }

    /** A page of photos as AlbumPhotoInfo / SchoolPhotoInfo. */
    private Object photoPage(Request r, List<Photo> all) {
        base = r.baseUrl();
        Page page = new Page(r, all.size());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Photo photo : all.subList(page.from, page.to)) {
            items.add(photoInfo(photo));
        }
        return page.answer(items);
    }

    /**
     * A page of photos grouped by the day they were added: {list, time} (class and time albums,
     * [timeItems] for TimeAlbumItem's field names) or {result: {Picture, Video}, resultTime, weekDay}.
     */
    private Object dayPage(Request r, List<Photo> all, String form, boolean timeItems) {
        base = r.baseUrl();
        Page page = new Page(r, all.size());
        List<Map<String, Object>> days = new ArrayList<>();
        String day = null;
        List<Object> pictures = null;
        List<Object> videos = null;
        for (Photo photo : all.subList(page.from, page.to)) {
            String date = photo.createTime.substring(0, 10);
            if (!date.equals(day)) {
                day = date;
                pictures = new ArrayList<>();
                videos = new ArrayList<>();
                Map<String, Object> group = new LinkedHashMap<>();
                if ("list".equals(form)) {
                    group.put("list", pictures);
                    group.put("time", date);
                } else {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("Picture", pictures);
                    result.put("Video", videos);
                    group.put("result", result);
                    group.put("resultTime", date);
                    group.put("weekDay", weekDay(photo));
                }
                days.add(group);
            }
            Map<String, Object> item = timeItems ? timeItem(photo) : photoInfo(photo);
            if ("result".equals(form)) {
                item.put("time", photo.createTime);
                item.put("weekDay", weekDay(photo));
            }
            pictures.add(item);
        }
        return page.answer(days);
    }

    private Map<String, Object> photoInfo(Photo photo) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", photo.id);
        info.put("albumPhotoId", photo.id);
        info.put(SMART.equals(photo.kind) ? "smartAlbumId" : "albumId", photo.albumId);
        info.put("classId", photo.classId);
        info.put("schoolId", photo.schoolId);
        info.put("childId", photo.childId);
        info.put("matchId", photo.matchId);
        info.put("fileId", photo.fileId);
        info.put("imgUrl", url(photo));
        info.put("type", photo.type);
        info.put("createTime", photo.createTime);
        info.put("updateTime", photo.createTime);
        info.put("createUser", "");
        info.put("deleted", false);
        info.put("matchResult", 1);
        info.put("modify", null);
        return info;
    }

    private Map<String, Object> timeItem(Photo photo) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("createTime", photo.createTime);
        item.put("file_id", photo.fileId);
        item.put("img_url", url(photo));
        item.put("match_id", photo.matchId == null ? photo.id : photo.matchId);
        item.put("type", photo.type);
        return item;
    }

    /** Paging over [total] items: pageNum from 1. */
    private static final class Page {
        final int num;
        final int size;
        final int total;
        final int from;
        final int to;

        Page(Request r, int total) {
            this.num = Math.max(1, number(r, "pageNum", 1));
            this.size = Math.max(1, number(r, "pageSize", 10));
            this.total = total;
            this.from = (int) Math.min((long) (num - 1) * size, total);
            this.to = (int) Math.min((long) from + size, total);
        }

        Object answer(Object items) {
            Map<String, Object> page = new LinkedHashMap<>();
            int pageCount = (total + size - 1) / size;
            page.put("items", items);
            page.put("curPage", num);
            page.put("offset", from);
            page.put("over", num >= pageCount);
            page.put("pageCount", pageCount);
            page.put("size", size);
            page.put("total", total);
            return page;
        }
    }

    /** The album's photos (of the child, when given), newest first. */
    private List<Photo> photosOf(String kind, String albumId, String childId) {
        List<Photo> result = new ArrayList<>();
        for (int i = photos.size() - 1; i >= 0; i--) {
            Photo p = photos.get(i);
            if (p.kind.equals(kind) && p.albumId.equals(albumId) && (childId == null || childId.equals(p.childId))) {
                result.add(p);
            }
        }
        result.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return result;
    }

    /** A child's photos in every album of the kind, newest first. */
    private List<Photo> childPhotos(String kind, String childId) {
        List<Photo> result = new ArrayList<>();
        for (int i = photos.size() - 1; i >= 0; i--) {
            Photo p = photos.get(i);
            if (p.kind.equals(kind) && childId.equals(p.childId)) result.add(p);
        }
        result.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return result;
    }

    /** AlbumPhotoInfo of the child's photos of the kind made in month ("yyyy-MM"; all when empty), newest first. */
    private Object childMonth(Request r, String kind, String childId, String month) {
        base = r.baseUrl();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Photo photo : ofYear(childPhotos(kind, childId), month)) list.add(photoInfo(photo));
        return list;
    }

    /** StudentImgYearItem per year the child has photos of the kind in, newest year first, with its newest photo. */
    private Object childYears(Request r, String kind, String childId) {
        base = r.baseUrl();
        Map<String, Map<String, Object>> years = new LinkedHashMap<>();
        for (Photo photo : childPhotos(kind, childId)) {
            years.computeIfAbsent(photo.createTime.substring(0, 4), year -> {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("year", year);
                item.put("url", url(photo));
                return item;
            });
        }
        return new ArrayList<>(years.values());
    }

    private static List<Photo> ofYear(List<Photo> list, String year) {
        if (year == null || year.isEmpty()) return list;
        list.removeIf(p -> !p.createTime.startsWith(year));
        return list;
    }

    private String url(Photo photo) {
        TransferModule.StoredFile file = transfer.byId(photo.fileId);
        return file == null ? "" : file.url(base);
    }

    private String schoolOf(String classId) {
        Store.SchoolClass schoolClass = classId == null ? null : store.classes.get(classId);
        return schoolClass == null ? null : schoolClass.schoolId;
    }

    private static String weekDay(Photo photo) {
        return WEEK.get(LocalDateTime.parse(photo.createTime, TIME).getDayOfWeek().getValue() - 1);
    }

    /** The signed-in user's id when the request carries a token, else "". */
    private static String userId(Request r) {
        return r.header("Authorization") == null ? "" : r.user().id;
    }

    private static String query(Request r, String name) {
        String value = r.query(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数" + name);
        }
        return value.trim();
    }

    private static int number(Request r, String name, int fallback) {
        String value = r.query(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数" + name + "格式错误");
        }
    }

    private static List<String> strings(Request r, String name) {
        JsonElement value = r.json().get(name);
        if (value == null || !value.isJsonArray()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数" + name);
        }
        List<String> result = new ArrayList<>();
        for (JsonElement e : (JsonArray) value) {
            result.add(e.getAsString());
        }
        return result;
    }
}
