// Stand-in for the app's backend server: the user agreement and privacy pages its login screen links to.
package backend;

/** Small HTML pages at the addresses of the app's service_agreement and privacy_policy strings. */
final class PageModule implements Module {
    @Override
    public void register(Routes routes) {
        routes.get("h5/serviceAgreement", request -> Reply.html(page("用户协议",
                "这是本应用的用户协议页面，由本地测试服务器提供。",
                "正式发布时，此处应放置服务提供方与用户之间关于使用本应用的约定。")));
        routes.get("h5/privacyPolicy", request -> Reply.html(page("个人信息保护政策",
                "这是本应用的个人信息保护政策页面，由本地测试服务器提供。",
                "正式发布时，此处应说明本应用收集哪些个人信息、用途以及用户的权利。")));
    }

    static String page(String title, String... paragraphs) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                .append("<title>").append(title).append("</title>\n</head>\n<body>\n")
                .append("<h1>").append(title).append("</h1>\n");
        for (String paragraph : paragraphs) {
            html.append("<p>").append(paragraph).append("</p>\n");
        }
        return html.append("</body>\n</html>\n").toString();
    }
}
