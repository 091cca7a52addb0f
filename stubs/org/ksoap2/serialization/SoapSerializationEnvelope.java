// Replaces org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2-android, served by no
// registry here): a small replacement written from the app's callers.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET style: the method's children are written in the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The result text of the last call; throws the Fault when the service answered with one. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (bodyIn instanceof SoapPrimitive) {
            return bodyIn;
        }
        // Otherwise empty text; ksoap2 returns the first property or null.
        return new SoapPrimitive("", "", "");
    }
}
