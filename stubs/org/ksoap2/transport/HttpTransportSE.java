// Replaces org.ksoap2.transport.HttpTransportSE (ksoap2-android, served by no registry here):
// a small replacement written from the app's callers. SOAP 1.1 over HttpURLConnection.
package org.ksoap2.transport;

import android.util.Xml;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpTransportSE {

    private static final int DEFAULT_TIMEOUT = 20000;

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, DEFAULT_TIMEOUT);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** Posts the envelope's request to the URL and stores the answer in envelope.bodyIn. */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        SoapObject request = (SoapObject) envelope.bodyOut;
        boolean dotNet = envelope instanceof SoapSerializationEnvelope
                && ((SoapSerializationEnvelope) envelope).dotNet;
        // The body is always written as a SOAP 1.1 envelope and sent with a text/xml type and a
        // SOAPAction header, whatever envelope.version holds, whereas ksoap2 switches to the SOAP
        // 1.2 envelope, the application/soap+xml type and no SOAPAction header for VER12.
        byte[] body = createRequestData(request, dotNet).getBytes(StandardCharsets.UTF_8);

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
            connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream os = connection.getOutputStream();
            os.write(body);
            os.close();

            int status = connection.getResponseCode();
            if (status >= 400) {
                byte[] error = readAll(connection.getErrorStream());
                SoapFault fault = null;
                try {
                    Object parsed = parseResponse(error, request.getName());
                    if (parsed instanceof SoapFault) {
                        fault = (SoapFault) parsed;
                    }
                } catch (XmlPullParserException e) {
                    // not a SOAP body
                }
                if (fault != null) {
                    throw fault;
                }
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            // Only the text inside the element named after the method plus "Result" is kept, as
            // one SoapPrimitive, so any nested elements come back as their joined text, whereas
            // ksoap2 parses the whole body into a tree of SoapObject and SoapPrimitive values.
            envelope.bodyIn = parseResponse(readAll(connection.getInputStream()), request.getName());
        } finally {
            connection.disconnect();
        }
    }

    private static String createRequestData(SoapObject request, boolean dotNet) {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:soap=\"").append(SoapEnvelope.ENV).append("\"><soap:Body>");
        String method = dotNet ? request.getName() : "n0:" + request.getName();
        xml.append('<').append(method).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(request.getNamespace())).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            PropertyInfo p = request.getPropertyInfo(i);
            if (p.getValue() == null) {
                xml.append('<').append(p.getName()).append(" />");
            } else {
                xml.append('<').append(p.getName()).append('>')
                        .append(escape(String.valueOf(p.getValue())))
                        .append("</").append(p.getName()).append('>');
            }
        }
        xml.append("</").append(method).append('>');
        xml.append("</soap:Body></soap:Envelope>");
        return xml.toString();
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /** Returns the text of &lt;methodResult&gt; as a SoapPrimitive, or a SoapFault for a Fault body. */
    private static Object parseResponse(byte[] data, String methodName)
            throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new ByteArrayInputStream(data), null);
        String resultName = methodName + "Result";
        SoapFault fault = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals(resultName)) {
                    return new SoapPrimitive(parser.getNamespace(), name, readText(parser));
                } else if (name.equals("Fault")) {
                    fault = new SoapFault();
                } else if (fault != null && name.equals("faultcode")) {
                    fault.faultcode = readText(parser);
                } else if (fault != null && name.equals("faultstring")) {
                    fault.faultstring = readText(parser);
                } else if (fault != null && name.equals("faultactor")) {
                    fault.faultactor = readText(parser);
                }
            }
            event = parser.next();
        }
        if (fault != null) {
            return fault;
        }
        return new SoapPrimitive("", resultName, "");
    }

    /** All text inside the current element (an empty or nil element gives ""). */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        return text.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) {
            return out.toByteArray();
        }
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
