/*
 * Wraps another SSLSocketFactory so that each socket it creates is limited to the protocols in
 * ENABLED_PROTOCOLS, while cipher-suite queries pass straight through to the wrapped factory. Each
 * createSocket overload forwards its arguments unchanged to the matching delegate overload, then
 * sets the enabled protocols only when the result is an SSLSocket. delegate is not assigned
 * anywhere in this class, so it must be set before any method is called, or every call throws
 * NullPointerException.
 */
package app.device.probe;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class TlsSocketFactory extends SSLSocketFactory {

    /**
     * The array is built once, at class initialization, from a single pgla.a call, and the same
     * array is passed to every socket; setEnabledProtocols throws IllegalArgumentException if a
     * socket does not support a listed protocol.
     */
    public static final String[] ENABLED_PROTOCOLS = new String[]{
            (String) pgla.a(0x1000001, 0, 0, "", new byte[0]),
    };

    public SSLSocketFactory delegate;

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        Socket socket = delegate.createSocket(address, port);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        Socket socket = delegate.createSocket(host, port);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(ENABLED_PROTOCOLS);
        }
        return socket;
    }
}
