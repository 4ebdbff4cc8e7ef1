package app.common;

public class ClickGuard {

  public static String lastKey = "";
  public static long lastClickTime = 0;

  /**
   * 判斷這次點擊是否為重複觸發的點擊事件（同一個 key 在 500ms 內再次點擊）
   * 會因為點擊不同元件時而重置
   *
   * @param key 元件的唯一key
   */
  public static boolean isDoubleClick(String key) {
    // State is shared by all keys. A click on a different key returns false and starts the
    // interval for that key.
    if (!lastKey.equals(key)) {
      lastKey = key;
      lastClickTime = System.currentTimeMillis();
      return false;
    }

    boolean isDoubleClick;
    long currentTime = System.currentTimeMillis();
    long timeInterval = currentTime - lastClickTime;
    if (timeInterval < 500) {
      isDoubleClick = true;
    } else {
      isDoubleClick = false;
    }
    lastClickTime = currentTime;
    return isDoubleClick;
  }

}
