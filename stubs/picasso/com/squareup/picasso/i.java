// Stand-in for Picasso's memory Cache under its obfuscated name (com.squareup.picasso.i); the project only passes the no-op cache i.a (Cache.NONE).
package com.squareup.picasso;

public interface i {

    /** The cache that keeps nothing. */
    i a = new i() {
    };
}
