// Stand-in for Picasso's memory Cache; the project only passes the no-op Cache.NONE.
package com.squareup.picasso;

public interface Cache {

    /** The cache that keeps nothing. */
    Cache NONE = new Cache() {
    };
}
