// Stand-in for the app's backend server: its file service (uploads, ranged downloads, copies) and the object-storage token endpoints.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Files are kept in memory by id. An upload answers the file's id (and, for several files, its
 * address: base/jiajia-file/files/SCHOOL/DATE/NAME, the form whose last three segments
 * breakingPoint takes, and where a GET answers the file's bytes). uploadToken answers a file already stored here without a security token
 * (the app then sends nothing); for a new file it grants a one-time upload to the object storage
 * stand-in here (PUT /example-bucket/SHA256, the app's oss_endpoint), after which the file is
 * stored under the granted id. downloadToken is refused.
 */
final class TransferModule implements Module {
    static final class StoredFile {
        final String fileId;
        final String schoolId;
        final String date;
        final String fileName;
        final byte[] bytes;

        StoredFile(String fileId, String schoolId, String date, String fileName, byte[] bytes) {
            this.fileId = fileId;
            this.schoolId = schoolId;
            this.date = date;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        String url(String baseUrl) {
            return baseUrl + "jiajia-file/files/" + schoolId + "/" + date + "/" + fileName;
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private int lastId;
    /** Upload grants not yet used, by security token: the id, name and SHA-256 granted. */
    private final Map<String, String[]> grants = new HashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    @Override
    public void register(Routes routes) {
        routes.post("jiajia-file/upload/file", this::uploadFile);
        routes.post("jiajia-file/upload/files", this::uploadFiles);
        routes.get("jiajia-file/download/breakingPoint", this::breakingPoint);
        routes.get("jiajia-file/files/**", this::served);
        routes.post("jiajia/oss/uploadToken", this::uploadToken);
        routes.put("example-bucket/**", this::ossPut);
        routes.post("jiajia/oss/downloadToken", request -> {
            throw new ApiException(503, "本机没有对象存储", 503);
        });
        routes.post("jiajia/oss/copyFileId", this::copyFileId);
    }

    StoredFile byId(String fileId) {
        return files.get(fileId);
    }

    /** Stores the bytes under a new id, named by the id and the extension of [originalName]. */
    StoredFile put(String schoolId, String originalName, byte[] bytes) {
        String fileId = "F" + (++lastId);
        String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        StoredFile file = new StoredFile(fileId, schoolId, date, fileId + extension(originalName), bytes);
        files.put(fileId, file);
        return file;
    }

    /** ApiService.uploadFile: one "file" part, checked against its MD5 in hashes when given. */
    private Object uploadFile(Request request) {
        String schoolId = requiredQuery(request, "schoolId");
        List<String> hashes = hashes(request.query("hashes"));
        Part part = null;
        for (Part p : parts(request)) {
            if ("file".equals(p.name)) {
                part = p;
                break;
            }
        }
        if (part == null) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少文件");
        }
        StoredFile file = store(schoolId, part, hashes.isEmpty() ? null : hashes.get(0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileId", file.fileId);
        return data;
    }

    /** ApiService.uploadFiles: every "file" part, the nth checked against the nth hash if any. */
    private Object uploadFiles(Request request) {
        String schoolId = requiredQuery(request, "schoolId");
        List<String> hashes = hashes(request.query("hashes"));
        List<Part> parts = new ArrayList<>();
        for (Part p : parts(request)) {
            if ("file".equals(p.name)) {
                parts.add(p);
            }
        }
        if (parts.isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少文件");
        }
        List<Map<String, Object>> answer = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            StoredFile file = store(schoolId, parts.get(i), i < hashes.size() ? hashes.get(i) : null);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("fileId", file.fileId);
            item.put("src", file.url(request.baseUrl()));
            answer.add(item);
        }
        return answer;
    }

    /** ApiService.downloadBreakingPoint: the stored bytes from byte range on. */
    private Object breakingPoint(Request request) {
        String schoolId = requiredQuery(request, "schoolId");
        String date = requiredQuery(request, "date");
        String fileName = requiredQuery(request, "fileName");
        long range;
        try {
            range = Long.parseLong(request.query("range") == null ? "0" : request.query("range"));
        } catch (NumberFormatException e) {
            throw new ApiException(ApiException.BAD_REQUEST, "参数range格式错误", 400);
        }
        StoredFile file = null;
        for (StoredFile f : files.values()) {
            if (f.schoolId.equals(schoolId) && f.date.equals(date) && f.fileName.equals(fileName)) {
                file = f;
                break;
            }
        }
        if (file == null) {
            throw new ApiException(ApiException.NOT_FOUND, "文件不存在", 404);
        }
        if (range < 0 || range > file.bytes.length) {
            throw new ApiException(416, "range超出文件大小", 416);
        }
        return Reply.bytes("application/octet-stream", Arrays.copyOfRange(file.bytes, (int) range, file.bytes.length));
    }

    /** The stored bytes at the address an upload answers: jiajia-file/files/SCHOOL/DATE/NAME. */
    private Object served(Request request) {
        String[] at = request.path().split("/", -1);
        for (StoredFile f : files.values()) {
            if (at.length == 5 && f.schoolId.equals(at[2]) && f.date.equals(at[3]) && f.fileName.equals(at[4])) {
                String type = java.net.URLConnection.guessContentTypeFromName(f.fileName);
                return Reply.bytes(type == null ? "application/octet-stream" : type, f.bytes);
            }
        }
        throw new ApiException(ApiException.NOT_FOUND, "文件不存在", 404);
    }

    /**
     * The object-storage upload token, as OSSManager reads it (the body is the token itself): for
     * a file stored here with that SHA-256, its id without a security token; else refused.
     */
    private Object uploadToken(Request request) {
        String sha256 = request.required("fileSha256Hash");
        for (StoredFile file : files.values()) {
            if (hex(digest("SHA-256", file.bytes)).equalsIgnoreCase(sha256)) {
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("fileId", file.fileId);
                token.put("securityToken", null);
                token.put("existInOSS", "true");
                token.put("fileSha256Hash", sha256);
                token.put("imgUrl", file.url(request.baseUrl()));
                return Reply.json(token);
            }
        }
        String fileId = "F" + (++lastId);
        String securityToken = randomHex(16);
        grants.put(securityToken, new String[] {fileId, request.required("fileName"), sha256});
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("fileId", fileId);
        token.put("securityToken", securityToken);
        token.put("accessKeyId", "STS." + randomHex(8));
        token.put("accessKeySecret", randomHex(16));
        token.put("expiration", java.time.Instant.now().plusSeconds(3600).toString());
        token.put("callbackUrl", request.baseUrl() + "jiajia/oss/callback");
        token.put("existInOSS", "false");
        token.put("fileSha256Hash", sha256);
        return Reply.json(token);
    }

    /**
     * The object storage stand-in: a PUT of the granted object (key = its SHA-256) with the
     * grant's security token stores the file under the granted id; the answer is what the upload
     * callback would answer, the file id.
     */
    private Object ossPut(Request request) {
        String[] grant = grants.remove(String.valueOf(request.header("x-oss-security-token")));
        if (grant == null) {
            throw new ApiException(403, "上传凭证无效", 403);
        }
        String key = request.path().substring(request.path().indexOf('/') + 1);
        if (!key.equalsIgnoreCase(grant[2]) || !hex(digest("SHA-256", request.body())).equalsIgnoreCase(grant[2])) {
            throw new ApiException(ApiException.BAD_REQUEST, "文件与上传凭证不符", 400);
        }
        String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        files.put(grant[0], new StoredFile(grant[0], "", date, grant[0] + extension(grant[1]), request.body()));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("fileId", grant[0]);
        return Reply.json(answer);
    }

    private String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return hex(value);
    }

    /** ApiService.copyFileId: the stored file again under a new id, which is answered. */
    private Object copyFileId(Request request) {
        String fileId = form(request).get("fileId");
        StoredFile file = fileId == null ? null : files.get(fileId);
        if (file == null) {
            throw new ApiException(ApiException.NOT_FOUND, "文件不存在");
        }
        return put(file.schoolId, file.fileName, file.bytes.clone()).fileId;
    }

    private StoredFile store(String schoolId, Part part, String md5) {
        if (part.bytes.length == 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "文件为空");
        }
        if (md5 != null && !md5.isEmpty() && !hex(digest("MD5", part.bytes)).equalsIgnoreCase(md5)) {
            throw new ApiException(ApiException.BAD_REQUEST, "文件校验失败");
        }
        String name = part.fileName != null ? part.fileName : typeExtension(part.contentType);
        return put(schoolId, name, part.bytes);
    }

    private static String requiredQuery(Request request, String name) {
        String value = request.query(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiException(ApiException.BAD_REQUEST, "缺少参数" + name);
        }
        return value.trim();
    }

    /** The app sends its hash list as JSON without the brackets: "a1","b2". */
    private static List<String> hashes(String raw) {
        List<String> result = new ArrayList<>();
        if (raw == null) {
            return result;
        }
        for (String item : raw.split(",")) {
            String hash = item.trim().replace("\"", "");
            if (!hash.isEmpty()) {
                result.add(hash);
            }
        }
        return result;
    }

    private static String extension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    private static String typeExtension(String contentType) {
        if (contentType == null) {
            return null;
        }
        switch (contentType) {
            case "image/jpeg":
                return ".jpg";
            case "image/png":
                return ".png";
            case "image/gif":
                return ".gif";
            case "video/mp4":
                return ".mp4";
            default:
                return null;
        }
    }

    /** The parts of a multipart/form-data body. */
    static List<Part> parts(Request request) {
        String type = request.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiException(ApiException.BAD_REQUEST, "请求体应为multipart/form-data");
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] body = request.body();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 2 <= body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                throw new ApiException(ApiException.BAD_REQUEST, "multipart请求体不完整");
            }
            Part part = new Part();
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            // The data ends before the CRLF that precedes the next delimiter.
            part.bytes = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String attribute(String header, String name) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(name + "=")) {
                return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A form-urlencoded body as name to value. */
    private static Map<String, String> form(Request request) {
        Map<String, String> result = new HashMap<>();
        for (String pair : new String(request.body(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    private static byte[] digest(String algorithm, byte[] bytes) {
        try {
            return MessageDigest.getInstance(algorithm).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }
}
