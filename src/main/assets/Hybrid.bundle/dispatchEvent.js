// Tells the page that the bridge is ready.
document.dispatchEvent(new Event('drarovanBridgeReady'));
