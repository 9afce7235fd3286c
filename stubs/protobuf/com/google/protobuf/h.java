// Stand-in for protobuf's obfuscated enum-lite map interface (com.google.protobuf.h); the project declares no members of it.
package com.google.protobuf;

public interface h<T> {
}
