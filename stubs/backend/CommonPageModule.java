// Stand-in for the app's backend server: the web pages (h5) the common web screens open.
package backend;

/**
 * One small page per address the common library builds (template editor, previews, diary,
 * template home page, user manual). Each shows its title and what the address asked for, and
 * defines the functions the app calls into the page (setContent, setAddress, getFromAndroid,
 * goPublish, exportImage, updateSemesterReport), which write what they get into the page.
 */
final class CommonPageModule implements Module {
    @Override
    public void register(Routes routes) {
        routes.get("h5/editAlbumTemplate/**", request -> page(request, "编辑模板", "template"));
        routes.get("h5/preview", request -> page(request, "预览", "source"));
        routes.get("h5/diary", request -> page(request, "育儿日记", "classId"));
        routes.get("h5/previewDiary", request -> page(request, "日记预览", "diaryId"));
        routes.get("template/home", request -> page(request, "模板主页", "taskId"));
        routes.get("h5/taskCooperationSends", request -> page(request, "协作", "taskId"));
        routes.get("h5/previewArchivesTemplate/**", request -> page(request, "档案预览", "title"));
        routes.get("h5/previewPostTemplate", request -> page(request, "档案预览", "title"));
        routes.get("h5/userManual", request -> page(request, "用户手册", "userId"));
    }

    /** The page titled title; its text names the last path segment, or the query value of key. */
    private static Reply page(Request request, String title, String key) {
        String path = request.path();
        String subject = request.query(key) != null ? request.query(key) : path.substring(path.lastIndexOf('/') + 1);
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                .append("<title>").append(title).append("</title>\n</head>\n<body>\n")
                .append("<h1>").append(title).append("</h1>\n")
                .append("<p id=\"subject\">").append(escape(subject)).append("</p>\n")
                .append("<p id=\"received\"></p>\n")
                .append("<script>\n")
                .append("function show(name, value) { document.getElementById('received').textContent = name + ': ' + value; }\n")
                .append("function setContent(value) { show('content', value); }\n")
                .append("function setAddress(value) { show('address', value); }\n")
                .append("function getFromAndroid(value) { show('styles', value); }\n")
                .append("function goPublish() { show('publish', document.getElementById('subject').textContent); }\n")
                .append("function exportImage() { show('export', document.getElementById('subject').textContent); }\n")
                .append("function updateSemesterReport() { show('report', 'updated'); }\n")
                .append("</script>\n</body>\n</html>\n");
        return Reply.html(html.toString());
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
