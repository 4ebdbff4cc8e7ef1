// Stand-in for the app's backend server: its HTTP API on 127.0.0.1, with data in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the endpoints of its {@link Module}s. A handler's value is sent as
 * {"code":200,"message":"ok","data":value}; a refusal ({@link ApiException}) as
 * {"code":non-200,"message":reason,"data":null} with HTTP 200, except that an unknown or expired
 * access token answers HTTP 401. Requests run one at a time against the server's {@link Store}.
 */
public final class BackendServer {
    /** The port of the app's base URL, http://127.0.0.1:18080/. */
    public static final int DEFAULT_PORT = 18080;

    static final String JSON_TYPE = "application/json;charset=utf-8";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final Routes routes = new Routes();
    private final TransferModule transfer = new TransferModule();
    private final MineModule mine = new MineModule(store);
    private final PublishModule publish = new PublishModule(store);
    private final AlbumModule albums = new AlbumModule(store, transfer);
    private final MessageModule messages = new MessageModule(store);
    private final OrganizationModule organization = new OrganizationModule(store, messages);
    private final TaskModule task = new TaskModule(store, transfer, publish);
    private final FamilyAppModule familyApp = new FamilyAppModule(store, transfer);
    private final FamilyFileModule familyFiles = new FamilyFileModule(store, transfer, familyApp);
    private final FamilyChatModule chat = new FamilyChatModule(store, transfer, familyApp);
    private final FamilyTreeModule familyTree = new FamilyTreeModule(store, familyApp, familyFiles);
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        for (Module module : modules()) {
            module.register(routes);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-http");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** The modules served; a new group of endpoints is one more entry. */
    private List<Module> modules() {
        return Arrays.asList(
                new AuthModule(store),
                new UserModule(store),
                new StudentModule(store, transfer),
                new PageModule(),
                organization,
                new CommonPageModule(),
                new MapModule(),
                transfer,
                mine,
                publish,
                albums,
                messages,
                new FamilyCircleModule(store, chat, familyApp),
                new HomeModule(store, organization),
                new DynamicModule(store, publish, transfer),
                familyApp,
                familyFiles,
                familyTree,
                new FamilyTimelineModule(store, familyApp, familyTree, familyFiles),
                task,
                chat);
    }

    /** Starts a server on 127.0.0.1:port; port 0 takes any free port (see {@link #port()}). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            familyFiles.host.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The SMS code last issued for the mobile and not yet used, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastSmsCode(mobile);
        }
    }

    /** Sets the password of the mobile's user, creating the user (as a first sign-in would) if new. */
    public void setPassword(String mobile, String password) {
        synchronized (store) {
            Store.User user = store.userByMobile(mobile);
            if (user == null) {
                user = store.createUser(mobile);
            }
            store.setPassword(user, password);
        }
    }

    /** Puts a new child, in a new class of the default school, into the mobile's first family; answers the class id. */
    public String addChildInNewClass(String mobile, String childName, String className) {
        synchronized (store) {
            Store.User user = store.userByMobile(mobile);
            Store.SchoolClass schoolClass = new Store.SchoolClass(store.newId(), className, store.defaultSchool.id, "2");
            store.classes.put(schoolClass.id, schoolClass);
            Store.Child child = new Store.Child(store.newId(), childName, schoolClass.id, 1);
            store.children.put(child.id, child);
            store.familiesOf(user).get(0).childIds.add(child.id);
            return schoolClass.id;
        }
    }

    /** The profile photo (file id) the child of that name has, or null. */
    public String childProfile(String childName) {
        synchronized (store) {
            for (Store.Child child : store.children.values()) {
                if (child.name.equals(childName)) return child.profile;
            }
            return null;
        }
    }

    /** The id of the class task last released, or 0. */
    public long lastTaskId() {
        synchronized (store) {
            return task.lastTaskId();
        }
    }

    /** Marks the child of that name as having completed the task, as the page parents fill in would. */
    public void completeTask(long taskId, String childName) {
        synchronized (store) {
            task.complete(taskId, childName);
        }
    }

    /** Stores a file as an upload would and answers its address (the form album pictures carry). */
    public String putFile(String schoolId, String fileName, byte[] bytes) {
        synchronized (store) {
            return transfer.put(schoolId, fileName, bytes).url("http://127.0.0.1:" + port() + "/");
        }
    }

    /** An album of the kind ("class", "school", "smart") for its class, school or user, as its create call makes it; answers its id. */
    public String addAlbum(String kind, String ownerId, String name) {
        synchronized (store) {
            return albums.create(kind, ownerId, name);
        }
    }

    /** Dates the album photos of the file to [time] ("yyyy-MM-dd HH:mm:ss"), as if added then. */
    public void setPhotoTime(String fileId, String time) {
        synchronized (store) {
            albums.setPhotoTime(fileId, time);
        }
    }

    /**
     * Signs the mobile's user in (creating it as a first sign-in would): its user id, access token,
     * refresh token, and its first child's id, name, class id, class name and school id.
     */
    public String[] signIn(String mobile) {
        synchronized (store) {
            Store.User user = store.userByMobile(mobile);
            if (user == null) {
                user = store.createUser(mobile);
            }
            Store.Tokens tokens = store.issueTokens(user);
            Store.Child child = store.childrenOf(user).get(0);
            Store.SchoolClass schoolClass = store.classes.get(child.classId);
            return new String[] {user.id, tokens.accessToken, tokens.refreshToken, child.id, child.name,
                    schoolClass.id, schoolClass.name, schoolClass.schoolId};
        }
    }

    /** The dynamics posted so far, each as JSON (content, elements, classIds, tagIds, isShow ...). */
    public List<String> events() {
        synchronized (store) {
            List<String> list = new java.util.ArrayList<>();
            for (PublishModule.Post post : publish.events()) {
                list.add(GSON.toJson(post));
            }
            return list;
        }
    }

    /** The bytes stored under the file id, or null. */
    public byte[] fileBytes(String fileId) {
        synchronized (store) {
            TransferModule.StoredFile file = transfer.byId(fileId);
            return file == null ? null : file.bytes.clone();
        }
    }

    /** The numbers of the membership orders of the mobile's user, oldest first. */
    public List<String> orders(String mobile) {
        synchronized (store) {
            Store.User user = store.userByMobile(mobile);
            List<String> numbers = new java.util.ArrayList<>();
            for (MineModule.Order order : mine.orders.values()) {
                if (user != null && order.userId.equals(user.id)) numbers.add(order.orderNo);
            }
            return numbers;
        }
    }

    /** Marks a membership order paid, as the payment service would on a completed payment. */
    public void markPaid(String orderNo) {
        synchronized (store) {
            mine.markPaid(orderNo);
        }
    }

    /** True when the mobile's user holds a paid membership order. */
    public boolean isMember(String mobile) {
        synchronized (store) {
            Store.User user = store.userByMobile(mobile);
            return user != null && mine.isMember(user.id);
        }
    }

    /** The contents of the problem reports received, oldest first. */
    public List<String> problems() {
        synchronized (store) {
            List<String> contents = new java.util.ArrayList<>();
            for (MineModule.Problem problem : mine.problems) contents.add(problem.content);
            return contents;
        }
    }

    /** The user with the mobile, or null (after its account was deleted, or for a mobile never signed in). */
    public Store.User user(String mobile) {
        synchronized (store) {
            return store.userByMobile(mobile);
        }
    }

    /** Deletes every message of the mobile's user, so the message list comes back empty. */
    public void deleteMessages(String mobile) {
        synchronized (store) {
            messages.deleteAll(store.userByMobile(mobile));
        }
    }

    /** Expires every access token issued so far, so the next request with one gets HTTP 401. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.expireAccessTokens();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            if (uri.getScheme() == null && uri.getAuthority() != null) {
                // "//jiajia/..." parses as an authority followed by a path.
                path = "/" + uri.getAuthority() + path;
            }
            String method = exchange.getRequestMethod();
            try {
                Map<String, Routes.Handler> handlers = routes.find(path);
                if (handlers == null) {
                    throw new ApiException(ApiException.NOT_FOUND, "接口不存在: " + path, 404);
                }
                Routes.Handler handler = handlers.get(method);
                if (handler == null) {
                    throw new ApiException(405, "不支持的请求方法: " + method, 405);
                }
                Request request = new Request(method, Routes.normalize(path), uri.getRawQuery(),
                        exchange.getRequestHeaders(), body, store, "http://127.0.0.1:" + port() + "/");
                Object result;
                synchronized (store) {
                    result = handler.handle(request);
                }
                if (result instanceof Reply) {
                    Reply reply = (Reply) result;
                    send(exchange, reply.status, reply.contentType, reply.body);
                } else {
                    send(exchange, 200, envelope(200, "ok", result));
                }
            } catch (ApiException e) {
                send(exchange, e.httpStatus, envelope(e.code, e.getMessage(), null));
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, envelope(500, "服务器错误: " + e, null));
            }
        }
    }

    private static String envelope(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return GSON.toJson(answer);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, JSON_TYPE, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs on 127.0.0.1:18080 until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(DEFAULT_PORT);
        System.out.println("Backend listening on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }
}
