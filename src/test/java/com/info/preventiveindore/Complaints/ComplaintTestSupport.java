package com.info.preventiveindore.Complaints;

import com.info.preventiveindore.commonFunction.UrlUtil;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/** Reads the services replacement's store directly, to check what a screen saved. */
final class ComplaintTestSupport {

    private ComplaintTestSupport() {
    }

    static String call(String operation, String name, String value) throws Exception {
        SoapObject request = new SoapObject(UrlUtil.NAMESPACE, operation);
        PropertyInfo p = new PropertyInfo();
        p.setName(name);
        p.setValue(value);
        request.addProperty(p);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        new HttpTransportSE(UrlUtil.URL).call(UrlUtil.NAMESPACE + operation, envelope);
        return envelope.getResponse().toString();
    }
}
