package app.ui.trips;

import java.io.IOException;
import app.result.Unit;
import app.transport.ResourceUtils;
import functions.NodeFactory;
import http2.Http2Connection;
import http2.Http2Reader;

// IdCallbackAction's mode 7, moved out of the built class: a copy of OkHttp's HTTP/2 frame-reading
// loop (okhttp3.internal.http2.Http2Connection.ReaderRunnable), whose members are OkHttp's
// internals; the app takes OkHttp itself, and nothing builds this mode.
public final class IdCallbackActionMode7 implements NodeFactory {
    public final Object callback;
    public final Object target;

    /**
     * Always mode 7, the frame reader.
     */
    public IdCallbackActionMode7(Http2Connection http2Connection, Http2Reader http2Reader) {
        this.target = http2Connection;
        this.callback = http2Reader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (7) {
            default:
                Http2Connection http2Connection = (Http2Connection) this.target;
                Http2Reader http2Reader = (Http2Reader) this.callback;
                try {
                    // The first frame must be the settings preface. Otherwise the connection is
                    // closed with the I/O-error codes.
                    if (!http2Reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // Reads until nextFrame reports the end of input.
                    while (http2Reader.nextFrame(false, this)) {
                    }
                } catch (IOException e) {
                    // An I/O failure is absorbed here after closing. Any other throwable is
                    // rethrown after closing with its own codes.
                    http2Connection.close(2, 2, e);
                    ResourceUtils.closeQuietly(http2Reader);
                    break;
                } catch (Throwable th) {
                    http2Connection.close(3, 3, null);
                    ResourceUtils.closeQuietly(http2Reader);
                    throw th;
                }
                // Each exit path closes both the connection and the reader.
                http2Connection.close(1, 9, null);
                ResourceUtils.closeQuietly(http2Reader);
                break;
        }
        return Unit.INSTANCE;
    }
}
