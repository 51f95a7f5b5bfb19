// Stand-in for the WebView support boundary interface of the same name, outside code that no
// registry here serves. This project calls none of its members.
package org.chromium.support_lib_boundary;

/**
 * Declares no methods, unlike the real interface, which declares the cache and access setting
 * methods.
 */
public interface ServiceWorkerWebSettingsBoundaryInterface {}
