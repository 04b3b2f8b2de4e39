// Stand-in for commons-io IOUtils (obfuscated as org.apache.a.a.a): hands on to the served
// org.apache.commons.io.IOUtils.
package org.apache.a.a;

public class a_2 {
    // toString(input), read with the platform's default charset
    public static java.lang.String b(java.io.InputStream p0) throws java.io.IOException {
        return org.apache.commons.io.IOUtils.toString(p0, java.nio.charset.Charset.defaultCharset());
    }
    // closeQuietly(input)
    public static void a(java.io.InputStream p0) {
        org.apache.commons.io.IOUtils.closeQuietly(p0);
    }
}
