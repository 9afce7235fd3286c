/*
 * Reports a missing XML response text as a server error to the XmlCall's listener.
 */
package it.app3.android.libs.network.calls;

class XmlNullNotifier implements Runnable {
    final XmlCall call;

    XmlNullNotifier(final XmlCall call) {
        this.call = call;
    }

    @Override
    public void run() {
        this.call.getListener().onServerError(this.call);
    }
}
