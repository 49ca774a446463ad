// Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves.
package d.f.b.a.e.a;

import android.os.RemoteException;

/** Native ad loader builder: collects the listeners and options, q0() builds it. */
public class gw1 {
    /** Set by a test: the ads service is unreachable, so building a loader fails. */
    public static boolean serviceUnavailable;
    public k2 loadedListener;
    public s options;
    public av1 adListener;

    public void a(k2 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void a(s options) throws RemoteException {
        this.options = options;
    }

    public void a(av1 listener) throws RemoteException {
        adListener = listener;
    }

    public gw1 q0() throws RemoteException {
        if (serviceUnavailable) {
            throw new RemoteException();
        }
        return this;
    }
}
