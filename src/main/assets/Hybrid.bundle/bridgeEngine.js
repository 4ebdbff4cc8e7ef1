// The page side of YLWebView's bridge. The app calls a page handler by name (its message carries
// handlerName and data) or answers a call (responseId); the page calls the app through
// drarovan_android.postMessage with handlerName, data and callbackId.
(function () {
    var drarovan = window.drarovan = window.drarovan || {};
    drarovan.constants = drarovan.constants || {};
    var handlers = drarovan.handlers = drarovan.handlers || {};
    var callbacks = {};
    var next = 1;
    drarovan.bridge = {
        register: function (name, handler) {
            handlers[name] = handler;
        },
        call: function (name, data, callback) {
            var callbackId = callback ? 'cb' + (next++) : '';
            if (callback) callbacks[callbackId] = callback;
            window.drarovan_android.postMessage(JSON.stringify({
                handlerName: name,
                data: typeof data === 'string' ? data : JSON.stringify(data),
                callbackId: callbackId
            }));
        },
        _handleMessageFromNative: function (text) {
            var message = JSON.parse(text);
            if (message && message.responseId !== undefined) {
                var callback = callbacks[message.responseId];
                delete callbacks[message.responseId];
                if (callback) callback(message.response);
            } else if (message && handlers[message.handlerName]) {
                handlers[message.handlerName](message.data);
            }
        }
    };
})();
