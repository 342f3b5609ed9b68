package app.ui.trips;

import com.ralvevio.driverapp.domain.model.CartItem;
import com.ralvevio.driverapp.domain.model.DriverNotification;
import com.ralvevio.driverapp.domain.model.FuelNetwork;
import com.ralvevio.driverapp.domain.model.FuelNetworkOrder;
import com.ralvevio.driverapp.domain.model.FuelOrder;
import com.ralvevio.driverapp.domain.model.ServiceCategory;
import com.ralvevio.driverapp.domain.model.Trip;

import java.io.IOException;
import app.result.Unit;
import app.transport.ResourceUtils;
import functions.NodeFactory;
import functions.ValueCallback;
import http2.Http2Connection;
import http2.Http2Reader;

/**
 * Click handler that hands a model's id to a callback (the listing id for a cart item). Mode 7
 * instead runs an HTTP/2 frame-reading loop.
 */
public final class IdCallbackAction implements NodeFactory {
    public final int mode;
    public final Object callback;
    public final Object target;

    /**
     * Always mode 7, the frame reader.
     */
    public IdCallbackAction(Http2Connection http2Connection, Http2Reader http2Reader) {
        this.mode = 7;
        this.target = http2Connection;
        this.callback = http2Reader;
    }

    public IdCallbackAction(ValueCallback valueCallback, Object obj, int i) {
        this.mode = i;
        this.callback = valueCallback;
        this.target = obj;
    }

    @Override // functions.NodeFactory
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((ValueCallback) this.callback).invoke(((Trip) this.target).getId());
                break;
            case 1:
                ((ValueCallback) this.callback).invoke(((ServiceCategory) this.target).getId());
                break;
            case 2:
                ((ValueCallback) this.callback).invoke(((FuelNetworkOrder) this.target).getId());
                break;
            case 3:
                ((ValueCallback) this.callback).invoke(((FuelNetwork) this.target).getId());
                break;
            case 4:
                ((ValueCallback) this.callback).invoke(((FuelOrder) this.target).getId());
                break;
            case 5:
                ((ValueCallback) this.callback).invoke(((DriverNotification) this.target).getId());
                break;
            case 6:
                ((ValueCallback) this.callback).invoke(((CartItem) this.target).getListingId());
                break;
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
