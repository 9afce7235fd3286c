// Stand-in for httpmime's obfuscated ByteArrayBody (org.apache.http.entity.mime.a.b).
package org.apache.http.entity.mime.a;

import org.apache.http.entity.mime.content.ByteArrayBody;

public class b extends ByteArrayBody {

    public b(byte[] data, String filename) {
        super(data, filename);
    }
}
