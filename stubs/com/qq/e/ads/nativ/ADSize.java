// Stand-in for the Tencent GDT ad SDK's ADSize: the requested ad width and height.
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
