/*
 * Declares an empty package-private class implementing the protobuf library's h interface for
 * HostSchemeType.
 */
package com.jalvefen.smartbip.android;

final class HostSchemeEnumMap implements com.google.protobuf.h<Connection.QRCode.HostSchemeType> {
}
