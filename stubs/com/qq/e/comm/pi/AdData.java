// Stand-in for the Tencent GDT ad SDK's AdData: what a loaded native express ad is bound to.
package com.qq.e.comm.pi;

public interface AdData {
    /** 2 means a video ad. */
    int getAdPatternType();

    <T> T getProperty(Class<T> cls);

    interface VideoPlayer {
    }
}
