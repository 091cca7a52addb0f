// Replaces org.ksoap2.SoapEnvelope (ksoap2-android, served by no registry here): a small
// replacement written from the app's callers, keeping only what they use.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** SOAP version, one of VER10, VER11, VER12. */
    public int version;

    /** The outgoing body (a SoapObject). */
    public Object bodyOut;

    /** The incoming body: a SoapPrimitive, or a SoapFault when the service answered with a Fault. */
    public Object bodyIn;

    /**
     * Unlike ksoap2, this sets only the version and no namespaces.
     */
    public SoapEnvelope(int version) {
        this.version = version;
    }
}
